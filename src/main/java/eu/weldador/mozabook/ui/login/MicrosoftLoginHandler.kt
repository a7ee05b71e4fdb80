package eu.weldador.mozabook.ui.login

import androidx.appcompat.app.AppCompatActivity
import com.microsoft.graph.authentication.IAuthenticationProvider
import com.microsoft.graph.concurrency.ICallback
import com.microsoft.graph.core.ClientException
import com.microsoft.graph.http.IHttpRequest
import com.microsoft.graph.models.extensions.User
import com.microsoft.graph.requests.extensions.GraphServiceClient
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import eu.weldador.mozabook.R
import timber.log.Timber

/**
 * Wraps a single-account MSAL client and reports each sign-in outcome through the listener.
 */
class MicrosoftLoginHandler(
		private val activity: AppCompatActivity,
		private val listener: MicrosoftLoginListener) {
	private val scopes = arrayOf("User.Read")
	private var noCurrentAccount = false
	private var doReLogin = false
	private var microsoftClientApplication: ISingleAccountPublicClientApplication? = null

	/**
	 * Creation is asynchronous. Until onCreated runs, the client is null and signIn fails at once.
	 * A creation error is only logged, so in that case signIn always fails.
	 */
	init {

		// create a reusable instance of the microsoft client application at a predefined configuration (beware of calling the right overload!)
		PublicClientApplication.createSingleAccountPublicClientApplication(
				activity.applicationContext,
				R.raw.msal_auth_config,
				object :
						IPublicClientApplication.ISingleAccountApplicationCreatedListener {
					override fun onCreated(application: ISingleAccountPublicClientApplication) {
						microsoftClientApplication = application
					}

					override fun onError(exception: MsalException) {
						Timber.e(exception)
					}
				})
	}

	fun signIn() {
		when  {
			microsoftClientApplication == null -> {
				listener.onMicrosoftLoginFailed()
			}
			// This is set only after a "no_current_account" error and is never reset, so later
			// calls go straight to interactive sign-in.
			noCurrentAccount -> {
				// user has no active account so sign in immediately
				microsoftClientApplication?.signIn(activity, "", scopes, getAuthenticationCallback())
			}
			else -> {
				// retrieve a token interactively
				microsoftClientApplication?.acquireToken(activity, scopes, getAuthenticationCallback())
			}
		}
	}

	private fun getAuthenticationCallback(): AuthenticationCallback {
		return object : AuthenticationCallback {
			override fun onSuccess(authenticationResult: IAuthenticationResult) {
				/* Successfully got a token, use it to call a protected resource - MSGraph */
				getMicrosoftGraphUser(authenticationResult)
			}

			public override fun onError(exception: MsalException) {
				/* Failed to acquireToken */
				// Handle depending on the exception
				when (exception.errorCode) {
					"no_current_account" -> {
						// in this case we don't need to logout as no user has been logged in.
						noCurrentAccount = true
						// The retry goes to the signIn branch because the flag is now set, so this
						// error cannot trigger acquireToken again.
						signIn()
					}
					"invalid_parameter" -> {
						// logout needed
						doReLogin = true
						// With doReLogin set, a successful sign-out starts signIn again.
						signOut()
					}
					else -> activity.runOnUiThread {
						listener.onMicrosoftLoginFailed()
					}
				}
			}

			override fun onCancel() {
				/* User canceled the authentication */
				listener.onMicrosoftLoginCanceled()
			}
		}
	}

	private fun getMicrosoftGraphUser(authenticationResult: IAuthenticationResult) {
		val accessToken = authenticationResult.accessToken

		/* Use GraphServiceClient to retrieve the signed-in user from MSGraph. */
		GraphServiceClient
				.builder()
				.authenticationProvider(object : IAuthenticationProvider {
					override fun authenticateRequest(request: IHttpRequest) {
						// The token is captured once, and every request from this client sends it.
						request.addHeader("Authorization", "Bearer $accessToken")
					}
				}).buildClient()
				.me().buildRequest()[object : ICallback<User> {
			override fun success(user: User) {
				// fall back to the user principal name when no mail is set
				val email = user.mail ?: user.userPrincipalName
				// listener is called from the UI thread
				activity.runOnUiThread { listener.onMicrosoftLoginSucceed(user.id, email, user.displayName) }
			}

			// doReLogin is not set here, so the sign-out is not followed by another sign-in.
			override fun failure(ex: ClientException) {
				// sign out the user from the microsoft service
				signOut()
				activity.runOnUiThread { listener.onMicrosoftLoginFailed() }
			}
		}]
	}

	/**
	 * This does nothing when the client application was never created.
	 */
	private fun signOut() = microsoftClientApplication?.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {

		override fun onSignOut() {
			if (doReLogin) {
				doReLogin = false
				signIn()
			}
		}

		// The flag is cleared so that a later sign-out does not restart sign-in.
		override fun onError(exception: MsalException) {
			if (doReLogin) {
				doReLogin = false
			}

			activity.runOnUiThread { listener.onMicrosoftLoginFailed() }
		}
	})

	interface MicrosoftLoginListener {
		fun onMicrosoftLoginSucceed(id: String, email: String, name: String)
		fun onMicrosoftLoginCanceled()
		fun onMicrosoftLoginFailed()
	}
}
