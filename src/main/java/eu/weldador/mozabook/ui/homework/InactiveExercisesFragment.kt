/*
 * Shows the user's exercises that are no longer active in a list and opens a tapped one in a
 * player. The fragment attaches itself to the injected presenter in onCreate and detaches in
 * onDestroy, so the presenter must be injected before onCreate reaches attachView. In onStart it
 * asks the presenter for exercises only when the host activity reports a network. The presenter
 * then calls back displayExerciseList or the no-content and no-connection displays. The adapter
 * created in onViewCreated holds those items and sends taps to onItemClick.
 */
package eu.weldador.mozabook.ui.homework

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import eu.weldador.mozabook.databinding.FragmentHomeworkListBinding
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.ui.extraplayers.ExtraPlayer
import javax.inject.Inject

class InactiveExercisesFragment : HomeworkFragment(),
    InactiveExerciseView,
    HomeworkAdapter.HomeworkItemClickListener {

    var adapter: HomeworkAdapter? = null

    @Inject
    lateinit var presenter: InactiveExercisesPresenter

    companion object {
        fun newInstance() = InactiveExercisesFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated here, before any view exists, so it is already set when
        // onViewCreated wires up the list.
        binding = FragmentHomeworkListBinding.inflate(layoutInflater)
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val homeworkAdapter = HomeworkAdapter(true)
        homeworkAdapter.setListener(this)
        adapter = homeworkAdapter

        binding.homeworkList.adapter = adapter
        binding.homeworkList.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onStart() {
        super.onStart()
        // The host activity must be a BaseActivity, or this cast throws.
        if ((activity as BaseActivity).isConnectedToNetwork()) {
            presenter.getExercises()
        } else {
            displayNoInternetConnection()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun noContentAvailableLangKey(): String = "homework.no.homework"

    override fun loadData() = presenter.getExercises()

    override fun displayExerciseList(homeworkItems: List<HomeworkListItem>) {
        adapter?.setHomeworkItems(homeworkItems)
        binding.homeworkList.visibility = View.VISIBLE
        // Stops the swipe-to-refresh spinner once new items are shown.
        binding.swipeToRefresh.isRefreshing = false
    }

    override fun onItemClick(exercise: ListItem.ExerciseItem) {
        var url: String = exercise.url
        // The session id is appended with "&", so the URL must already carry a query string. For
        // example, "…/ex?id=5" becomes "…/ex?id=5&SID=abc".
        if (!url.contains("SID")) {
            val sessionId = presenter.getSessionId()
            url += "&SID=$sessionId"
        }
        // Collection exercises also get the embed parameters, added after any session id.
        if (exercise.type == "COLLECTION") {
            url += "&wv=1&mode=embed"
        }
        // activity is read once into a local because it is null when the fragment is detached; in
        // that case the tap is ignored.
        val activity = activity
        if (activity != null) {
            ExtraPlayer.playHomework(activity, exercise.title, url)
        }
    }
}
