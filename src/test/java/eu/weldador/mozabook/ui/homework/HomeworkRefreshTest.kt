package eu.weldador.mozabook.ui.homework

import android.os.SystemClock
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeworkRefreshTest {
    /** A finger pulling the view down from its top edge. */
    private fun pullDown(view: android.view.View) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        var y = 5f
        fun send(action: Int) = view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
        send(MotionEvent.ACTION_DOWN)
        repeat(20) { y += 30f; send(MotionEvent.ACTION_MOVE) }
        send(MotionEvent.ACTION_UP)
    }

    @Test
    fun pullingTheActiveListDownLoadsItAgainFromTheServer() {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        val screen = Robolectric.buildActivity(HomeworkActivity::class.java).setup().visible().get()
        AppRun.waitUntil(what = "both tabs loaded") { AppRun.texts(screen).containsAll(listOf("Törtek gyakorlása", "Sokszögek szögei")) }
        val loads = AppRun.server.received("homework_list").size
        val list = screen.supportFragmentManager.fragments.filterIsInstance<HomeworkListFragment>().single()
        val swipe = list.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)

        pullDown(list.requireView())
        assertTrue("the pull shows the refresh spinner", swipe.isRefreshing)
        // The widget calls its listener once its spinner has slid into place, an animation that runs
        // only when the screen is drawn; no frame is drawn here, so the call is made as that end does.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppRun.waitUntil(what = "the list loaded again") { AppRun.server.received("homework_list").size > loads }
        AppRun.waitUntil(what = "the refresh finished") { !swipe.isRefreshing }
        assertTrue(AppRun.texts(screen).toString(), AppRun.texts(screen).containsAll(listOf("Törtek gyakorlása", "Törtek bővítése")))
    }
}
