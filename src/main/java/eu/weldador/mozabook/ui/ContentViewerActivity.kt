package eu.weldador.mozabook.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.models.ContentRect
import eu.weldador.mozabook.databinding.ActivityBookContentViewerBinding
import eu.weldador.mozabook.pdfrenderer.PDFCore
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragment
import eu.weldador.mozabook.ui.bookpartviewer.BookPartViewerPresenter
import eu.weldador.mozabook.ui.bookpartviewer.BookPartViewerView
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils
import javax.inject.Inject

/**
 * Shows one content rectangle of a book page on its own, zoomed to the screen: opened by a tap on
 * the rectangle in the book viewer, with the book's code and the rectangle's id. The rectangle is
 * read from the book's database and drawn by BookPartFragment from this activity's PDF core.
 */
class ContentViewerActivity : BaseActivity(), HasAndroidInjector, BookPartViewerView,
    BookPartFragment.BookPartFragmentListener {

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var presenter: BookPartViewerPresenter

    private var binding: ActivityBookContentViewerBinding? = null
    private var bookId: String = ""
    private var pdfCore: PDFCore? = null

    override fun getScreenName(): String = SCREEN_NAME

    /** Read by BookModule during injection, so it is set before super.onCreate. */
    fun provideBookId(): String = bookId

    override fun onCreate(savedInstanceState: Bundle?) {
        bookId = intent.getStringExtra(EXTRA_BOOK_ID) ?: ""
        super.onCreate(savedInstanceState)
        // The layout is a <merge>, so it is inflated into a frame that becomes the content view.
        binding = ActivityBookContentViewerBinding.inflate(layoutInflater, android.widget.FrameLayout(this))
        setContentView(binding!!.root)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_header_back)
        binding!!.toolbar.setNavigationOnClickListener { finish() }

        // The book's passwords are not known here; the core tries the empty password.
        pdfCore = Utils.createPDFCore(fileManager.getPdfFile(bookId), emptyArray())
        if (pdfCore == null) {
            Toast.makeText(this, Language.getLocalizedString("book.open.failed"), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        presenter.attachView(this)
        if (savedInstanceState == null) {
            presenter.getPagePart(intent.getIntExtra(EXTRA_CONTENT_ID, -1))
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        pdfCore?.destroy()
        pdfCore = null
        super.onDestroy()
    }

    override fun displayContent(content: ContentRect) {
        val fragment = BookPartFragment.newInstance(bookId, content.page, content.left, content.top,
            content.right, content.bottom)
        supportFragmentManager.beginTransaction()
            .replace(R.id.page_part_fragment, fragment)
            .commitAllowingStateLoss()
    }

    override fun onCloseSection() {
        finish()
    }

    override fun getterPdfCore(): PDFCore = pdfCore!!

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    companion object {
        private const val SCREEN_NAME = "ContentViewer"
        private const val EXTRA_BOOK_ID = "book"
        private const val EXTRA_CONTENT_ID = "content_id"

        @JvmStatic
        fun start(context: Context, bookId: String, contentId: Int) {
            val intent = Intent(context, ContentViewerActivity::class.java)
            intent.putExtra(EXTRA_BOOK_ID, bookId)
            intent.putExtra(EXTRA_CONTENT_ID, contentId)
            context.startActivity(intent)
        }
    }
}
