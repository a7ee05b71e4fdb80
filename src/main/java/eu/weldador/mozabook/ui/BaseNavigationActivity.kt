/*
 * Base for screens with a side navigation drawer built from ActivityNavigationBinding. onCreate
 * inflates the binding and localizes the menu titles. Each call to setupNavigation moves that same
 * drawer view into a new dialog anchored to the leading edge, and routes item taps to other
 * screens, gated by premium rights and network checks. A QR scan started from the drawer comes
 * back through onActivityResult with request code 24; a classwork QR then joins classwork in the
 * background. Logout clears the session and restarts at the login screen.
 */
package eu.weldador.mozabook.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.core.util.Pair
import com.google.android.material.navigation.NavigationView
import eu.weldador.mozabook.R
import eu.weldador.mozabook.databinding.ActivityNavigationBinding
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.services.classwork.ClassworkService
import eu.weldador.mozabook.services.classwork.ServerInfo
import eu.weldador.mozabook.ui.account.AccountActivity
import eu.weldador.mozabook.ui.activate.ActivateActivity
import eu.weldador.mozabook.ui.classwork.ClassworkJoinActivity
import eu.weldador.mozabook.ui.common.navigation.NavigationPresenter
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasActivity
import eu.weldador.mozabook.ui.feedback.FeedbackActivity
import eu.weldador.mozabook.ui.homework.HomeworkActivity
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.qr.QrReaderActivity
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.ui.webview.WebViewActivity
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

abstract class BaseNavigationActivity : BaseActivity() {

    /**
     * Layout resource each concrete screen must supply.
     */
    @get:LayoutRes
    abstract val layoutId: Int

    @Inject
    lateinit var navPresenter: NavigationPresenter

    /**
     * Points at the drawer inside bindingNav and is set in onCreate, so setupNavigation and
     * setNavItemChecked must run after it.
     */
    lateinit var navigationView: NavigationView

    protected lateinit var bindingNav: ActivityNavigationBinding

    // The language this screen's texts were set in. A screen brought back after the language was
    // changed on another screen (the account screen) is built again in the new language.
    private val shownLocale = Language.instance.currentLocale

    /**
     * recreate builds a new instance whose shownLocale is read afresh, so this check does not
     * repeat once the screen is rebuilt.
     */
    override fun onRestart() {
        super.onRestart()
        if (Language.instance.currentLocale != shownLocale) recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No setContentView is called on this binding here; its root is attached to a window only
        // by setupNavigation.
        bindingNav= ActivityNavigationBinding.inflate(layoutInflater)

        navigationView = bindingNav.navView
        // Must follow the inflate, because it reads the menu through bindingNav.
        setMenuItemTitles()

        // This activity is not finished here and carries on creating.
        if (api.is401) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 24 is the request code the QR reader is started with from the drawer; only a successful
        // scan carrying the classwork extra goes on.
        if (requestCode == 24 && resultCode == RESULT_OK) {
            if (data?.hasExtra("classwork_join_from_qr") == true) {
                // Users without premium rights get the classwork alert, and nothing is joined.
                if (!navPresenter.hasCurrentUserPremiumRights()) {
                    displayPremiumAlert(ALERTCLASSWORK)
                    return
                }

                joinClasswork()
            }
        }
    }

    protected open fun setupNavigation() {
        // A new dialog is made on every call, with no title bar and a translucent background.
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)

        val mbviewParent: View = bindingNav.root


        // The drawer root is reused across calls and a view can have only one parent, so it is
        // taken out of the previous dialog before setContentView, which would otherwise throw.
        if (mbviewParent.parent != null) {
            (mbviewParent.parent as ViewGroup).removeView(mbviewParent)
        }

        val window = dialog.window!!
        val wlp = window.attributes

        // Anchors the window to the leading edge at full height with a fixed width, and dims the
        // screen behind it by half.
        wlp.gravity = Gravity.START
        wlp.dimAmount = 0.5f //0(transparent) to 1(opaque)
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.width = this.resources.getDimension(R.dimen.filter_dialog_width).toInt()
        wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND

        window.attributes = wlp

        dialog.setContentView(mbviewParent)
        // Tapping outside the drawer or pressing back closes it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        val activity = this

        // Replaced on every call, so the listener always dismisses the dialog made by the latest
        // call.
        navigationView.setNavigationItemSelectedListener { menuItem ->
            val id = menuItem.itemId
            // Branches that only set intent leave the launch to the shared step after the when;
            // branches that start something themselves leave it null.
            var intent: Intent? = null
            when (id) {
                NAV_PUBLICATIONS_ID -> {
                    // Publications and booklets open the same document selector; these two
                    // branches differ only in which item they mark as checked.
                    onPublicationsNavItemSelect()
                    intent = Intent(activity, DocumentSelectorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

                NAV_BOOKLETS_ID -> {
                    onBookletsNavItemSelect()
                    intent = Intent(activity, DocumentSelectorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

                NAV_HOMEWORK_ID -> {
                    if (activity.navPresenter.hasCurrentUserPremiumRights()) {
                        intent = Intent(activity, HomeworkActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    } else {
                        activity.displayPremiumAlert(ALERTHOMEWORK)
                    }
                }

                NAV_CLASSWORK_ID -> {
                    val networkConnectivity = NetworkConnectivity()

                    // The no-network alert is started without leaving the branch, so the premium
                    // check and the join screen still follow it.
                    if (!networkConnectivity.isInternetAvailable(activity)) {
                        activity.startActivity(AlertDialogActivity.getStarterIntent(
                            activity,
                            Language.getLocalizedString("classwork.title"),
                            Language.getLocalizedString("error.no.network")
                        ))
                    }

                    if (activity.navPresenter.hasCurrentUserPremiumRights()) {
                        intent = Intent(activity, ClassworkJoinActivity::class.java)
                    } else {
                        activity.displayPremiumAlert(ALERTCLASSWORK)
                    }
                }


                NAV_MEDIA_LIBRARY_ID -> {
                    val networkConnectivity = NetworkConnectivity()

                    // As with classwork, the alert does not keep the media library from opening.
                    if (!networkConnectivity.isInternetAvailable(activity)) {
                        activity.startActivity(AlertDialogActivity.getStarterIntent(
                            activity,
                            Language.getLocalizedString("medialibrary.title"),
                            Language.getLocalizedString("error.no.network")
                        ))
                    }

                    intent = Intent(activity, MediaLibraryActivity::class.java)
                }

                NAV_DOWNLOADED_EXTRAS_ID -> {
                    intent = Intent(activity, DownloadedExtrasActivity::class.java)
                }

                NAV_ACCOUNT_ID -> {
                    intent =
                        Intent(activity, AccountActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

                NAV_QR_CODE_READER_ID -> {
                    // Started for result with code 24, which onActivityResult picks up; intent
                    // stays null, so only the final dismiss closes the drawer.
                    QrReaderActivity.start(activity, 24)
                }

                NAV_WEB_SHOP_ID -> {
                    val language = Language.getInstance()?.currentLocale?.language
                    // The !! throws if Language has no instance or no current locale.
                    val url = activity.navPresenter.getWebShopUrl(language!!)

                    intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("home_url", url)
                }

                NAV_ACTIVATE_ID -> {
                    // Started for result with request code 19, passing whether the web shop is
                    // enabled.
                    ActivateActivity.startForResult(
                        activity,
                        activity.navPresenter.isWebShopEnabled(),
                        19
                    )
                    dialog.dismiss()
                }

                NAV_FEEDBACK_ID -> {
                    intent = Intent(activity, FeedbackActivity::class.java)
                }

                NAV_SETTINGS_ID -> {
                    intent =
                        Intent(activity, SettingsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

                // Does nothing but fall through to the final dismiss.
                NAV_TEST_ID -> {
                }

                NAV_LOGOUT_ID -> {
                    activity.logout()
                    // Dismissed here and again below; dismissing a dialog that is no longer
                    // showing has no effect.
                    dialog.dismiss()
                }
            }
            intent?.let {
                dialog.dismiss()
                activity.startActivity(it)
            }
            dialog.dismiss()
            // Returning false tells NavigationView not to show the tapped item as selected, so the
            // checked item changes only through setNavItemChecked.
            false
        }
    }

    /**
     * Saves the choice through the presenter, then marks it in the drawer.
     */
    protected open fun setNavItemChecked(itemId: Int) {
        navPresenter.saveSelectedPreference(itemId)
        navigationView.setCheckedItem(itemId)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    open fun onPublicationsNavItemSelect() {
        setNavItemChecked(NAV_PUBLICATIONS_ID)
    }

    open fun onBookletsNavItemSelect() {
        setNavItemChecked(NAV_BOOKLETS_ID)
    }

    /**
     * ALERTCLASSWORK and ALERTHOMEWORK pick the localized title and message; any other type opens
     * the alert with empty texts.
     */
    protected fun displayPremiumAlert(type: Int) {
        val title: String
        val message: String

        when (type) {
            ALERTCLASSWORK -> {
                title = Language.getLocalizedString("classwork.title")
                message = Language.getLocalizedString("classwork.join.premium")
            }

            ALERTHOMEWORK -> {
                title = Language.getLocalizedString("homework.title")
                message = Language.getLocalizedString("homework.join.premium")
            }

            else -> {
                title = ""
                message = ""
            }
        }

        startActivity(AlertDialogActivity.getStarterIntent(this, title, message, 1))
    }

    protected open fun setMenuItemTitles() {
        // Each of these ids must exist in the menu: findItem returns null for a missing id, and
        // setting that item's title then throws. The test item gets no title here.
        val menu = bindingNav.navView.menu

        menu.findItem(R.id.nav_publications).title =
            Language.getLocalizedString("nav.publications")
        menu.findItem(R.id.nav_booklets).title = Language.getLocalizedString("nav.booklets")
        menu.findItem(R.id.nav_homeworks).title = Language.getLocalizedString("nav.homeworks")
        menu.findItem(R.id.nav_classwork).title =
            Language.getLocalizedString("classwork.join.title")
        menu.findItem(R.id.nav_medialibrary).title = Language.getLocalizedString("nav.media")
        menu.findItem(R.id.nav_extras).title = Language.getLocalizedString("nav.downloads")
        menu.findItem(R.id.nav_settings).title = Language.getLocalizedString("nav.settings")
        menu.findItem(R.id.nav_qrcode).title = Language.getLocalizedString("nav.qrcode")
        menu.findItem(R.id.nav_mozaweb).title = Language.getLocalizedString("nav.mozaweb")
        menu.findItem(R.id.nav_webshop).title = Language.getLocalizedString("nav.webshop")
        menu.findItem(R.id.nav_activation).title = Language.getLocalizedString("nav.activation")
        menu.findItem(R.id.nav_feedback).title = Language.getLocalizedString("nav.feedback")
        menu.findItem(R.id.nav_logout).title = Language.getLocalizedString("profile.logout")
    }

    protected fun logout() {
        // Order: presenter logout, then cookies, then analytics sign-out, then a login screen in a
        // fresh task.
        navPresenter.logout(this)

        Utils.clearCookies()

        analyticsUtil.signOut()

        val logoutIntent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops every activity in the task, so back cannot return to a
        // logged-in screen.
        logoutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(logoutIntent)
        this.finish()
    }

    private fun joinClasswork() {
        // disposables is shared with the base activity and may be null here, so it is made on
        // first use.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }

        disposables?.add(
            Single.fromCallable {
                    val classworkServerPreferences = lazyClassworkServerPreferences.get()
                    classworkServerPreferences?.getServerInfo() ?: ServerInfo.INVALID_SERVER_INFO
                }
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                    { serverInfo ->
                        if (serverInfo != ServerInfo.INVALID_SERVER_INFO) {
                            // Asks ClassworkService to auto-join the stored server, then records
                            // the join with the classwork name in analytics and in the log.
                            val intent = Intent(this, ClassworkService::class.java)
                            intent.putExtra("command", ClassworkService.AUTO_JOIN_CLASSWORK)
                            startService(intent)

                            analyticsUtil.sendEvent(
                                "classwork_join",
                                Pair.create("classwork_name", serverInfo.classWorkName)
                            )

                            mozaBookLogger.log("join_classwork_with_qr", "server_info", serverInfo.classWorkName)
                        }
                    },
                    { throwable -> Timber.e(throwable) }))
    }

    companion object {

        /**
         * Alert types accepted by displayPremiumAlert.
         */
        val ALERTCLASSWORK = 1
        val ALERTHOMEWORK = 2

        /**
         * Aliases of the drawer menu item ids that the item listener matches on.
         */
        val NAV_PUBLICATIONS_ID = R.id.nav_publications
        val NAV_BOOKLETS_ID = R.id.nav_booklets
        val NAV_HOMEWORK_ID = R.id.nav_homeworks
        val NAV_CLASSWORK_ID = R.id.nav_classwork
        val NAV_MEDIA_LIBRARY_ID = R.id.nav_medialibrary
        val NAV_DOWNLOADED_EXTRAS_ID = R.id.nav_extras
        val NAV_SETTINGS_ID = R.id.nav_settings
        val NAV_TEST_ID = R.id.nav_test
        /**
         * The account entry uses the nav_mozaweb item, whose title comes from nav.mozaweb.
         */
        val NAV_ACCOUNT_ID = R.id.nav_mozaweb
        val NAV_QR_CODE_READER_ID = R.id.nav_qrcode
        val NAV_WEB_SHOP_ID = R.id.nav_webshop
        val NAV_ACTIVATE_ID = R.id.nav_activation
        val NAV_FEEDBACK_ID = R.id.nav_feedback
        val NAV_LOGOUT_ID = R.id.nav_logout
    }
}
