/*
 * Opens a local PDF file named in the intent extras and shows its pages in a PageReaderView added
 * beneath the rest of the layout. Callers build the launch intent with start or starter, which
 * write the path, title and optional classwork id under the keys that initParams reads back.
 * onCreate reads the extras, checks that the file exists, sets up the toolbar, then creates a
 * PDFCore that feeds a PdfPageAdapter, and a failure at each of those steps finishes the activity.
 * The PDFCore lives until onDestroy releases it.
 */
package eu.weldador.mozabook.ui.pdfviewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import eu.weldador.mozabook.R
import eu.weldador.mozabook.databinding.ActivityPdfViewerBinding
import eu.weldador.mozabook.pdfrenderer.PDFCore
import eu.weldador.mozabook.ui.ExtraPlayerActivity
import eu.weldador.mozabook.ui.views.PageReaderView
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils

import java.io.File

import timber.log.Timber

class PdfViewerActivity : ExtraPlayerActivity() {

    /**
     * Inflated in onCreate; later code uses it with !! and so expects onCreate to have set it.
     */
    private var binding: ActivityPdfViewerBinding? = null

    /**
     * Stays null when the intent has no extras, and then onCreate skips all further setup.
     */
    var filePath: String? = null
    var title: String? = null

    /**
     * Set in onCreate and shared with the page adapter; onDestroy destroys it and sets it back to
     * null.
     */
    private var pdfCore: PDFCore? = null

    override fun getScreenName(): String = SCREEN_NAME

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // A window feature has to be requested before setContentView adds content, so this comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        enableImmersiveMode()

        binding = ActivityPdfViewerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // initParams runs only when the intent carries extras.
        intent.extras?.let(::initParams)

        if (filePath == null) {
            return
        }

        val file = File(filePath!!)
        // A missing file is logged and the activity finishes instead of trying to open it.
        if (!file.exists()) {
            finishActivityWithError("file does not exists")
            return
        }

        binding!!.toolbar.title = title
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_header_back)

        setSupportActionBar(binding!!.toolbar)
        // The toolbar's back arrow closes the viewer.
        binding!!.toolbar.setNavigationOnClickListener { finish() }

        pdfCore = Utils.createPDFCore(file, emptyArray())
        // A null core means the document could not be opened, so the user sees a localized toast
        // before the activity finishes.
        if (pdfCore == null) {
            Toast.makeText(this, Language.getLocalizedString("extra.open.failed"), Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        pdfCore!!.getPageSize(0)

        val pageReaderView = PageReaderView(this).apply {
            setAdapter(PdfPageAdapter(this@PdfViewerActivity, pdfCore!!))
        }
        // Index 0 makes it the first child of the FrameLayout, so siblings added later are drawn
        // on top of the pages.
        findViewById<FrameLayout>(R.id.base)!!.addView(pageReaderView, 0)


        // Tapping a page shows or hides the top part of the animated layout.
        pageReaderView.setOnItemClickListener { _, _, _, _ ->
            binding!!.animLayout.toggleTop()
        }
    }

    override fun onDestroy() {
        // The core is released before super.onDestroy, and the reference is cleared so it cannot
        // be used again.
        pdfCore?.destroy()
        pdfCore = null
        super.onDestroy()
    }

    private fun initParams(extras: Bundle) {
        if (!extras.containsKey(EXTRA_PATH)) {
            finishActivityWithError("invalid argument")
        }

        filePath = extras.getString(EXTRA_PATH)
        // getString with a default returns "" both when the key is missing and when it maps to
        // null, for example after starter was given a null title.
        title = extras.getString(EXTRA_TITLE, "")
        // Stores the classwork id on the inherited field, with "" as the fallback.
        classworkExtraId = extras.getString(EXTRA_EXTRA_CLASSWORK_ID, "")
    }

    /**
     * finish does not stop the calling method, so callers must return after this themselves.
     */
    private fun finishActivityWithError(errorMsg: String) {
        Timber.e("error_pdf_open::%s", errorMsg)
        finish()
    }

    companion object {
        private const val SCREEN_NAME = "PdfViewer"

        private const val EXTRA_PATH = "path"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_EXTRA_CLASSWORK_ID = "extra_classwork_id"

        fun start(context: Context, path: String?, title: String?) {
            context.startActivity(starter(context, path, title))
        }

        /**
         * Unlike starter's own classworkId argument, this puts the id even when it is null.
         */
        fun start(context: Context, path: String?, title: String?, classworkId: String?) {
            val startIntent = starter(context, path, title)
            startIntent.putExtra(EXTRA_EXTRA_CLASSWORK_ID, classworkId)
            context.startActivity(startIntent)
        }

        /**
         * The path and title are always put, even when null; the classwork id is added only when
         * it is non-null.
         */
        fun starter(context: Context, path: String?, title: String?, classworkId: String? = null): Intent {
            return Intent(context, PdfViewerActivity::class.java).apply {
                putExtra(EXTRA_PATH, path)
                putExtra(EXTRA_TITLE, title)
                classworkId?.let {
                    putExtra(EXTRA_EXTRA_CLASSWORK_ID, it)
                }
            }
        }
    }
}
