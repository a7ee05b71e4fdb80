/*
 * Base for fragments that show the details of one publication, where each subclass supplies its
 * layout resource and fills text views through setTextContent. The publication id is read from the
 * "publication_id" argument into msCode twice: once in onAttach and again after the view is
 * created. A disposable subscription slot is released when the fragment stops.
 */
package eu.weldador.mozabook.ui.publications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import eu.weldador.mozabook.ui.BaseFragment

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

abstract class DocumentDetailFragment : BaseFragment() {

    /**
     * Starts as an empty disposable rather than null, so onStop can dispose it without special
     * handling.
     */
    private var subscription: Disposable? = Disposables.empty()

    var msCode = ""

    override fun onAttach(context: Context) {
        arguments?.let(::initParams)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            // Falls back to "" when the argument is absent.
            msCode = requireArguments().getString("publication_id", "")
        }
    }

    override fun onStop() {
        super.onStop()

        // The subscription is disposed at most once and then set to null, so later stops skip it.
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
            subscription = null
        }
    }

    private fun initParams(params: Bundle) {
        msCode = params.getString("publication_id")!!
    }

    protected abstract val layout: Int

    protected fun setTextContent(v: TextView, content: String?) {
        // Null or empty content hides the view with GONE so that it takes up no space; any other
        // value shows it.
        if (content.isNullOrEmpty()) {
            v.visibility = View.GONE
        } else {
            v.visibility = View.VISIBLE
            v.text = content
        }
    }
}
