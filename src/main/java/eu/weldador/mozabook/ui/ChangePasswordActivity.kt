/*
 * Reads the three password fields when the send button is tapped and checks them locally. It then
 * sends them to the API on the io scheduler and handles the reply on the ui scheduler. The send
 * button stays disabled from the moment the request starts until a reply or an error arrives.
 * Every outcome is reported through displayMessage.
 */
package eu.weldador.mozabook.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import eu.weldador.mozabook.beans.ChangePasswordResponse
import eu.weldador.mozabook.beans.User
import eu.weldador.mozabook.databinding.ActivityChangePasswordBinding
import eu.weldador.mozabook.observables.NetworkConnectivity
import eu.weldador.mozabook.ui.views.ClearableEditText
import eu.weldador.mozabook.utils.DialogUtils
import eu.weldador.mozabook.utils.Language
import timber.log.Timber

/**
 * Changes the logged-in user's password on the server: the old password once, the new one twice.
 * The new password is checked here first as User.validatePassword describes.
 */
class ChangePasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityChangePasswordBinding

    /**
     * Assigned from the binding in onCreate; reading any of them before that throws.
     */
    lateinit var toolbar: Toolbar
    lateinit var oldPasswordEt: ClearableEditText
    lateinit var newPasswordEt: ClearableEditText
    lateinit var newPasswordConfEt: ClearableEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar = binding.toolbarLayout.toolbar
        oldPasswordEt = binding.oldPass
        newPasswordEt = binding.newPass
        newPasswordConfEt = binding.newPassRe

        toolbar.title = Language.getLocalizedString("account.change.password")
        toolbar.setNavigationOnClickListener { finish() }
        // The send button runs changePassword with itself as the view.
        binding.sendPass.setOnClickListener { changePassword(it) }
    }

    override fun getScreenName(): String = "ChangePassword"

    fun changePassword(view: View) {
        closeKeyboard(view)
        val oldPassword = oldPasswordEt.text.toString()
        val newPassword = newPasswordEt.text.toString()
        val newPasswordConf = newPasswordConfEt.text.toString()

        // The checks run in a fixed order and stop at the first failure, so at most one field
        // shows an error and nothing is sent.
        if (oldPassword.isEmpty()) {
            oldPasswordEt.error = Language.getLocalizedString("login.error.password.empty")
            return
        }
        // validatePassword returns an empty string for an acceptable password and otherwise a
        // message, which is shown as the field's error.
        val passwordError = User.validatePassword(newPassword)
        if (passwordError.isNotEmpty()) {
            newPasswordEt.error = passwordError
            return
        }
        if (newPassword != newPasswordConf) {
            newPasswordConfEt.error = Language.getLocalizedString("changepassword.password.not.equals")
            return
        }
        // With no connection, a dialog says so and the form stays open.
        if (!NetworkConnectivity().isInternetAvailable(this)) {
            displayMessage(Language.getLocalizedString("error.no.network"), false)
            return
        }

        // Disabled so that a second tap cannot send again while the request runs; both the reply
        // path and the error path enable it again.
        binding.sendPass.isEnabled = false
        mozaBookLogger.logInteraction("click_button", this, "change_password")
        // The safe call builds and subscribes the request only when disposables is non-null.
        disposables?.add(api.changePassword(oldPassword, newPassword, newPasswordConf)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ response -> onChangePasswordResponse(response) }, { error ->
                    Timber.e(error)
                    binding.sendPass.isEnabled = true
                    displayMessage(Language.getLocalizedString("error.general"), false)
                }))
    }

    private fun onChangePasswordResponse(response: ChangePasswordResponse) {
        binding.sendPass.isEnabled = true
        if (response.success) {
            mozaBookLogger.log("change_password", "success", "true")
            displayMessage(Language.getLocalizedString("changepassword.success"), true)
        } else {
            mozaBookLogger.log("change_password", "error", response.error)
            // On failure, "network_error" and an empty error both map to the general message; any
            // other value is looked up as a translation key.
            val message = when (response.error) {
                "network_error" -> Language.getLocalizedString("error.general")
                "" -> Language.getLocalizedString("error.general")
                // The server names the error with a translation key.
                else -> Language.getLocalizedString(response.error)
            }
            displayMessage(message, false)
        }
    }

    private fun displayMessage(message: String, finishAfter: Boolean) {
        // No dialog is shown on an activity that is already finishing.
        if (isFinishing) return
        // Only a successful change passes finishAfter as true, so only then does the dialog's
        // callback close the screen.
        val dialog = DialogUtils.getInfoDialog(this, message) { _, _ ->
            if (finishAfter) finish()
        }
        dialog.show()
    }
}
