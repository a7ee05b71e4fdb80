/*
 * Serves as the base for homework list tabs and implements HomeworkView on one shared layout.
 * Subclasses supply loadData, which swipe-to-refresh calls, and the language key of their
 * empty-list message. A single info panel shows either that message or the no-network message, and
 * hideInfoMessage hides it again.
 */
package eu.weldador.mozabook.ui.homework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import eu.weldador.mozabook.databinding.FragmentHomeworkListBinding
import eu.weldador.mozabook.ui.BaseFragment
import eu.weldador.mozabook.utils.extensions.localizedText

abstract class HomeworkFragment : BaseFragment(), HomeworkView {

    lateinit var binding: FragmentHomeworkListBinding

    abstract fun loadData()
    abstract fun noContentAvailableLangKey(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeworkListBinding.inflate(layoutInflater)
        val root = binding.root
        binding.noContentAvailable.visibility = View.GONE
        // The empty message is filled in at once but stays hidden until displayNoContentAvailable
        // is called.
        binding.noContentAvailable.message.localizedText(noContentAvailableLangKey())
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeToRefresh.setOnRefreshListener { loadData() }
    }

    override fun displayLoader(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun displayNoContentAvailable() {
        // Only the empty case hides the list; the no-network message leaves the list visible.
        binding.homeworkList.visibility = View.GONE
        displayInfoMessage(noContentAvailableLangKey())
    }

    override fun displayNoInternetConnection() {
        displayInfoMessage("error.no.network")
    }

    /**
     * Both messages share one panel, so the most recent call decides the text shown.
     */
    private fun displayInfoMessage(langKey: String) {
        binding.noContentAvailable.message.localizedText(langKey)
        binding.noContentAvailable.visibility = View.VISIBLE
    }

    override fun hideInfoMessage() {
        binding.noContentAvailable.visibility = View.GONE
    }
}
