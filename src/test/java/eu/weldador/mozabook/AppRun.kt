package eu.weldador.mozabook

import android.app.Activity
import android.content.Context
import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Test helper: the stub web server, the app pointed at it through its CUSTOM server setting, and waiting for the app. */
object AppRun {
    val server: StubServer by lazy { StubServer.start(0) }

    /** Writes the MOZABOOK preferences that the diagnostics screen's CUSTOM entry writes. */
    fun pointAtStub(context: Context = RuntimeEnvironment.getApplication(), stub: StubServer = server) {
        context.getSharedPreferences("MOZABOOK", Context.MODE_PRIVATE).edit()
            .putString("server_id", "CUSTOM")
            .putString("base_url", stub.baseUrl())
            .putString("main_url", stub.baseUrl())
            .commit()
    }

    /** Starts a stub server of its own on a copy of the stub's data with one data file changed, and points the app at it. */
    fun stubWith(file: String, change: (String) -> String): StubServer {
        val data = java.nio.file.Files.createTempDirectory("stubdata")
        java.nio.file.Files.list(java.nio.file.Paths.get("stubs/server/data")).forEach { java.nio.file.Files.copy(it, data.resolve(it.fileName)) }
        java.nio.file.Files.writeString(data.resolve(file), change(java.nio.file.Files.readString(data.resolve(file))))
        return StubServer.start(0, data).also { pointAtStub(stub = it) }
    }

    /** Logs the user in on the stub through the app's own LoginRepository, as the login screen's presenter does. */
    fun logIn(name: String, password: String) {
        val app = RuntimeEnvironment.getApplication() as eu.weldador.mozabook.utils.ContextProvider
        val state = app.component.loginRepository()
            .login(eu.weldador.mozabook.data.login.model.LoginParams(name, password, "", "")).blockingGet()
        if (!state.isSuccess) fail("login of $name: $state")
    }

    /** Runs the main looper and lets background threads work until the condition holds. */
    fun waitUntil(timeoutMs: Long = 15000, what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Creates the manifest's library providers as a device does at the app's start (Robolectric creates them only on first query); Picasso.get() needs its provider. */
    fun startProviders() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "eu.weldador.mozabook.com.squareup.picasso")
    }

    /** Starts the app as a device does: the manifest's launcher activity. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts of the visible text views on the activity's screen, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: android.view.View) {
            if (v.visibility != android.view.View.VISIBLE) return
            if (v is android.widget.TextView && v.text.isNotBlank() && v.transformationMethod !is android.text.method.PasswordTransformationMethod) out.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Waits for the next activity the app starts and creates it as the system would. */
    fun <T : Activity> next(type: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: android.content.Intent? = null
        waitUntil(what = type.simpleName) { intent = app.nextStartedActivity; intent != null }
        if (intent!!.component?.className != type.name) fail("started ${intent!!.component?.className}, not ${type.name}")
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Waits for the next service the app starts and runs it as the system would (created, then given its intent).
     * Classroom service starts (the auto-connect's on the app's 10 s timer, a paused join screen's stop) are passed over
     * unless that service is awaited.
     */
    fun <T : android.app.Service> runStarted(type: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: android.content.Intent? = null
        waitUntil(what = type.simpleName) {
            intent = app.nextStartedService
            intent != null && !(intent!!.component?.className == eu.weldador.mozabook.services.classwork.ClassworkService::class.java.name
                && type != eu.weldador.mozabook.services.classwork.ClassworkService::class.java)
        }
        if (intent!!.component?.className != type.name) fail("started ${intent!!.component?.className}, not ${type.name}")
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    }

    /** Starts the app from its launcher and logs the user in on the login screen; answers the publication list. */
    fun logInOnScreen(user: String, password: String): eu.weldador.mozabook.ui.publications.DocumentSelectorActivity {
        pointAtStub()
        launch()
        val login = next(eu.weldador.mozabook.ui.login.LoginActivity::class.java)
        login.findViewById<android.widget.EditText>(R.id.login_account_name).setText(user)
        login.findViewById<android.widget.EditText>(R.id.login_account_password).setText(password)
        login.findViewById<android.view.View>(R.id.login_btn).performClick()
        return next(eu.weldador.mozabook.ui.publications.DocumentSelectorActivity::class.java)
    }
}
