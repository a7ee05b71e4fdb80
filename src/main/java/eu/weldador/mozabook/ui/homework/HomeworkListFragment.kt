/*
 * Shows the active homework list and opens a tapped exercise in the extra player. onCreate
 * inflates the binding and attaches the presenter, and onDestroy detaches it. onStart loads the
 * list when the network is up and shows the no-connection state otherwise. The presenter reports
 * back through the HomeworkListView callbacks. Each load passes the "homework_notifications"
 * preference, which defaults to false.
 */
package eu.weldador.mozabook.ui.homework

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.databinding.FragmentHomeworkListBinding
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.ui.extraplayers.ExtraPlayer
import eu.weldador.mozabook.utils.Language
import javax.inject.Inject

class HomeworkListFragment : HomeworkFragment(), HomeworkListView, HomeworkAdapter.HomeworkItemClickListener {

    @Inject
    lateinit var presenter: HomeworkListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentHomeworkListBinding.inflate(layoutInflater)
        // The presenter is attached here, before any view exists, so its connectivity subscription
        // can call back early; the callbacks reach binding, which is already inflated one line
        // above.
        presenter.attachView(this)
    }

    override fun noContentAvailableLangKey(): String = "homework.no.homework"

    /**
     * Reloads without the presenter's loader handling, so the list stays in place while
     * refreshing.
     */
    override fun loadData() = presenter.refreshHomeworkList(isNotificationsEnabled())

    /**
     * Both are null until onViewCreated runs, which is why displayHomeworkList uses a safe call on
     * adapter.
     */
    var layoutManager: RecyclerView.LayoutManager? = null
    var adapter: HomeworkAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(requireContext())
        adapter = HomeworkAdapter().apply {
            setListener(this@HomeworkListFragment)
        }
        binding.homeworkList.layoutManager = layoutManager
        binding.homeworkList.adapter = adapter
    }

    override fun onStart() =
        super.onStart().also {
            // The cast throws if the host activity is not a BaseActivity.
            if ((activity as BaseActivity).isConnectedToNetwork()) presenter.getHomeworkList(isNotificationsEnabled())
            else displayNoInternetConnection()
        }

    private fun isNotificationsEnabled(): Boolean =
        PreferenceManager.getDefaultSharedPreferences(requireActivity())
            .getBoolean("homework_notifications", false)

    override fun onDestroy() =
        super.onDestroy().also {
            presenter.detachView()
        }

    /**
     * Stops the swipe-refresh spinner and hides the empty-state view, so a refresh that returns
     * items clears both.
     */
    override fun displayHomeworkList(homeworkItems: List<HomeworkListItem>) {
        adapter?.setHomeworkItems(homeworkItems)
        binding.homeworkList.visibility = View.VISIBLE
        binding.swipeToRefresh.isRefreshing = false
        binding.noContentAvailable.visibility = View.GONE
    }

    /**
     * Hides only the list; the presenter shows the loader or the empty state separately.
     */
    override fun hideHomeworkList() {
        binding.homeworkList.visibility = View.GONE
    }

    /**
     * Taps are refused offline with a short toast, and the player is not opened.
     */
    override fun onItemClick(exercise: ListItem.ExerciseItem) {
        if (!(activity as BaseActivity).isConnectedToNetwork()) {
            Toast.makeText(activity, Language.getLocalizedString("error.no.network"), Toast.LENGTH_SHORT)
                .show()
            return
        }

        var url = exercise.url

        // The session id is appended with "&", so the stored url is expected to have a query
        // already: "ex?id=5" becomes "ex?id=5&SID=abc". A url that already has any "SID" substring
        // is left as it is.
        if (!url.contains("SID")) {
            val sessionId = presenter.getSessionId()
            url += "&SID=$sessionId"
        }

        // For a COLLECTION exercise, "&wv=1&mode=embed" is added after any SID, giving
        // "ex?id=5&SID=abc&wv=1&mode=embed".
        if (exercise.type == "COLLECTION") {
            url += "&wv=1&mode=embed"
        }

        activity?.let {
            ExtraPlayer.playHomework(it, exercise.title, url)
        }
    }

    companion object {

        fun newInstance(): HomeworkListFragment {
            return HomeworkListFragment()
        }
    }
}
