/*
 * Shows a settings screen whose single switch turns homework notifications on or off. The activity
 * inflates its layout, adds the preference fragment only on first creation, and sets up a toolbar
 * whose up arrow closes the screen. The nested fragment gets its presenter from Dagger in
 * onAttach, then localizes the preference titles and forwards each switch change to the presenter,
 * which creates or deletes the notification timers. Both classes implement HasAndroidInjector, so
 * Dagger can reach the nested fragment through the activity.
 */
package eu.weldador.mozabook.ui.homeworknotifications

import android.content.Context
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.utils.Language

import javax.inject.Inject

class HomeworkNotificationsActivity : BaseActivity(), HasAndroidInjector {

    private val screenName: String = "HomeworkNotificationsSettings"

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would put a fresh instance in its place.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        }
        // The !! throws at once if the layout has no toolbar view.
        toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = Language.getLocalizedString("notifications.title")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Enabling the home-as-up display reports taps on the arrow with this id.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    class SettingsFragment : PreferenceFragmentCompat(), HasAndroidInjector {

        @Inject
        lateinit var androidInjector: DispatchingAndroidInjector<Any>

        @Inject
        lateinit var presenter: HomeworkNotificationsPresenter

        override fun onAttach(context: Context) {
            // Injection runs before onCreatePreferences, so the presenter is already set when the
            // switch listener can fire.
            AndroidSupportInjection.inject(this)
            super.onAttach(context)
        }


        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)

            // If the category is missing, the early return leaves the switch without a localized
            // title or a listener.
            findPreference<PreferenceCategory>("notifications_category")?.apply {
                title = Language.getLocalizedString("notifications.title")
            } ?: return

            findPreference<SwitchPreferenceCompat>("homework_notifications")?.apply {
                title = Language.getLocalizedString("notification.enable")
                setOnPreferenceChangeListener { _, newValue ->
                    if (newValue is Boolean && newValue) {
                        presenter.createNotificationTimers()
                    } else {
                        presenter.deleteNotificationTimers()
                    }

                    // Returning true always lets the switch store its new state, even though the
                    // timer work runs asynchronously and its errors are only logged.
                    true
                }
            } ?: return
        }

        override fun androidInjector(): AndroidInjector<Any> = androidInjector
    }

    override fun getScreenName(): String = screenName

    /**
     * The returned injector is what AndroidSupportInjection uses for SettingsFragment.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector
}
