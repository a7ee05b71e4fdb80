/*
 * Tests the media library screen after logging in a teacher directly through the app's
 * LoginRepository. One test waits for the stub's list and then searches: a two-letter query leaves
 * the full list in place, while a longer one narrows it. The other test finds a premium item's
 * title anywhere in the view tree, climbs to its list row and clicks it, expecting the premium
 * alert activity.
 */
package eu.weldador.mozabook.ui.medialibrary

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.weldador.mozabook.AppRun
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.login.model.LoginParams
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity
import eu.weldador.mozabook.utils.ContextProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaLibraryTest {
    /** Logs in through the app's LoginRepository against the stub and opens the library as the drawer does. */
    private fun loggedInLibrary(): MediaLibraryActivity {
        AppRun.pointAtStub()
        val app = RuntimeEnvironment.getApplication() as ContextProvider
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        // blockingGet waits for the login to finish, so the library opens with a logged-in user.
        assertTrue(app.component.loginRepository().login(LoginParams("teacher1", "Tanar-2024", androidId, "")).blockingGet().isSuccess)
        return Robolectric.buildActivity(MediaLibraryActivity::class.java, Intent(app, MediaLibraryActivity::class.java)).setup().get()
    }

    @Test
    fun browsesTheLibraryAndSearchesWithThreeCharactersOrMore() {
        val library = loggedInLibrary()
        AppRun.waitUntil(what = "the media list") { AppRun.texts(library).contains("Az állati sejt") }
        val search = library.findViewById<EditText>(R.id.media_search)
        search.setText("Az")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Two letters are below the search threshold, so an item that does not match them is still
        // listed.
        AppRun.waitUntil(what = "the list kept") { AppRun.texts(library).contains("Madárhangok") }
        search.setText("sejt")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppRun.waitUntil(what = "the search result") {
            AppRun.texts(library).let { !it.contains("Madárhangok") && it.contains("Az állati sejt") }
        }
    }

    @Test
    fun aPremiumItemShowsThePremiumAlert() {
        val library = loggedInLibrary()
        AppRun.waitUntil(what = "the media list") { AppRun.texts(library).contains("A Naprendszer") }
        var item: View = find(library.window.decorView, "A Naprendszer")!!
        // Climbs from the title to the row view that is a direct child of the RecyclerView, so the
        // click goes to the row.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        AppRun.next(AlertDialogActivity::class.java)
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null
     * when none does.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
