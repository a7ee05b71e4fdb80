/*
 * Hosts the homework screen: it shows the tab layout, fills its pager with fragments through
 * SectionsPagerAdapter and links the tabs to the pager. It also wires a notification icon and a
 * menu icon. onCreate builds the pager and the click listeners once. onResume recomputes the
 * icon's highlighted state each time the screen returns, so changes made meanwhile in system
 * settings or in the notification screen show up. The class also acts as the injector host for
 * fragments, handing them the injected fragmentInjector.
 */
package eu.weldador.mozabook.ui.homework

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import eu.weldador.mozabook.R
import eu.weldador.mozabook.databinding.ActivityHomeworkBinding
import eu.weldador.mozabook.databinding.ActivityHomeworkExerciseBinding
import eu.weldador.mozabook.databinding.ActivityHomeworkTabBinding
import eu.weldador.mozabook.ui.BaseNavigationActivity
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity
import eu.weldador.mozabook.utils.Language
import javax.inject.Inject

class HomeworkActivity : BaseNavigationActivity(), HasAndroidInjector {

    private lateinit var binding: ActivityHomeworkBinding
    private lateinit var bindingExercise: ActivityHomeworkExerciseBinding
    private lateinit var bindingTab: ActivityHomeworkTabBinding

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private val screenName = "Homework"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingExercise = ActivityHomeworkExerciseBinding.inflate(layoutInflater)
        bindingTab = ActivityHomeworkTabBinding.inflate(layoutInflater)
        binding = ActivityHomeworkBinding.inflate(layoutInflater)
        // Only the tab layout becomes the content view, matching what layoutId reports.
        setContentView(bindingTab.root)
        setNavItemChecked(NAV_HOMEWORK_ID)

        // The adapter uses the activity's fragment manager, so the pager's pages are fragments
        // owned by this activity.
        val mSectionsPagerAdapter = SectionsPagerAdapter(this.supportFragmentManager)
        bindingTab.viewPager.adapter = mSectionsPagerAdapter
        // setupWithViewPager builds one tab per adapter page, titled from the adapter, and keeps
        // tab selection and swiping in step.
        bindingTab.tabs.setupWithViewPager(bindingTab.viewPager)

        // Opens the homework notification screen, or the system notification settings if notifications are off
        bindingTab.notificationIcon.setOnClickListener {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                startActivity(Intent(this, HomeworkNotificationsActivity::class.java))
            } else {
                // This settings action, given this app's package through EXTRA_APP_PACKAGE, opens
                // the system page for this app's notifications, and NEW_TASK starts it in its own
                // task.
                startActivity(
                    Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                )
            }
        }

        binding.includedToolbar.toolbar.title = Language.getLocalizedString("nav.homeworks")
        binding.includedToolbar.toolbar.setNavigationOnClickListener { finish() }
        bindingTab.iconHamburger.setOnClickListener { setupNavigation() }

    }

    override fun onNetworkStatusChanged(connectedToNetwork: Boolean) {}

    override fun onResume() {
        super.onResume()
        val mNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        // The stored flag reads false when it was never saved.
        val mNotificationSetting = PreferenceManager.getDefaultSharedPreferences(this)
            .getBoolean("homework_notifications", false)
        // The icon is highlighted only when the system allows notifications and the user setting
        // is on; if either is off it shows as inactive.
        bindingTab.notificationIcon.isActivated = mNotificationSetting && mNotificationsEnabled
    }

    override fun getScreenName() = screenName

    /**
     * Fragments attached here request their injector from the activity, and receive this injected
     * dispatcher.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override val layoutId: Int
        get() = R.layout.activity_homework_tab
}
