/*
 * Shows one booklet's cover, title and shortened code, and passes open clicks to the hosting
 * activity. The host must implement BookletDetailClickListener, which onAttach checks. onCreate
 * builds the binding and attaches this view to the injected presenter. onStart asks the presenter
 * to load the booklet by msCode, and the presenter calls displayBooklet back once it has one.
 * Clicks read the presenter's current booklet, so a click before loading passes
 * MbBooklet.INVALID_BOOKLET.
 */
package eu.weldador.mozabook.ui.publications.booklet

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.squareup.picasso.Picasso

import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.databinding.BookDetailBinding
import eu.weldador.mozabook.ui.booklet.BookletInfoActivity
import eu.weldador.mozabook.ui.publications.DocumentDetailFragment
import eu.weldador.mozabook.utils.extensions.localizedText

import javax.inject.Inject

class BookletDetailFragment(
    @LayoutRes
    override val layout: Int = R.layout.book_detail
) : DocumentDetailFragment(), BookletView {

    private lateinit var binding: BookDetailBinding
    /**
     * Set in onAttach from the host context; the click handlers in onCreate rely on it.
     */
    lateinit var listener: BookletDetailClickListener

    /**
     * Must be injected before onCreate, where attachView is its first use; otherwise the lateinit
     * access throws.
     */
    @Inject
    lateinit var presenter: BookletDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BookDetailBinding.inflate(layoutInflater)
        val root = binding.root

        presenter.attachView(this)

        // Open and cover both send whatever booklet the presenter holds at click time, and log the
        // tapped view's resource entry name.
        binding.bookOpen.setOnClickListener {
            listener.onBookletOpenClick(presenter.booklet)
            mozaBookLogger.logInteraction("click_button", activity as Activity?, resources.getResourceEntryName(it.id))
        }

        binding.bookCover.setOnClickListener {
            listener.onBookletOpenClick(presenter.booklet)
            mozaBookLogger.logInteraction("click_cover", activity as Activity?, resources.getResourceEntryName(it.id))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs before onCreate, so listener is set before any click handler can fire; a
        // host without the interface fails here.
        if (context is BookletDetailClickListener)
            listener = context
        else {
            throw IllegalArgumentException(
                    "Context must be instance of DocumentDetailClickListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // Reuses the binding inflated in onCreate, which the lifecycle runs first; inflater and
        // container go unused.
        binding.bookInfoBtn.setOnClickListener { displayBookletInfo() }

        binding.bookExtrasBtn.visibility = View.GONE
        binding.bookUpdateBtn.visibility = View.GONE
        binding.bookTocBtn.visibility = View.GONE
        binding.bookActivateBtn.visibility = View.GONE
        binding.bookBuyBtn.visibility = View.GONE

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment reloads the booklet.
        presenter.getBooklet(msCode)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun setDoc(booklet: MbBooklet) {
        val code = booklet.bookletCode
        if (code.isNotEmpty()) {
            // Show the code without the part after its last underscore
            if (code.contains("_")) {
                // For example ABC_12_v2 shows as ABC_12, since only the text after the last
                // underscore is cut.
                binding.bookInfoBtn.text = code.substring(0, code.lastIndexOf('_'))
            } else {
                binding.bookInfoBtn.text = code
            }
        } else {
            binding.bookInfoBtn.text = booklet.bookletCode
        }

        Picasso.get()
                .load(booklet.thumbUrl)
                .placeholder(R.drawable.dummy_cover)
                .into(binding.bookCover)

        binding.bookOpen.localizedText("books.open")
        setTextContent(binding.bookTitle, booklet.title)
    }

    override fun displayBooklet(booklet: MbBooklet) {
        setDoc(booklet)
    }

    private fun displayBookletInfo() {
        // Only a loaded booklet opens the info screen; with no activity the lambda returns and
        // nothing starts.
        presenter.booklet.takeIf { it !== MbBooklet.INVALID_BOOKLET }?.let { booklet ->
            BookletInfoActivity.start(activity ?: return, booklet.bookletCode, booklet.title)
        }
    }

    companion object {
        fun newInstance(bookletId: String): BookletDetailFragment {
            val fragment = BookletDetailFragment()
            val bundle = Bundle()
            bundle.putString("publication_id", bookletId)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface BookletDetailClickListener {
        fun onBookletOpenClick(booklet: MbBooklet)
    }

}
