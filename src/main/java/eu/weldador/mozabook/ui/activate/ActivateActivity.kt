/*
 * Lets the user type a licence code, checks its length, and hands it to ActivatePresenter, which
 * reports back through the ActivateView callbacks for the loader, errors and success. The launch
 * extras choose book or premium mode and may carry a purchase URL. initParams must run before
 * setEditTextMask and the web-shop branch in onCreate, because both read type and purchaseUrl. The
 * buy button opens a WebViewActivity on a shop URL that carries the session ID as SID. After a
 * success is confirmed, DocumentSelectorActivity opens with the result and any activated book ID.
 */
package eu.weldador.mozabook.ui.activate

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.core.util.Pair
import eu.weldador.mozabook.databinding.ActivityActivationBinding
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.ui.webview.WebViewActivity
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.LicenceInputFilter
import eu.weldador.mozabook.utils.Utils
import javax.inject.Inject

class ActivateActivity : BaseActivity(), ActivateView {
    private lateinit var binding: ActivityActivationBinding
    private var displayPurchaseButton: Boolean = false
    /**
     * Starts empty and initParams fills it from EXTRA_PURCHASE_URL. Unless the web shop is
     * disabled, onCreate replaces it with a localized URL carrying SID. onWebShopClick opens it
     * only in book mode and only when it is non-empty.
     */
    var purchaseUrl = ""
    var dialog: Dialog? = null
    /**
     * Holds TYPE_BOOK or TYPE_PREMIUM; it picks the input mask and which shop URL the buy button
     * opens.
     */
    var type: Int = 0

    @Inject
    lateinit var presenter: ActivatePresenter

    override fun getScreenName(): String = "LicenseActivate"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActivationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Attached before any presenter call so that the presenter's view callbacks can reach this
        // activity.
        presenter.attachView(this)

        val extras = intent.extras
        initParams(extras)

        // When the shop is disabled, purchaseUrl stays exactly as it came from the extras.
        if (presenter.isWebShopDisabled()) {
            binding.buyLicence.visibility = View.GONE
        } else {
            val language = Language.getInstance()?.currentLocale!!.language
            purchaseUrl = presenter.addLoginTokenToPurchaseUrl(purchaseUrl, language)
        }

        setEditTextMask()

        // Pressing Done on the keyboard acts like tapping the send button; any other action
        // returns false so the system handles it.
        binding.licenceMask.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.sendLicence.performClick()
            } else {
                false
            }
        }

        binding.sendLicence.setOnClickListener {
            sendLicence()
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbarLayout.toolbar.title = Language.getLocalizedString("licence.activate.new.code")
        // The localized text contains literal backslash-n sequences; turning them into %n lets
        // String.format emit real line breaks.
        binding.activateText.text = String.format(
            Language.getLocalizedString("licence.activate.general").replace("\\n", "%n"))
        binding.buyLicence.setOnClickListener { onWebShopClick() }
    }

    private fun initParams(extras: Bundle?) {
        if (extras != null) {
            // A missing type defaults to TYPE_BOOK, so startForResult, which sets no type, opens
            // in book mode.
            type = extras.getInt(EXTRA_ACTIVATE_TYPE, TYPE_BOOK)
            purchaseUrl = extras.getString(EXTRA_PURCHASE_URL, "")

            if (extras.containsKey(EXTRA_FORCE_PURCHASE_DISPLAY)) {
                displayPurchaseButton = extras.getBoolean(EXTRA_FORCE_PURCHASE_DISPLAY)
            }
        } else {
            type = TYPE_BOOK
        }
    }

    fun setEditTextMask() {
        if (type == TYPE_PREMIUM) {
            // The premium mask groups the input 3-2-4-4-4-4-4, 25 characters in all. The current
            // raw text is passed in so it survives the mask change. Book mode keeps the mask the
            // layout already has.
            binding.licenceMask.setMask("###-##-####-####-####-####-####", binding.licenceMask.rawText?.text)
        }
        // Input is upper-cased first and then passed through LicenceInputFilter.
        val filterArray = arrayOf<InputFilter>(InputFilter.AllCaps(), LicenceInputFilter())
        binding.licenceMask.filters = filterArray
    }

    override fun displayErrorDialog(message: String) {
        // A finishing activity shows no dialog, and the failure is not logged in that case.
        if (this.isFinishing) {
            return
        }
        DialogUtils.getInfoDialog(this, message).show()
        val params: ArrayMap<String, String> = ArrayMap(1)
        params["error"] = message
        mozaBookLogger.logInfo("activation_failed", params)

        analyticsUtil.sendEvent(
            "activation_failed",
            Pair.create("message", message)
        )
    }

    override fun displaySuccessDialog(message: String, bookId: String?) {
        // Success is logged and sent before the finishing check, so it is recorded even when no
        // dialog can appear.
        mozaBookLogger.logInfo("activation_succeeded", null)
        analyticsUtil.sendEvent("activation_succeeded")

        if (this.isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(Language.getLocalizedString("globals.ok")) { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // CLEAR_TOP brings back an existing DocumentSelectorActivity and clears the
                // activities above it, including this one.
                val intent = Intent(this, DocumentSelectorActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("activate_result", SUCCESS_ACTIVATION)
                if (bookId != null) {
                    intent.putExtra("activated_book_id", bookId)
                }
                startActivity(intent)
                finish()
            }
        }
        dialog = builder.create()
        dialog?.show()
    }

    /**
     * While a request runs, only the progress bar is visible, so the send and buy buttons cannot
     * be tapped.
     */
    override fun displayLoader() {
        binding.progressBar.visibility = View.VISIBLE
        binding.sendLicence.visibility = View.GONE
        binding.buyLicence.visibility = View.GONE
    }

    override fun hideLoader() {
        binding.progressBar.visibility = View.GONE
        binding.sendLicence.visibility = View.VISIBLE
        binding.buyLicence.visibility = View.VISIBLE
    }

    /**
     * Premium mode uses the premium shop URL and appends SID only if the URL lacks one. Book mode
     * prefers purchaseUrl and falls back to the general shop URL plus SID. The chosen URL reaches
     * WebViewActivity as home_url.
     */
    fun onWebShopClick() {
        val language = Language.getInstance()?.currentLocale!!.language
        val homeUrl: String
        if (type == TYPE_PREMIUM) {
            homeUrl = if (presenter.getBuyPremiumUrl(language).contains("SID")) {
                presenter.getBuyPremiumUrl(language)
            } else {
                presenter.getBuyPremiumUrl(language) + "&SID=" + loginRepository.phpSessionId
            }
        } else {
            homeUrl = if (purchaseUrl.isEmpty()) {
                presenter.getWebShopUrl(language) + "&SID=" + loginRepository.phpSessionId
            } else {
                purchaseUrl
            }
        }

        val startWebViewActivity = Intent(this, WebViewActivity::class.java)
        startWebViewActivity.putExtra("home_url", homeUrl)

        startActivity(startWebViewActivity)
    }

    fun sendLicence() {
        if (!NetworkConnectivity().isInternetAvailable(this)) {
            displayErrorDialog(Language.getLocalizedString("error.no.network"))
        }

        // Trim leading and trailing whitespace and control characters
        val text = binding.licenceMask.text.toString()
        // Scans forward to the first character above a space, then backward from the end to the
        // last such character. For "  AB\n" this gives startIndex 2 and endIndex 3, so licence is
        // "AB". All-whitespace or empty input leaves startIndex past endIndex and produces an
        // empty string.
        var startIndex = 0
        var endIndex = text.length - 1
        var startFound = false

        while (startIndex <= endIndex) {
            val index = if (!startFound) startIndex else endIndex
            val match = text[index] <= ' '
            if (!startFound) {
                if (!match) {
                    startFound = true
                } else {
                    startIndex++
                }
            } else {
                if (!match) {
                    break
                } else {
                    endIndex--
                }
            }
        }
        val licence = text.subSequence(startIndex, endIndex + 1).toString()
        if (licence.isEmpty()) {
            DialogUtils.getInfoDialog(this, Language.getLocalizedString("licence.error.no.licence")).show()
        }

        // The length check uses the mask's raw text, not the trimmed display text. It passes when
        // the raw length is exactly 16 or 25 or more: 20 fails, while 16 and 25 are sent.
        val rawLicense = binding.licenceMask.rawText!!
        if (rawLicense.length() != 16 && rawLicense.length() < 25) {
            DialogUtils.getInfoDialog(this, Language.getLocalizedString("licence.error.wrong")).show()
        } else {
            presenter.sendActivationCode(rawLicense.text, Utils.getAppInfo(this))
            // The trimmed display text is what gets logged, not the raw text.
            mozaBookLogger.logAction("click_button", "activate_book::%S", licence)
        }

        // A raw length from 12 to 20 switches the field to the four-by-four book mask and keeps
        // the raw text.
        val len = rawLicense.length()
        if (len in 12..20) {
            binding.licenceMask.setMask("####-####-####-####", rawLicense.text)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every destruction of this activity launches SplashActivity.
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    companion object {
        /**
         * Sent as the activate_result extra when activation succeeds.
         */
        const val SUCCESS_ACTIVATION = 1
        const val TYPE_BOOK = 1
        const val TYPE_PREMIUM = 2
        const val EXTRA_PURCHASE_URL = "extra_purchase_url"
        const val EXTRA_FORCE_PURCHASE_DISPLAY = "display_purchase_button"
        /**
         * Private, so callers set the type only through start and startForPremium.
         */
        private const val EXTRA_ACTIVATE_TYPE = "type"

        fun start(context: Context, displayPurchaseButton: Boolean) {
            start(context, TYPE_BOOK, displayPurchaseButton)
        }

        fun startForPremium(context: Context, displayPurchaseButton: Boolean) {
            start(context, TYPE_PREMIUM, displayPurchaseButton)
        }

        /**
         * Both public starters go through here; it sets the type and the purchase-button flag but
         * adds no purchase URL.
         */
        private fun start(context: Context, type: Int, displayPurchaseButton: Boolean) {
            val intent = Intent(context, ActivateActivity::class.java)
            intent.putExtra(EXTRA_ACTIVATE_TYPE, type)
            intent.putExtra(EXTRA_FORCE_PURCHASE_DISPLAY, displayPurchaseButton)
            context.startActivity(intent)
        }

        /**
         * Sets no type, so initParams falls back to TYPE_BOOK; the outcome returns to the caller
         * under requestCode.
         */
        fun startForResult(activity: AppCompatActivity, displayPurchaseButton: Boolean, requestCode: Int) {
            val startActivation = Intent(activity, ActivateActivity::class.java)
            startActivation.putExtra(EXTRA_FORCE_PURCHASE_DISPLAY, displayPurchaseButton)
            activity.startActivityForResult(startActivation, requestCode)
        }
    }
}
