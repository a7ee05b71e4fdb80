package eu.weldador.mozabook.ui.classwork

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.services.classwork.ClassworkService
import eu.weldador.mozabook.services.classwork.SocketRequest
import eu.weldador.mozabook.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.ClassroomStandIn

/** Test helper: a pupil joining the classroom stand-in from the join screen, as a user does. */
class ClassroomRun(private val teacher: ClassroomStandIn) {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = ArrayList<ActivityController<ClassworkJoinActivity>>()
    private val services = LinkedHashSet<ClassworkService>()

    /** Opens the join screen as the drawer's Classwork item does past its premium check, and runs the service it starts. */
    fun openJoinScreen(service: ClassworkService?): Pair<ActivityController<ClassworkJoinActivity>, ClassworkService> {
        val controller = Robolectric.buildActivity(ClassworkJoinActivity::class.java, Intent(app, ClassworkJoinActivity::class.java)).setup().visible()
        // Starts still queued before this screen's (a paused join screen's stop, the auto-connect's) are passed over.
        var start = shadowOf(app).nextStartedService
        while (start.getIntExtra("command", -1) != ClassworkService.START_CLIENT_LOOP) start = shadowOf(app).nextStartedService
        val s = service ?: Robolectric.buildService(ClassworkService::class.java, start).create().get()
        screens.add(controller)
        services.add(s)
        s.onStartCommand(start, 0, 1)
        AppRun.waitUntil(what = "the teacher listed") { AppRun.texts(controller.get()).contains("Class 5A") }
        return controller to s
    }

    fun closeScreen(controller: ActivityController<ClassworkJoinActivity>, service: ClassworkService) {
        controller.pause().stop().destroy()
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
    }

    /** Taps the listed teacher and confirms the join dialog, which closes the screen. */
    fun join(): ClassworkService {
        AppRun.pointAtStub()
        AppRun.logIn("student1", "Diak-2024")
        val (controller, service) = openJoinScreen(null)
        val screen = controller.get()
        screen.findViewById<RecyclerView>(R.id.classwork_list).getChildAt(0).performClick()
        val join = teacher.awaitJoin(10000)
        assertNotNull("join_classwork", join)
        assertEquals(join.json["avatar_image_size"].toString().toInt(), join.data.size)
        AppRun.waitUntil(what = "the join dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(Language.getLocalizedString("classwork.join.successful"), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.waitUntil(what = "the join screen closed") { screen.isFinishing }
        closeScreen(controller, service)
        return service
    }

    /**
     * Ends what the test left running, as the end of the app's process does: the open join screens close and the
     * services are destroyed, so their discovery loops, sockets on the discovery port and resent requests do not
     * outlive the test (they would take the teacher's answers and the app's AsyncTask queue from later tests).
     */
    fun tearDown() {
        screens.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        services.forEach {
            it.closeConnection(eu.weldador.mozabook.services.classwork.DisconnectReason.ServiceDestroyed)
            it.onDestroy()
            // Unanswered requests go on being resent for seconds on the app's one serial AsyncTask queue; the process's end stops them.
            @Suppress("UNCHECKED_CAST")
            val pending = ClassworkService::class.java.getDeclaredField("clientRequestQueue").apply { isAccessible = true }.get(it) as java.util.Queue<SocketRequest>
            pending.forEach { request -> request.status = SocketRequest.Status.DISCONNECTED }
        }
    }

    fun nextStarted(what: String): Intent {
        var intent: Intent? = null
        AppRun.waitUntil(what = what) { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

}
