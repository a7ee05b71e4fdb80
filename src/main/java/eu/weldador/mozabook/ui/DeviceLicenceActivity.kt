/*
 * Lets the user enter a device licence or remove the one stored in the MOZABOOK shared
 * preferences. onCreate reads the stored licence and its deadline. If the licence is present and
 * the current date string sorts before the deadline's first ten characters, it shows remove mode
 * with the saved code loaded into the hidden mask field; otherwise it shows entry mode. Both
 * buttons check connectivity and a non-empty field, reformat the raw input with applyMask, reject
 * raw input of 24 characters or fewer, and then call the api. Removal first asks for confirmation,
 * then clears the licence on the main server and, when its URL differs, on the base server too.
 */
package eu.weldador.mozabook.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.collection.ArrayMap
import androidx.core.util.Pair
import eu.weldador.mozabook.R
import eu.weldador.mozabook.databinding.ActivityDeviceLicenceBinding
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.ui.views.MaskedEditText
import eu.weldador.mozabook.utils.DateUtils.formatDateToString
import eu.weldador.mozabook.utils.DateUtils.getLocalizedDateTime
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Language.Companion.getLocalizedString
import eu.weldador.mozabook.utils.LicenceInputFilter
import eu.weldador.mozabook.utils.Utils.getAppInfo

class DeviceLicenceActivity : BaseActivity() {
    private lateinit var binding: ActivityDeviceLicenceBinding
    /**
     * Name of the shared preferences file that holds the DeviceLicence and DeviceLicenceDeadLine
     * keys read in onCreate.
     */
    private val sharedPrefFile = "MOZABOOK"
    override fun getScreenName(): String = "DeviceLicence"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeviceLicenceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //MaskedEditText
        val licenceEditText = findViewById<MaskedEditText>(R.id.licence_mask)!!
        // The mask has 31 placeholder characters in groups of 3, 2, 4, 4, 4, 4, 4 and 6, which is
        // the same layout applyMask builds from a 31-character raw code.
        licenceEditText.setMask("###-##-####-####-####-####-####-######", licenceEditText.rawText?.text)
        // Input is upper-cased first and then passed through LicenceInputFilter.
        licenceEditText.filters = arrayOf<InputFilter>(InputFilter.AllCaps(), LicenceInputFilter())
        // Pressing Done on the keyboard acts like tapping the send button. The listener returns
        // performClick's result, and returns false for other actions so their default handling
        // still runs.
        licenceEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.sendLicence.performClick()
            } else false
        }
        var canRemoveLicence = false
        val settings = getSharedPreferences(sharedPrefFile, MODE_PRIVATE)
        // Missing keys fall back to an empty string, which the check below treats as no stored
        // licence.
        val deviceLicence = settings.getString("DeviceLicence", "").toString()
        val licenceDeadline = settings.getString("DeviceLicenceDeadLine", "").toString()
        // The field starts empty and is only filled when a stored licence is still within its
        // deadline, so an expired licence opens entry mode.
        licenceEditText.setText("")
        if (deviceLicence.isNotEmpty() && licenceDeadline.isNotEmpty()) {
            val currentDate = formatDateToString(6, null)
            // The comparison is on strings, so both sides must share one sortable date layout; a
            // current date equal to the deadline counts as expired.
            if (currentDate.compareTo(licenceDeadline.substring(0, 10)) < 0) {
                licenceEditText.setText(deviceLicence)
                canRemoveLicence = true
            }
        }
        // The localized text holds a literal backslash-n, and turning it into %n lets
        // String.format emit a line separator.
        val activateText: String = getLocalizedString("devicelicence.activate.description").replace("\\n", "%n")
        binding.activateText.text = String.format(activateText)
        val deactivateText: String = getLocalizedString("devicelicence.deactivate.description").replace("\\n", "%n")
        // A deadline of ten characters or fewer shows a question mark in place of a localized
        // date.
        if (licenceDeadline.length > 10) {
            binding.deactivateText.text = String.format(deactivateText, getLocalizedDateTime(licenceDeadline, Language.instance!!.currentLanguage))
        } else {
            binding.deactivateText.text = String.format(deactivateText, "?")
        }
        // Remove mode hides the mask field, but the field still holds the saved licence that the
        // remove button reads.
        if (canRemoveLicence) {
            binding.includedToolbar.toolbar.title = getLocalizedString("devicelicence.activate.remove.code")
            binding.activateText.visibility = View.GONE
            binding.licenceMask.visibility = View.GONE
            binding.sendLicence.visibility = View.GONE
            binding.deactivateText.visibility = View.VISIBLE
            binding.removeLicence.visibility = View.VISIBLE
        } else {
            binding.includedToolbar.toolbar.title = getLocalizedString("devicelicence.activate.new.code")
            binding.activateText.visibility = View.VISIBLE
            binding.licenceMask.visibility = View.VISIBLE
            binding.sendLicence.visibility = View.VISIBLE
            binding.deactivateText.visibility = View.GONE
            binding.removeLicence.visibility = View.GONE
        }
        binding.includedToolbar.toolbar.setNavigationOnClickListener { finish() }
        binding.sendLicence.setOnClickListener {
            if (!NetworkConnectivity().isInternetAvailable(this@DeviceLicenceActivity)) {
                displayErrorDialog(getLocalizedString("error.no.network"))
                return@setOnClickListener
            }

            // Trimming drops spaces and any control characters below the space code.
            val licence: String = licenceEditText.text.toString().trim { it <= ' ' }
            if (licence.isEmpty()) {
                DialogUtils.getInfoDialog(this@DeviceLicenceActivity, getLocalizedString("licence.error.no.licence")).show()
                return@setOnClickListener
            }
            // The server gets applyMask's reformatting of the raw text, not the masked field text.
            // The length check uses the raw length, so input of 24 characters or fewer is rejected
            // before any request is made.
            val rawLicence = licenceEditText.rawText!!
            val rawLicense = rawLicence.text
            val maskedLicense = applyMask(rawLicense)
            if (rawLicense.length <= 24) {
                DialogUtils.getInfoDialog(this@DeviceLicenceActivity, getLocalizedString("licence.error.wrong")).show()
                return@setOnClickListener
            }
            api.sendDeviceLicence(
                this@DeviceLicenceActivity,
                maskedLicense,
                getAppInfo(this@DeviceLicenceActivity),
                licenceEditText
            ) {
                val dialog = DialogUtils.getInfoDialog(this@DeviceLicenceActivity, getLocalizedString("devicelicence.activate.ok")) { _, _ ->
                    finish()
                }
                // Back presses and outside taps cannot dismiss this dialog, so the activity only
                // closes through its button.
                dialog.setCancelable(false)
                dialog.show()
            }
            // This log line runs as soon as sendDeviceLicence returns and does not wait for the
            // callback.
            mozaBookLogger.logAction("click_button", "sent device licence::%S", licence)
        }


        binding.removeLicence.setOnClickListener {
            if (!NetworkConnectivity().isInternetAvailable(this@DeviceLicenceActivity)) {
                displayErrorDialog(getLocalizedString("error.no.network"))
                return@setOnClickListener
            }
            // In remove mode this text is the saved licence placed in the hidden field during
            // setup.
            val licence = licenceEditText.text.toString().trim { it <= ' ' }
            if (licence.isEmpty()) {
                DialogUtils.getInfoDialog(this@DeviceLicenceActivity, getLocalizedString("licence.error.no.licence")).show()
                return@setOnClickListener
            }
            // A removal request is only sent after the user confirms in this dialog.
            val alertDialog = AlertDialog.Builder(this@DeviceLicenceActivity)
            alertDialog.setTitle(getLocalizedString("devicelicence.activate.remove.code"))
            alertDialog.setMessage(getLocalizedString("devicelicence.deactivate.confirm"))
            alertDialog.setPositiveButton(getLocalizedString("devicelicence.activate.clear")) { dialogInterface: DialogInterface, _: Int ->
                val rawLicence = licenceEditText.rawText!!
                val maskedLicence = applyMask(rawLicence.text)
                if (rawLicence.text.length <= 24) {
                    DialogUtils.getInfoDialog(this@DeviceLicenceActivity, getLocalizedString("licence.error.wrong")).show()
                    dialogInterface.cancel()
                    return@setPositiveButton
                }
                // The licence is removed from the main server first. The success dialog only
                // appears from the innermost callback, which runs after the base server has also
                // been cleared whenever its URL differs from the main one.
                api.removeDeviceLicenceFromMain(
                    this@DeviceLicenceActivity,
                    maskedLicence,
                    getAppInfo(this@DeviceLicenceActivity)
                ) {
                    if (api.getMainUrl() != api.getBaseUrl()) {
                        api.removeDeviceLicenceFromBase(
                            this@DeviceLicenceActivity,
                            maskedLicence,
                            getAppInfo(this@DeviceLicenceActivity)
                        ) {
                            val dialog = DialogUtils.getInfoDialog(this@DeviceLicenceActivity, getLocalizedString("devicelicence.deactivate.ok")) { _, _ ->
                                finish()
                            }
                            dialog.setCancelable(false)
                            dialog.show()
                        }
                    } else {
                        val dialog = DialogUtils.getInfoDialog(this@DeviceLicenceActivity, getLocalizedString("devicelicence.deactivate.ok")) { _, _ ->
                            finish()
                        }
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
                mozaBookLogger.logAction("click_button", "remove device licence::%S", licence)
                // The confirmation dialog closes as soon as the request is issued, while the
                // result dialog comes later from the callback.
                dialogInterface.cancel()
            }
            alertDialog.setNegativeButton(getLocalizedString("devicelicence.activate.cancel")) { dialogInterface: DialogInterface, _: Int -> dialogInterface.cancel() }
            alertDialog.create().show()
        }
    }

    /**
     * A 16-character input becomes four dash-separated groups of four; for example,
     * ABCDEFGHIJKLMNOP gives ABCD-EFGH-IJKL-MNOP. Any other length gets a dash before indices 3,
     * 5, 9, 13, 17, 21 and 25. A 31-character code therefore becomes groups of 3, 2, 4, 4, 4, 4, 4
     * and 6, and a shorter code simply stops after its last character.
     */
    fun applyMask(rawLicense: String): String {
        return if (rawLicense.length == 16) {
            "${rawLicense.substring(0, 4)}-${rawLicense.substring(4, 8)}-${rawLicense.substring(8, 12)}-${rawLicense.substring(12, 16)}"
        } else {
            buildString {
                for (i in rawLicense.indices) {
                    if (i == 3 ||
                        i == 5 ||
                        i == 9 ||
                        i == 13 ||
                        i == 17 ||
                        i == 21 ||
                        i == 25
                    ) {
                        append("-")
                    }
                    append(rawLicense[i])
                }
            }
        }
    }

    /**
     * Shows the message, logs it as activation_failed and sends the same analytics event. When the
     * activity is finishing, it does none of these.
     */
    fun displayErrorDialog(message: String) {
        if (isFinishing)
            return
        DialogUtils.getInfoDialog(this, message).show()
        // Sized for the single error entry added below.
        val errorMap: MutableMap<String, String> = ArrayMap(1)
        errorMap["error"] = message
        mozaBookLogger.logInfo("activation_failed", errorMap)
        analyticsUtil.sendEvent("activation_failed", Pair.create("message", message))
    }
}
