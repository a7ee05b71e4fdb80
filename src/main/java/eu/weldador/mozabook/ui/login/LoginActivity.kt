/*
 * Drives the login screen and acts as the LoginView that the presenter reports back to. onCreate
 * injects the fields, registers the screen as the static instance, attaches the presenter and
 * builds the layout, then either starts a login from the incoming intent or asks the presenter for
 * the current user. Later intents (a scanned token, the social-login redirect) go through the same
 * handleIntent. The presenter answers through showLoader, displayError, displayLegalNotice and
 * finishLogin. The legal-notice result decides between going on and logging out, and finishLogin
 * hands over to the publication selector and closes this screen.
 */
package eu.weldador.mozabook.ui.login

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.squareup.picasso.Picasso
import com.unity3d.player.UnityStarterActivity
import dagger.android.AndroidInjection
import eu.weldador.mozabook.R
import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.data.VersionInfo
import eu.weldador.mozabook.data.login.model.LoginParams
import eu.weldador.mozabook.data.preferences.IntPreferenceType
import eu.weldador.mozabook.database.MozaBookDao
import eu.weldador.mozabook.databinding.ActivityLoginBinding
import eu.weldador.mozabook.databinding.DynamicSocialButtonsBinding
import eu.weldador.mozabook.net.ApiHelper
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.entities.AuthResponse
import eu.weldador.mozabook.net.entities.SocialProvider
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.services.ToolsService
import eu.weldador.mozabook.ui.DeviceLicenceActivity
import eu.weldador.mozabook.ui.adapters.LanguageItemAdapter
import eu.weldador.mozabook.ui.feedback.FeedbackActivity
import eu.weldador.mozabook.ui.qr.QrReaderActivity
import eu.weldador.mozabook.ui.webview.WebViewActivity
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.FileUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.analytics.MbAnalytics
import eu.weldador.mozabook.utils.extensions.changeLang
import eu.weldador.mozabook.utils.extensions.getReadableOrientation
import eu.weldador.mozabook.utils.extensions.viewInExternalBrowser
import eu.weldador.mozabook.workers.RxEventLogUploadWithEndpointsWorker
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Login screen: name or e-mail with password (offline against the stored users when there is no
 * network), a login token from a QR code, the social providers named by the server's config
 * (signed in on the web, which returns through mozabookandroid://login), web registration and the
 * forgotten-password request. Feedback and the device licence are reached from the question-mark
 * menu. Not a BaseActivity: it must stay reachable without a login.
 */
class LoginActivity : AppCompatActivity(), LoginView, LanguageItemAdapter.LanguageItemClickListener {

    @Inject
    lateinit var mozaBookDao: MozaBookDao

    @Inject
    lateinit var mozaWebApi: MozaWebApi

    @Inject
    lateinit var presenter: ProductionLoginPresenter

    @Inject
    lateinit var mozaBookLogger: MozaBookLogger

    @Inject
    lateinit var analyticsUtil: MbAnalytics

    @Inject
    lateinit var apiHelper: ApiHelper

    /**
     * updateUpdateWarning compares this stored version code with the running build's code.
     */
    @Inject
    @field:Named("latest_app_version_code")
    lateinit var latestAppVersionCodePreference: IntPreferenceType

    @Inject
    lateinit var versionInfo: VersionInfo

    private lateinit var binding: ActivityLoginBinding
    /**
     * Bound to the included social-buttons layout; its root holds the provider buttons that
     * addSocialButtons creates and setButtonsEnabled toggles.
     */
    private lateinit var socialButtons: DynamicSocialButtonsBinding
    private var languageItemAdapter: LanguageItemAdapter? = null
    /**
     * Created in initLayout, then dismissed in onStop and after a language is picked.
     */
    private var languageSelectDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so the presenter and the DAO exist before anything below uses
        // them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Cleared in onDestroy only while it still points at this object, so an older screen being
        // destroyed does not clear a newer one.
        instance = this

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        socialButtons = DynamicSocialButtonsBinding.bind(binding.dynamicSocialButtons)

        // Attached before initLayout, which already calls the presenter for the version text, and
        // before handleIntent starts any login whose callbacks land here.
        presenter.attachView(this)
        initLayout()

        // False means the intent carried neither a token nor a social redirect.
        if (!handleIntent(intent)) {
            // A user still logged in goes straight on to the publications.
            presenter.getCurrentUser()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that getIntent returns the newest intent, whose extras and data handleIntent
        // then consumes.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        analyticsUtil.sendScreenName(this, "Login")
        mozaBookLogger.logActivity(this, "start", getReadableOrientation())
        // Checked on every start, so a newer version code stored while the screen was stopped
        // shows the warning on return.
        updateUpdateWarning()
    }

    override fun onStop() {
        super.onStop()
        // The language dialog is closed whenever the screen stops, so it is not left open on
        // return.
        languageSelectDialog?.dismiss()
        mozaBookLogger.logActivity(this, "stop", getReadableOrientation())
    }

    override fun onDestroy() {
        // Detached here to pair with the attachView in onCreate.
        presenter.detachView()
        if (instance === this) instance = null
        super.onDestroy()
    }

    /**
     * Handles a login token from the QR reader, the e-mail given after a registration and the
     * answer of a social login. Returns true when a login was started.
     */
    private fun handleIntent(intent: Intent?): Boolean {
        if (intent == null) return false

        // The e-mail is filled in before the token and redirect checks, so it is shown even when
        // no login starts.
        intent.getStringExtra(Activities.Login.ARG_EMAIL)?.let { binding.loginAccountName.setText(it) }

        val token = intent.getStringExtra(EXTRA_USER_TOKEN)
        if (!token.isNullOrEmpty()) {
            // Consumed, so a recreated screen does not log in again.
            intent.removeExtra(EXTRA_USER_TOKEN)
            // The token is sent with the device's Android ID and stored licence in place of a name
            // and password.
            presenter.loginWithQrCode(LoginParams(token, getAndroidId(), getDeviceLicence()))
            return true
        }

        val data = intent.data
        if (data != null && data.scheme == REDIRECT_SCHEME && data.host == REDIRECT_HOST_LOGIN) {
            // Cleared for the same reason as the token, so the redirect is handled only once.
            intent.data = null
            // The loader stays and the login button stays hidden until the presenter answers; a
            // declined legal notice restores both in onActivityResult.
            showLoader()
            hideLoginButton()
            // A redirect without a result parameter passes an empty string to the presenter.
            presenter.oauthLogin(data.getQueryParameter(OAUTH_RESULT_PARAM) ?: "")
            return true
        }
        return false
    }

    private fun initLayout() {
        binding.versionName.text = presenter.getVersionAndServerInfo()

        // A null user list leaves the name field without suggestions. Blank logins are dropped and
        // duplicates collapsed, so ["anna", "", "anna", "bob"] offers ["anna", "bob"].
        mozaBookDao.getUserList()?.let { users ->
            val names = users.map { it.mozaLogin }.filter { it.isNotEmpty() }.distinct()
            binding.loginAccountName.setAdapter(
                    ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, names))
        }

        binding.loginBtn.text = Language.getLocalizedString("login.login")
        binding.loginBtn.setOnClickListener { onLoginClick() }
        // Done on the keyboard runs the same path as the button. performClick returns true when a
        // listener ran, which consumes the action; other actions return false and are left to the
        // keyboard.
        binding.loginAccountPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.loginBtn.performClick()
            } else false
        }
        binding.passwordReminderBtn.setOnClickListener {
            mozaBookLogger.logInteraction("click_button", this, "password_reminder")
            // The trimmed name field is all the presenter gets for the reminder request.
            presenter.forgottenPassword(binding.loginAccountName.text.toString().trim())
        }
        binding.registerBtn.setOnClickListener {
            mozaBookLogger.logInteraction("click_button", this, "registration")
            viewInExternalBrowser(presenter.getRegistrationUrl(currentLanguage()))
        }
        binding.qrLogin.setOnClickListener {
            mozaBookLogger.logInteraction("click_button", this, "qr_login")
            // onActivityResult reacts only to RC_LEGAL_NOTICE; the scanned token is read from
            // EXTRA_USER_TOKEN in handleIntent.
            QrReaderActivity.start(this, RC_QR_READER)
        }
        binding.questionmarkMenu.setOnClickListener { showHelpMenu(it) }

        languageItemAdapter = LanguageItemAdapter(this, Language.supportedLanguages)
        // With this screen as the listener, a pick reaches onLanguageItemClick.
        languageItemAdapter?.listener = this
        languageSelectDialog = Dialog(this)
        languageSelectDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The flag shows the current language and is set again in onLanguageItemClick.
        binding.langSelector.setImageDrawable(ContextCompat.getDrawable(this, Language.instance.getFlagResId(this)))
        binding.langSelector.setOnClickListener { onLanguageSelectorClick(it) }

        binding.updateWarning.setOnClickListener { Activities.Update.startUpdate(this, true) }

        // The social buttons are built last, and the loader is then hidden once the layout is
        // ready.
        addSocialButtons()
        hideLoader()
    }

    /**
     * One button per provider of the server's config; with none, the "or" separator goes too.
     */
    private fun addSocialButtons() {
        val container: LinearLayout = socialButtons.root
        container.removeAllViews()
        // A missing config or provider list counts as empty and hides the whole social section.
        val providers: List<SocialProvider> = mozaWebApi.mozaConfig?.socialProviders ?: emptyList()

        val visibility = if (providers.isEmpty()) View.GONE else View.VISIBLE
        container.visibility = visibility
        binding.orSeparator.visibility = visibility
        binding.lineLeft.visibility = visibility
        binding.lineRight.visibility = visibility

        val containerSize = resources.getDimensionPixelSize(R.dimen.social_icon_container_size)
        val iconSize = resources.getDimensionPixelSize(R.dimen.social_icon_size)
        for (provider in providers) {
            val button = ImageButton(this)
            button.setBackgroundResource(R.drawable.social_btn_background)
            button.contentDescription = provider.id
            // For example, a 48 px container with a 32 px icon gives 8 px of padding on each side.
            // The margins reuse that value, so neighbouring buttons sit 16 px apart.
            val padding = (containerSize - iconSize) / 2
            button.setPadding(padding, padding, padding, padding)
            button.scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
            val params = LinearLayout.LayoutParams(containerSize, containerSize)
            params.marginStart = padding
            params.marginEnd = padding
            container.addView(button, params)
            // A provider without an icon URL still gets a clickable button, just with no image.
            if (provider.url.isNotEmpty()) {
                Picasso.get().load(provider.url).into(button)
            }
            button.setOnClickListener { onSocialLoginClick(provider) }
        }
    }

    private fun onSocialLoginClick(provider: SocialProvider) {
        mozaBookLogger.logInteraction("click_button", this, "social_login_${provider.id}")
        // Connectivity is checked at click time with a fresh NetworkConnectivity, before any
        // browser opens.
        if (!NetworkConnectivity().isInternetAvailable(this)) {
            displayLocalizedErrorMessage("error.no.network")
            return
        }
        viewInExternalBrowser(presenter.getSocialLoginUrl(provider.id, currentLanguage()))
    }

    private fun onLoginClick() {
        closeKeyboard(binding.loginAccountPassword)
        mozaBookLogger.logInteraction("click_button", this, "login")
        // The name is trimmed but the password is not, so spaces inside a password are kept.
        val params = LoginParams(
                binding.loginAccountName.text.toString().trim(),
                binding.loginAccountPassword.text.toString(),
                getAndroidId(),
                getDeviceLicence())
        // Whether the login goes online or is checked against stored users is decided at the
        // moment of the click.
        if (NetworkConnectivity().isInternetAvailable(this)) {
            presenter.loginWithUsernameOrEmail(params)
        } else {
            presenter.offlineLoginWithUsernameOrEmail(params)
        }
    }

    private fun showHelpMenu(anchor: View) {
        val popup = PopupMenu(this, anchor)
        popup.menu.add(Menu.NONE, MENU_FEEDBACK, Menu.NONE, Language.getLocalizedString("feedback.title"))
        popup.menu.add(Menu.NONE, MENU_DEVICE_LICENCE, Menu.NONE, Language.getLocalizedString("devicelicence.activate.new.code"))
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                MENU_FEEDBACK -> startActivity(Intent(this, FeedbackActivity::class.java))
                MENU_DEVICE_LICENCE -> startActivity(Intent(this, DeviceLicenceActivity::class.java))
            }
            // Returning true consumes the click for any item.
            true
        }
        popup.show()
    }

    private fun onLanguageSelectorClick(view: View) {
        // The dialog and adapter used here are created in initLayout during onCreate, so they
        // exist by the time the selector can be clicked.
        Utils.openPopUpDialog(
                languageSelectDialog!!,
                "langselect",
                null,
                this,
                view,
                languageItemAdapter!!,
                null,
                null,
                0
        )
        mozaBookLogger.logInteraction("click_button", this, "lang_selector")
    }

    override fun onLanguageItemClick(locale: Locale) {
        if (locale != null) {
            (applicationContext as ContextProvider).saveLocale(locale)
        }
        // changeLang re-localizes the view tree under the root; the login button text and the flag
        // are then set again from the new language.
        changeLang(binding.root as ViewGroup)
        binding.loginBtn.text = Language.getLocalizedString("login.login")
        binding.langSelector.setImageDrawable(ContextCompat.getDrawable(this, Language.instance.getFlagResId(this)))
        languageSelectDialog?.dismiss()
        mozaBookLogger.logAction("change_language", "new_lang::%s", locale?.language)
    }

    private fun updateUpdateWarning() {
        // For example, a stored 120 against build code 118 shows the warning; an equal or lower
        // stored code hides it.
        binding.updateWarning.visibility =
                if (latestAppVersionCodePreference.get() > versionInfo.code) View.VISIBLE else View.GONE
    }

    private fun currentLanguage(): String = Language.instance.currentLanguage

    /**
     * A missing Android ID is sent as an empty string.
     */
    private fun getAndroidId(): String =
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * The licence is read from the "MOZABOOK" preferences and is empty when none is stored.
     */
    private fun getDeviceLicence(): String =
            getSharedPreferences(PREF_FILE_MOZABOOK, Context.MODE_PRIVATE).getString(PREF_DEVICE_LICENCE, "") ?: ""

    private fun closeKeyboard(v: View) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Schedules the upload of the event logs to the servers the log endpoints name; an already
     * scheduled upload is kept. The splash screen schedules the same work.
     */
    fun startEventlogWorker() {
        // The upload runs only while a network connection is available.
        val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        // The upload repeats once an hour under WorkManager's scheduling.
        val request = PeriodicWorkRequest.Builder(
                RxEventLogUploadWithEndpointsWorker::class.java, 1, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()
        WorkManager.getInstance(applicationContext)
                .enqueueUniquePeriodicWork(EVENTLOG_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    // LoginView

    override fun displayError(message: String) {
        // No dialog is shown once the screen is finishing, so errors arriving during the hand-over
        // are dropped.
        if (isFinishing) return
        DialogUtils.getInfoDialog(this, message).show()
    }

    override fun showLoader() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        binding.progressBar.visibility = View.GONE
    }

    override fun hideLoginButton() {
        binding.loginBtn.visibility = View.INVISIBLE
    }

    override fun showLoginButton() {
        binding.loginBtn.visibility = View.VISIBLE
    }

    override fun disableButtons() {
        setButtonsEnabled(false)
    }

    override fun enableButtons() {
        setButtonsEnabled(true)
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        binding.loginBtn.isEnabled = enabled
        binding.registerBtn.isEnabled = enabled
        binding.passwordReminderBtn.isEnabled = enabled
        binding.qrLogin.isEnabled = enabled
        val container = socialButtons.root
        // Children are read at call time, so every provider button present then follows the same
        // state.
        for (i in 0 until container.childCount) {
            container.getChildAt(i).isEnabled = enabled
        }
    }

    override fun logFailedLogin() {
        analyticsUtil.loginFailed()
    }

    override fun disablePasswordReminder() {
        binding.passwordReminderBtn.isEnabled = false
    }

    override fun enablePasswordReminder() {
        binding.passwordReminderBtn.isEnabled = true
    }

    override fun displayLegalNotice(url: String?) {
        // The RC_LEGAL_NOTICE request code routes the answer to onActivityResult.
        startActivityForResult(WebViewActivity.starter(this, url!!, WebViewActivity.TYPE_LEGAL_NOTICE), RC_LEGAL_NOTICE)
    }

    /** The legal notice's answer: accepted goes on logged in; declined or cancelled (Back) logs out and the login screen stays. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != RC_LEGAL_NOTICE) return
        // A missing "accepted" extra counts as false, so an OK result without it is treated as a
        // decline.
        if (resultCode == RESULT_OK && data!!.getBooleanExtra("accepted", false)) presenter.getCurrentUser()
        else {
            // The presenter is told whether the notice was actively declined (OK) or cancelled.
            presenter.logout(resultCode == RESULT_OK, this)
            hideLoader()
            showLoginButton()
        }
    }

    override fun finishLogin(user: User?, recentlyOpened: AuthResponse.RecentlyOpened?) {
        analyticsUtil.login()
        // A null user skips logUser, but the hand-over still proceeds.
        if (user != null) {
            (applicationContext as ContextProvider).logUser(user)
        }
        if (recentlyOpened != null) {
            // A failure while updating the recently opened list is only logged and does not block
            // the login.
            try {
                FileUtils.updateRecentlyOpenedBookList(this, recentlyOpened.bookList,
                        presenter.loggedInUser().username, true)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // The tools service starts with an empty EXTRA_UPDATE_TOOLS extra.
        startService(Intent(this, ToolsService::class.java).putExtra(ToolsService.EXTRA_UPDATE_TOOLS, ""))
        // The publication selector opens as a new task before this screen finishes.
        Activities.PublicationSelector.startAsNewTask(this)
        finish()
    }

    override fun openOnline3D(url: String) {
        val intent = Intent(this, UnityStarterActivity::class.java)
        // The 3D content URL travels as the intent's data.
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun displayErrorToast(langKey: String) {
        Toast.makeText(this, Language.getLocalizedString(langKey), Toast.LENGTH_SHORT).show()
    }

    override fun displayLocalizedErrorMessage(langItemKey: String) {
        displayError(Language.getLocalizedString(langItemKey))
    }

    companion object {
        /** The QR reader puts a scanned login token under this key. */
        const val EXTRA_USER_TOKEN = "usertoken"

        /** Social login returns to mozabookandroid://login?result=<AuthResponse JSON>. */
        private const val REDIRECT_SCHEME = "mozabookandroid"
        private const val REDIRECT_HOST_LOGIN = "login"
        private const val OAUTH_RESULT_PARAM = "result"

        /**
         * These request codes tell results apart in onActivityResult.
         */
        private const val RC_QR_READER = 24
        private const val RC_LEGAL_NOTICE = 2001
        /**
         * These are the item ids that showHelpMenu adds and matches.
         */
        private const val MENU_FEEDBACK = 1
        private const val MENU_DEVICE_LICENCE = 2

        private const val PREF_FILE_MOZABOOK = "MOZABOOK"
        private const val PREF_DEVICE_LICENCE = "DeviceLicence"
        private const val EVENTLOG_WORK_NAME = "eventlog_upload_worker"

        /** The login screen while it exists; null otherwise. */
        private var instance: LoginActivity? = null

        /**
         * Exposed as a static method for Java callers; it returns null when no login screen
         * exists.
         */
        @JvmStatic
        fun getInstance(): LoginActivity? = instance

        @JvmStatic
        fun getStartIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }
}
