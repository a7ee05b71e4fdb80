/*
 * Shows the signed-in user's account screen. In onCreate it injects dependencies, binds the
 * layout, and fills in the profile, version, update and activation state. It then wires each
 * button to another screen or action. A side dialog built around LanguageItemAdapter lets the user
 * pick a language; choosing one saves the locale and rewrites texts, flag and menu titles in place
 * without recreating the activity. Plain logout is handled here directly, while delete-and-logout
 * goes through AccountPresenter, whose AccountView callback userLoggedOut does the navigation.
 * currentUser is stored once in onCreate, and most helpers read it with !!, so they depend on that
 * step having found a user.
 */
package eu.weldador.mozabook.ui.account

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.squareup.picasso.Picasso
import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.VersionInfo
import eu.weldador.mozabook.data.login.model.LoggedInUser
import eu.weldador.mozabook.data.preferences.IntPreferenceType
import eu.weldador.mozabook.data.preferences.ServerPreferences
import eu.weldador.mozabook.data.registration.RegistrationRepository
import eu.weldador.mozabook.databinding.ActivityAccountBinding
import eu.weldador.mozabook.di.modules.AccountModule
import eu.weldador.mozabook.domain.logout.LogoutUseCase
import eu.weldador.mozabook.net.Result
import eu.weldador.mozabook.net.entities.ResendEmailResponse
import eu.weldador.mozabook.ui.BaseNavigationActivity
import eu.weldador.mozabook.ui.ChangePasswordActivity
import eu.weldador.mozabook.ui.MozaBookSettingsActivity
import eu.weldador.mozabook.ui.activate.ActivateActivity
import eu.weldador.mozabook.ui.adapters.LanguageItemAdapter
import eu.weldador.mozabook.ui.homework.HomeworkActivity
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.ActivityUtils
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.extensions.changeLang
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

/**
 * Serves as the AccountView for the presenter, which is attached in onCreate and detached in
 * onDestroy, and as the click listener for the language adapter's items.
 */
class AccountActivity : BaseNavigationActivity(), AccountView,
    LanguageItemAdapter.LanguageItemClickListener {

    override fun getScreenName(): String = "UserAccount"

    /**
     * Counts avatar taps for users whose isImosoftUser is true; it resets to 0 after the third
     * tap, so the settings screen opens on every third tap.
     */
    private var numberOfTaps: Int = 0
    /**
     * Compared with versionInfo.code in checkAvailableUpdate; a larger stored code means a newer
     * build exists and switches on the update button.
     */
    @Inject
    @Named("latest_app_version_code")
    lateinit var latestAppVersionCodePreference: IntPreferenceType
    @Inject
    lateinit var presenter: AccountPresenter
    @Inject
    lateinit var versionInfo: VersionInfo
    @Inject
    lateinit var registrationRepository: RegistrationRepository
    @Inject
    lateinit var serverPreferences: ServerPreferences
    @Inject
    lateinit var logoutUseCase: LogoutUseCase
    /**
     * Built in onCreate before any click can open the language dialog; setLanguageSelectDialog
     * reads it with !!.
     */
    var adapter: LanguageItemAdapter? = null
    var currentUser: LoggedInUser? = null
    /**
     * Null until onCreate inflates the layout, which is why later view access mostly goes through
     * ?.
     */
    private var binding: ActivityAccountBinding? = null
    /**
     * Becomes true once the language dialog has been built; after that, a click only shows the
     * existing dialog again.
     */
    private var dialogCreated = false
    private var languageSelectDialog: Dialog? = null
    private var langChanged = false


    override val layoutId: Int
        get() = R.layout.activity_account

    /**
     * Without a logged-in user the screen is injected and closes at once, and nothing below runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        currentUser = contextProvider.component.loginRepository().currentUser
            ?: run {
                // BaseActivity.onCreate reads the injected fields; the module's flag changes nothing.
                contextProvider.component.accountComponent().accountModule(AccountModule(false)).build().inject(this)
                super.onCreate(savedInstanceState)
                finish()
                return
            }
        // Injection with the user's isImosoftUser flag has to finish before super.onCreate,
        // because the base class reads the injected fields.
        contextProvider.component
            .accountComponent()
            .accountModule(AccountModule(currentUser!!.isImosoftUser))
            .build()
            .inject(this)

        // Window features must be requested before any content is set, so this call comes ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        presenter.attachView(this)
        adapter = LanguageItemAdapter(this, Language.supportedLanguages)
        adapter!!.listener = this
        binding?.langSelector?.visibility = View.VISIBLE
        // A null from Language.instance or from getFlagResId makes the !! on the next line throw,
        // so a current language with a flag must exist here.
        val currentFlag =
            Language.instance?.getFlagResId(this)
        binding?.langSelector?.setImageDrawable(ContextCompat.getDrawable(this, currentFlag!!))

        // Re-applies a result code kept under "result" in the saved state, so the caller still
        // receives it after the activity is recreated.
        if (savedInstanceState != null) {
            setResult(savedInstanceState.getInt("result"))
        }
        setNavItemChecked(BaseNavigationActivity.NAV_ACCOUNT_ID)

        // These calls only read currentUser and injected values, so they can run as soon as
        // binding exists.
        displayUserInfo()
        displayAppVersion()
        checkAvailableUpdate()

        // check activation status
        checkAccountActivation()

        binding?.iconHamburger?.setOnClickListener {
            setupNavigation()
        }
        binding?.langSelector?.setOnClickListener {
            setLanguageSelectDialog()
        }
        binding?.homework?.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    HomeworkActivity::class.java
                )
            )
        }
        binding?.activateCode?.setOnClickListener {
            ActivateActivity.start(
                this,
                true
            )
        }
        binding?.changePassword?.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ChangePasswordActivity::class.java
                )
            )
        }
        binding?.setInstitute?.setOnClickListener {
            Activities.Institutions.startSearch(
                this,
                true
            )
        }
        binding?.resendActivationEmail?.setOnClickListener {
            resendActivationEmail()
        }
        // Goes back through the splash screen to reload data and closes this screen so it is not
        // left behind on the back stack.
        binding?.refreshAll?.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SplashActivity::class.java
                )
            )
            finish()
        }
        binding?.logout?.setOnClickListener { logOutUser() }
        binding?.userDelete?.setOnClickListener {
            this.deleteUserDataLogout()
        }
        // Opens the store listing for the fixed package id given here, not for the running package
        // name.
        binding?.profileUpdateApp?.setOnClickListener { ActivityUtils.openInStore(this, "eu.weldador.mozabook") }
    }

    /**
     * Signs out locally and goes to login. Unlike userLoggedOut, it also calls logoutUseCase and
     * sets api.is401. The session save runs on the IO dispatcher, and its exceptions are swallowed
     * so they cannot stop the switch to login.
     */
    private fun logOutUser() {
        logoutUseCase.logout(false, this)
        Utils.clearCookies()
        analyticsUtil.signOut()

        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK makes login the only activity in a fresh task, so Back
        // cannot return to the account screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        api.is401 = true
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    phpSessionRemoteDataSource.saveMwConfigSession()
                }
            } catch (e: Exception) {
                // ignore
            }
        }
        startActivity(intent)
        finish()
    }

    /**
     * Dismisses but keeps the dialog object; since dialogCreated stays true, the next selector
     * click shows the same dialog again.
     */
    override fun onStop() {
        super.onStop()
        languageSelectDialog?.dismiss()
    }

    /**
     * The presenter is detached first so late callbacks no longer reach this view, and the
     * adapter's listener is cleared afterwards so it stops pointing at this activity.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
        adapter?.listener = null
    }

    /**
     * An empty avatar path loads the bundled head image. Otherwise Picasso loads the URL built by
     * apiHelper and shows head as a placeholder until the image arrives.
     */
    private fun displayAvatar() {
        val avatar = currentUser!!.avatar
        if (avatar.isNotEmpty()) {
            Picasso.get()
                .load(apiHelper.createUrl(avatar))
                .placeholder(R.drawable.head)
                .into(binding!!.avatar)
        } else {
            Picasso.get()
                .load(R.drawable.head)
                .into(binding!!.avatar)
        }
        if (currentUser!!.isImosoftUser) {
            binding?.avatar?.setOnClickListener {
                if (++numberOfTaps == 3) {
                    startActivity(
                        Intent(
                            this,
                            MozaBookSettingsActivity::class.java
                        )
                    )
                    numberOfTaps = 0
                }
            }
        }
    }

    /**
     * Email is hidden when it is empty. setInstitute is made visible in both branches, and only
     * the institute name line switches between shown and gone.
     */
    private fun displayUserInfo() {
        displayAvatar()
        binding?.userName?.text = currentUser!!.fullName
        binding?.mozawebUsername?.text = currentUser!!.username
        binding?.lastLogin?.text = Utils.formatDate(currentUser!!.lastLogin)

        if (currentUser!!.email.isEmpty()) {
            binding?.email?.visibility = View.GONE
        } else {
            binding?.email?.text = currentUser!!.email
            binding?.email?.visibility = View.VISIBLE
        }

        if (currentUser!!.hasInstitute()) {
            binding?.institute?.visibility = View.VISIBLE
            binding?.institute?.text = currentUser!!.instituteName
            binding?.setInstitute?.visibility = View.VISIBLE
        } else {
            binding?.institute?.visibility = View.GONE
            binding?.setInstitute?.visibility = View.VISIBLE
        }
    }

    /**
     * Strips everything from the first "-g" on, then appends the server id. For example,
     * "2.3.1-5-gabc12" becomes "2.3.1-5", which displays as "2.3.1-5-" followed by
     * serverPreferences.serverId. An empty version name leaves just "-" and the id.
     */
    private fun displayAppVersion() {
        var appVersion: String = getApplicationVersion(this)
        if (appVersion.contains("-g")) {
            appVersion = appVersion.split("-g".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
        binding?.versionName?.text = "$appVersion-" + serverPreferences.serverId.get()
    }

    /**
     * Returns the versionName of this app's own package, or "" when the package manager throws
     * NameNotFoundException.
     */
    fun getApplicationVersion(ctx: Context): String {
        val packageManager = ctx.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo(ctx.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * With a stored latest code of 120 and versionInfo.code 115, the refresh button is gone and
     * the update button shows. When the codes are equal or the stored one is lower, refresh shows
     * and the update button becomes INVISIBLE, so it keeps its layout space.
     */
    private fun checkAvailableUpdate() {
        if (latestAppVersionCodePreference.get() > versionInfo.code) {
            binding?.refreshAll?.visibility = View.GONE
            binding?.profileUpdateApp?.visibility = View.VISIBLE
        } else {
            binding?.refreshAll?.visibility = View.VISIBLE
            binding?.profileUpdateApp?.visibility = View.INVISIBLE
        }
    }

    /**
     * For an unactivated email, the warning group and the resend button show together; after
     * activation both are gone.
     */
    private fun checkAccountActivation() {
        if (currentUser!!.isEmailActivated) {
            binding?.warningGroup?.visibility = View.GONE
            binding?.resendActivationEmail?.visibility = View.GONE
        } else {
            binding?.warningText?.text = getActivationWarningMessage()
            binding?.warningGroup?.visibility = View.VISIBLE
            binding?.resendActivationEmail?.visibility = View.VISIBLE
        }
    }


    /**
     * The first call builds a full-height, transparent-backed dialog pinned to the end edge. Its
     * width comes from filter_dialog_width, and it dims the screen behind it by half. Later calls
     * skip the setup and just show the stored dialog.
     */
    private fun setLanguageSelectDialog() {
        if (dialogCreated.not()) {
            languageSelectDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar)
            val window = languageSelectDialog!!.window
            val wlp = window!!.attributes

            wlp.gravity = Gravity.END
            wlp.dimAmount = 0.5f
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            wlp.width = resources.getDimension(R.dimen.filter_dialog_width).toInt()
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = wlp
            // No title
            languageSelectDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Opens dialog
            Utils.openLanguageSelector(languageSelectDialog!!, this, adapter!!)
            dialogCreated = true
        } else {
            languageSelectDialog!!.show()
        }
    }

    /**
     * The locale is saved first because changeLanguage reads it back through Language.instance.
     * The flag is set here from getFlagResId and replaces the one changeLanguage picked by
     * drawable name. The change is then logged with the new language code.
     */
    override fun onLanguageItemClick(locale: Locale) {
        contextProvider.saveLocale(locale!!)

        changeLanguage()
        if (languageSelectDialog != null) {
            languageSelectDialog!!.dismiss()
        }
        binding?.root?.invalidate()
        updateMenuItems()
        val currentFlag = Language.instance?.getFlagResId(this)
        binding?.langSelector?.setImageDrawable(ContextCompat.getDrawable(this, currentFlag!!))
        mozaBookLogger.logAction("change_language", "new_lang::%s", locale.language)
    }


    /**
     * Changes menu item titles
     **/
    private fun updateMenuItems() {
        // changeLang rewrites the texts under the root view. The warning text is rebuilt only for
        // an unactivated email, since that is the only case where it is shown.
        changeLang(binding!!.root)

        if (this.currentUser != null){
            val currentUser = this.currentUser!!
            if (!currentUser.isEmailActivated) {
                binding?.warningText?.text = getActivationWarningMessage()
            }
        }
    }

    /**
     * The last-login date is reformatted in the new locale, using 0 when there is no user. A
     * locale string such as "en_GB" is cut at the first "_" to "en", and the flag drawable is then
     * looked up by that name.
     */
    private fun changeLanguage() {
        val userLastLogin = this.currentUser?.lastLogin ?: 0L
        binding?.lastLogin?.text = Utils.formatDate(userLastLogin)

        var selectedLocalisation = Language.instance?.currentLocale.toString()
        if (selectedLocalisation.contains("_")) {
            selectedLocalisation = selectedLocalisation.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        }
        binding?.langSelector?.setImageDrawable(ContextCompat.getDrawable(this, resources.getIdentifier(selectedLocalisation, "drawable", packageName)))

        langChanged = true

        setMenuItemTitles()
    }

    /**
     * The button stays disabled while the request runs and is enabled again in both callbacks,
     * which blocks repeated sends. On success the second component of ResendEmailResponse is
     * turned from HTML into plain text and shown. Any other Result, or a thrown error (which is
     * also logged), shows the generic error text. The subscription is added to disposables.
     */
    private fun resendActivationEmail() {
        binding?.resendActivationEmail?.isEnabled = false
        val currentLanguage = Language.instance?.currentLanguage

        disposables!!.add(
            registrationRepository
                .resendActivationEmail(currentUser!!.email, currentLanguage!!)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result ->
                    binding?.resendActivationEmail?.isEnabled = true
                    if (result is Result.Success<*>) {
                        var message = (result.data as ResendEmailResponse).component2()
                        message = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY).toString()
                        val infoDialog = DialogUtils.getInfoDialog(this, message)
                        infoDialog.show()
                    } else {
                        val errorMessage = Language.getLocalizedString("error.general")
                        val infoDialog = DialogUtils.getInfoDialog(this, errorMessage)
                        infoDialog.show()
                    }
                }, { e ->
                    Timber.e(e)
                    binding?.resendActivationEmail?.isEnabled = true
                    val errorMessage = Language.getLocalizedString("error.general")
                    val infoDialog = DialogUtils.getInfoDialog(this, errorMessage)
                    infoDialog.show()
                }))
    }

    /**
     * A confirmation dialog; Yes passes the username that loginRepository holds at click time to
     * presenter.deleteDataAndLogOutUser, and No only closes the dialog.
     */
    private fun deleteUserDataLogout() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(Language.getLocalizedString("profile.delete.user.dialog.title"))
        builder.setMessage(Language.getLocalizedString("profile.delete.user.dialog.message"))
        builder.setPositiveButton(Language.getLocalizedString("globals.yes")) { dialogInterface: DialogInterface, i: Int -> presenter.deleteDataAndLogOutUser(this, loginRepository.currentUser!!.username) }
        builder.setNegativeButton(Language.getLocalizedString("globals.no"), null)
        builder.show()
    }

    /**
     * Clears cookies and the analytics session, then replaces the task with the login screen;
     * unlike logOutUser, it neither calls logoutUseCase nor sets api.is401.
     */
    override fun userLoggedOut() {
        Utils.clearCookies()
        analyticsUtil.signOut()
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Fills the localized warning template with daysWithoutEmailActivation; a value of 3 appears
     * wherever the template's format specifier sits.
     */
    private fun getActivationWarningMessage(): String {
        return java.lang.String.format(Language.getLocalizedString("registration.activation.warning"), currentUser!!.daysWithoutEmailActivation)
    }
}
