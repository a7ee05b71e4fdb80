package eu.weldador.mozabook

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.utils.ContextProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (not a test): runs the app on its host, Robolectric, against the stub
 * web server, and follows a user through the splash, the login and on to the publication list,
 * printing each screen and saving a screenshot of it to target/. The user and password come from
 * -Dstart.user and -Dstart.password.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = ContextProvider::class) // the manifest's application, not the tests' one
class StartApp {
    private var screens = 0

    @Test
    fun start() {
        println("stub web server: " + AppRun.server.baseUrl())
        AppRun.pointAtStub()
        AppRun.startProviders()
        show(AppRun.launch())
        val login = AppRun.next(LoginActivity::class.java)
        show(login)
        login.findViewById<EditText>(R.id.login_account_name).setText(System.getProperty("start.user", ""))
        login.findViewById<EditText>(R.id.login_account_password).setText(System.getProperty("start.password", ""))
        login.findViewById<android.view.View>(R.id.login_btn).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppRun.waitUntil(what = "the publication list or an error") {
            app.peekNextStartedActivity() != null || ShadowDialog.getLatestDialog()?.isShowing == true
        }
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("== ${login.javaClass.simpleName} shows a dialog:")
            (dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text ?: "").let { println("   $it") }
            show(login)
            return
        }
        val list = AppRun.next(DocumentSelectorActivity::class.java)
        AppRun.waitUntil(30000, "the book list") { (list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.document_list).adapter?.itemCount ?: 0) > 0 }
        show(list)
    }

    private fun show(activity: Activity) {
        // Picasso hands its images on after a delay on the device clock, which the waits above leave still.
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) }
        println("== " + activity.javaClass.simpleName)
        AppRun.texts(activity).forEach { println("   $it") }
        val view = activity.window.decorView
        if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/screen-${++screens}-${activity.javaClass.simpleName}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   screenshot: $file")
        }
    }
}
