/*
 * Follows a downloaded 3D extra opened for a classroom, through the Unity starter and into the
 * player activity. UnityStarterActivity is built with the m3d URI and a classwork id and starts
 * UriGetterActivity; nextIntent takes that intent from the application shadow. The same controller
 * then gets a second starter's intent as a new intent. Broadcasts decide which player closes:
 * close_m3d_viewer closes by classwork id, and close_all_m3d_extra closes a player whatever its
 * extra.
 */
package eu.weldador.mozabook.ui.extraplayers

import android.content.Intent
import android.util.Base64
import com.unity3d.player.UnityPlayer
import com.unity3d.player.UnityStarterActivity
import com.unity3d.player.UriGetterActivity
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.ui.publications.PublicationsRun
import eu.weldador.mozabook.utils.ExtraUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Unity3DTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theStarterHandsTheClassroomsM3dDataToThePlayerWhichClosesOnTheTeachersBroadcasts() {
        val list = PublicationsRun.loginAndOpenList("student1", "Diak-2024")
        // As ClassworkService.start3dPlayer opens a downloaded 3D extra for the class.
        val data = ExtraUtils.getOffline3DExtraUri(list.fileManager, "40103", "globe", "hu", "", false, false, false, list.mbSessionId)!!
        assertTrue(data.toString(), data.toString().startsWith("m3d://mozaik3D////#"))
        val json = String(Base64.decode(data.fragment, Base64.DEFAULT))
        assertTrue(json, json.contains("\"bundleUrl\": \"file://" + list.fileManager.getExtraFolderPath("40103") + "/globe/\""))
        // Clears earlier starts so that nextIntent sees only the starter's hand-off to the player.
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(UnityStarterActivity::class.java,
            Intent(app, UnityStarterActivity::class.java).setData(data).putExtra("classwork_id", "cw-3")).setup()

        // The player is built with the exact intent the starter sent, and it reports the same m3d
        // URI as its opener URL.
        val controller = Robolectric.buildActivity(UriGetterActivity::class.java, nextIntent()).setup()
        val player = controller.get()
        assertEquals(data.toString(), player.getIntentOpenerUrl())

        // A second extra reaches the open player as a new intent; the engine is told of it.
        val before = UnityPlayer.getSentMessages().size
        val second = ExtraUtils.getOffline3DExtraUri(list.fileManager, "40006", "cube", "hu", "", false, false, false, list.mbSessionId)!!
        Robolectric.buildActivity(UnityStarterActivity::class.java,
            Intent(app, UnityStarterActivity::class.java).setData(second).putExtra("classwork_id", "cw-4")).setup()
        // Delivered to the same controller, so the player object already open receives the second
        // URI.
        controller.newIntent(nextIntent())
        assertEquals(second.toString(), player.getIntentOpenerUrl())
        val sent = UnityPlayer.getSentMessages()
        assertEquals(before + 1, sent.size)
        assertEquals("ExternalUrlOpen", sent.last().method)

        // The teacher's close_extra for another extra leaves it open; for this one it closes.
        app.sendBroadcast(Intent("eu.weldador.mozabook.close_m3d_viewer").putExtra("classwork_id", "cw-3").setPackage(app.packageName))
        // The condition holds at once; the check that follows runs after this one pass of AppRun's
        // wait.
        AppRun.waitUntil { true }
        assertFalse(player.isFinishing)
        app.sendBroadcast(Intent("eu.weldador.mozabook.close_m3d_viewer").putExtra("classwork_id", "cw-4").setPackage(app.packageName))
        AppRun.waitUntil(what = "the player closed") { player.isFinishing }

        // close_all_extra closes a player whatever its extra.
        val other = Robolectric.buildActivity(UriGetterActivity::class.java, Intent(app, UriGetterActivity::class.java).setData(data)).setup().get()
        app.sendBroadcast(Intent("eu.weldador.mozabook.close_all_m3d_extra").setPackage(app.packageName))
        AppRun.waitUntil(what = "the other player closed") { other.isFinishing }
    }

    /**
     * Takes the next started activity off the queue and fails unless it is UriGetterActivity.
     */
    private fun nextIntent(): Intent {
        val next = shadowOf(app).nextStartedActivity
        assertEquals(UriGetterActivity::class.java.name, next.component!!.className)
        return next
    }
}
