/*
 * Shows either a book's table of contents or the logged-in user's bookmarks for that book in a
 * vertical list, chosen by a boolean argument. newInstance packs the book code, current page and
 * mode into the arguments. onCreate reads the mode and page, onViewCreated builds the adapter and
 * layout manager, and onStart then loads the items synchronously and hands them to displayItems.
 * Tapping an item reopens the book viewer at that page, while deleting a bookmark runs in the
 * background and drops the row from the list at once.
 */
package eu.weldador.mozabook.ui.content.toc

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.BookmarksRepository
import eu.weldador.mozabook.data.LocalBooksRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.data.tools.ToolsRepository
import eu.weldador.mozabook.database.BookmarksDao
import eu.weldador.mozabook.database.DocumentDao
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.database.MozaBookDatabase
import eu.weldador.mozabook.databinding.FragmentTableOfContentsBinding
import eu.weldador.mozabook.domain.bookmarks.AddOrRemoveBookmarksUseCase
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.ui.BaseFragment
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.ui.content.BookContentListView
import eu.weldador.mozabook.ui.content.toc.TableOfContentsAdapter.TocUniversalItem
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class TableOfContentsFragment : BaseFragment(), BookContentListView<TocUniversalItem>, TableOfContentsAdapter.ItemClickListener {

  /**
   * Assigned in onCreateView, so every method that touches the views needs the view to exist
   * first.
   */
  protected lateinit var binding: FragmentTableOfContentsBinding

  @Inject lateinit var toolsRepository: ToolsRepository

  @Inject lateinit var schedulers: MbSchedulerProvider

  @Inject lateinit var loginRepository: LoginRepository

  protected lateinit var adapter: TableOfContentsAdapter

  protected lateinit var layoutManager: LinearLayoutManager

  /**
   * A value of -1 means there is no page to reveal, and displayItems skips scrolling in that case.
   */
  protected var currentPage: Int = 0

  /**
   * Decides both where onStart loads its items from and which empty-list text is shown.
   */
  var isBookMark: Boolean = false

  /**
   * Collects the bookmark-removal subscriptions started by deleteBookmark.
   */
  private val subscriptions = CompositeDisposable()

  /**
   * Runs after onViewCreated, so adapter and layoutManager are ready. The list is reloaded each
   * time the fragment starts again.
   */
  override fun onStart() {
    super.onStart()
    if (isBookMark) {
      displayItems(getBookmarkItemList())
    } else {
      displayItems(getTocItemList())
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    isBookMark = arguments?.getBoolean(ARG_IS_BOOKMARK) ?: false
    // There are two defaults here: with no arguments bundle at all the page is 0, but a bundle
    // without the key gives -1, which turns scrolling off.
    currentPage = arguments?.getInt(ARG_CURRENT_PAGE, -1) ?: 0
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    binding = FragmentTableOfContentsBinding.inflate(layoutInflater)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The adapter gets the book's table-of-contents path and the open page.
    adapter = TableOfContentsAdapter(fileManager.getTocPath(getMsCode()), currentPage)
    adapter.setItemClickListener(this)
    layoutManager = LinearLayoutManager(getContext())
    binding.recyclerView.layoutManager = layoutManager
    binding.recyclerView.adapter = adapter
  }

  /**
   * Both branches hide the loader, which balances the displayLoader call made by getTocItemList
   * and getBookmarkItemList.
   */
  override fun displayItems(tocItems: List<TocUniversalItem>) {
    if (tocItems.isEmpty()) {
      displayEmptyListMessage()
      binding.recyclerView.visibility = View.GONE
    } else {
      hideEmptyListMessage()
      // conversion to generic items for ToC rendering
      val items =
          tocItems.map {
            TocUniversalItem(it.title, it.page, it.imgUrl, it.isBookMark, it.isChapterItem)
          }
      adapter.setItems(items)
      binding.recyclerView.visibility = View.VISIBLE

      // make sure the user sees the currently open page
      if (currentPage != -1)
          // The adapter turns a page number into a row index, since rows and pages need not line
          // up one to one.
          layoutManager.scrollToPosition(adapter.adapterPositionForPage(currentPage))
    }
    hideLoader()
  }

  // scan the metadata for table of contents
  fun getTocItemList(): List<TocUniversalItem> {
    // Stays visible until displayItems hides it.
    displayLoader()

    // The DAOs and repository are built fresh on each call.
    val extrasDao = ExtrasDao(getContext(), fileManager)
    val documentDao =
        DocumentDao(getContext(), getMsCode(), extrasDao, fileManager, toolsRepository)
    val localBooksRepository = LocalBooksRepository(documentDao)
    return localBooksRepository.getToc().map {
          TocUniversalItem(
              title = it.title,
              page = it.page,
              imgUrl = it.imgUrl,
              isBookMark = false,
              isChapterItem = it.isChapterItem())
        }
  }

  // load the current user's bookmarks for this book
  fun getBookmarkItemList(): List<TocUniversalItem> {
    displayLoader()

    val loggedUser = loginRepository.currentUser
    val bookmarksDao = BookmarksDao(MozaBookDatabase(requireContext()))
    // A logged-in user is required: a null currentUser here, or a null bookmark title below,
    // throws NullPointerException.
    val bookmarks = bookmarksDao.getBookmarks(getMsCode(), loggedUser!!.userId)
    return bookmarks.map {
          TocUniversalItem(
              title = it.title!!,
              page = it.pageNumber,
              imgUrl = "",
              isBookMark = true,
              isChapterItem = false)
        }
  }

  /**
   * REORDER_TO_FRONT brings an existing viewer activity forward instead of stacking a new one, and
   * finishing the host activity removes this list from the back stack.
   */
  override fun onItemClick(page: Int) {
    val intent = Intent(activity, PdfBookActivity::class.java)
    intent.putExtra("book", getMsCode())
    intent.putExtra("page", page)
    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
    startActivity(intent)
    activity?.finish()
  }

  /**
   * The stored bookmark for the page is fetched synchronously on the calling thread. It is then
   * passed to addOrRemoveBookmark, which runs on the io scheduler with errors only logged, and the
   * row is removed without waiting for that result.
   */
  override fun deleteBookmark(page: Int) {
    val bookmarksDao = BookmarksDao(MozaBookDatabase(requireContext()))
    val bookmarksRepository = BookmarksRepository(getMsCode(), bookmarksDao)
    val loginRepository = this.loginRepository

    val addOrRemoveBookmarksUseCase =
        AddOrRemoveBookmarksUseCase(bookmarksRepository, loginRepository)
    val alreadyExists = addOrRemoveBookmarksUseCase.getBookmark(page).blockingGet()

    val bookmarkState =
        addOrRemoveBookmarksUseCase
            .addOrRemoveBookmark(alreadyExists!!)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { },
                { Timber.e(it) },
            )
    subscriptions.add(bookmarkState)

    // remove it from the list right away
    adapter.removeItem(page)
  }

  companion object {
    val ARG_MS_CODE = "ms_code"
    val ARG_CURRENT_PAGE = "current_page"
    val ARG_IS_BOOKMARK = "false"

    /**
     * Stores the three values under the companion keys that onCreate and getMsCode read back.
     */
    fun newInstance(msCode: String, currentPage: Int, isBookMark: Boolean): TableOfContentsFragment {
      val fragment = TableOfContentsFragment()
      fragment.arguments =
          Bundle().apply {
            putString(ARG_MS_CODE, msCode)
            putInt(ARG_CURRENT_PAGE, currentPage)
            putBoolean(ARG_IS_BOOKMARK, isBookMark)
          }

      return fragment
    }
  }

  override fun displayLoader() {
    binding.progressBar.visibility = View.VISIBLE
  }

  override fun hideLoader() {
    binding.progressBar.visibility = View.GONE
  }

  override fun displayEmptyListMessage() {
    // Only bookmark mode sets its own text and icon, so table-of-contents mode keeps the layout's
    // default message.
    if (isBookMark) {
      binding.noContentAvailable?.message?.setText(
        Language.getLocalizedString("content.bookmark.no.bookmarks"))
      binding.noContentAvailable?.icon?.setImageResource(
        R.drawable.ic_bg_bookmark)
    }

    binding.noContentAvailable.visibility = View.VISIBLE
  }

  override fun hideEmptyListMessage() {
    binding.noContentAvailable.visibility = View.GONE
  }

  /**
   * Returns an empty string if the key is absent, while requireArguments throws if the fragment
   * has no arguments at all.
   */
  fun getMsCode(): String = requireArguments().getString(ARG_MS_CODE, "")
}
