/*
 * Scans QR codes with the camera and passes each accepted code to the presenter, which answers by
 * calling one of the view methods here to open a document, web page, login or classwork result.
 * onStart checks the camera permission and either shows the permission panel or calls
 * initQrReader. initQrReader waits for the container's layout, then creates, sizes and starts a
 * single reader view. onResume and onPause restart and stop the camera on that same instance. A
 * read is forwarded only when every corner point lies inside the on-screen decoder square, and
 * decoding and the camera are then stopped.
 */
package eu.weldador.mozabook.ui.qr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import eu.weldador.mozabook.data.demoqrpages.ExtraPage
import eu.weldador.mozabook.databinding.ActivityQrReaderBinding
import eu.weldador.mozabook.services.classwork.ServerInfo
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.webview.WebViewActivity
import eu.weldador.mozabook.utils.ExtraUtils
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.extension.isLandscape
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class QrReaderActivity : BaseActivity(), QrReaderView, QRCodeReaderView.OnQRCodeReadListener {

    @Inject
    lateinit var presenter: QrReaderPresenter

    private lateinit var binding: ActivityQrReaderBinding
    /**
     * Stays null until the first layout pass after the permission is granted, which is why the
     * lifecycle methods reach it through a safe call.
     */
    private var qrCodeReaderView: QRCodeReaderView? = null
    /**
     * Set to true only once the reader view exists, so onResume never tries to start a camera
     * before initQrReader has built one.
     */
    private var cameraEnabled: Boolean = false
    /**
     * parseText is reached only while this is false.
     */
    private var dataFound: Boolean = false
    private var exhibitionUser: Boolean = false

    override fun getScreenName(): String = "QRCodeReader"
    /**
     * Read from the "is_login" extra; when true, the toolbar shows the login title and the
     * presenter is told the user is not logged in.
     */
    private var isLogin: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked before inflating the layout, so a device without a camera finishes without ever
        // building the screen.
        if (!applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Toast.makeText(this, "Camera not found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        binding = ActivityQrReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val loginRepository = contextProvider.component.loginRepository()
        val user = loginRepository.currentUser
        // Requires the intent to carry extras; start puts EXTRA_EXHIBITION into every intent it
        // builds, so extras exist on that path.
        isLogin = intent.extras!!.getBoolean("is_login", false)
        // The scanner title is used only for a logged-in user outside login mode; any other case
        // shows the login title.
        if (user != null && !isLogin) {
            binding.include.toolbar.title = Language.getLocalizedString("qr.title")
        } else {
            binding.include.toolbar.title = Language.getLocalizedString("login.login")
        }
        binding.include.toolbar.setNavigationOnClickListener { finish() }

        val bundle = intent.extras
        if (bundle != null) {
            exhibitionUser = bundle.getBoolean(EXTRA_EXHIBITION, false)
        }

        val grantString = Language.getLocalizedString("permission.grant")
        binding.requestPermission.text = grantString

        presenter.attachView(this)

        // When no rationale should be shown, for example after the user chose not to be asked
        // again, a new request would return at once, so the app's system settings page is opened
        // instead.
        binding.requestPermission.setOnClickListener {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivityForResult(intent, REQUEST_PERMISSION_SETTING)
            } else {
                requestPermission()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Show the camera when the permission is granted, otherwise ask for it
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // initQrReader is also called from onRequestPermissionsResult, so it can run more than
            // once; the null check inside its listener keeps it to one reader view.
            initQrReader()
            binding.frame.visibility = View.VISIBLE
            binding.permissionContainer.visibility = View.GONE
        } else {
            requestPermission()
            binding.frame.visibility = View.GONE
            binding.permissionContainer.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

        if (cameraEnabled) {
            qrCodeReaderView?.setQRDecodingEnabled(true)
            startCamera()
        }
    }

    override fun onPause() {
        super.onPause()

        qrCodeReaderView?.stopCamera()
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
    }

    private fun initQrReader() {
        // Layout must finish before the container's width and height are known. The listener stays
        // registered and runs again on later layouts, but it does nothing once the view exists.
        binding.cameraViewContainer.viewTreeObserver.addOnGlobalLayoutListener {
            if (qrCodeReaderView == null) {
                cameraEnabled = true
                qrCodeReaderView = try {
                    QRCodeReaderView(this)
                } catch (e: Exception) {
                    Timber.e(e)
                    Toast.makeText(this, "Failed to open QR reader.", Toast.LENGTH_SHORT).show()
                    finish()
                    return@addOnGlobalLayoutListener
                }

                // Portrait uses a 3:4 frame based on the width: a container 720 wide gives 720 by
                // 959. Landscape uses the height: 600 high gives 780 by 600. The centred frame can
                // be larger than the container.
                var minWidth = binding.cameraViewContainer.width
                var minHeight = (1.333f * binding.cameraViewContainer.width).toInt()
                if (this.isLandscape()) {
                    minHeight = binding.cameraViewContainer.height
                    minWidth = (1.3f * binding.cameraViewContainer.height).toInt()
                }
                val params = FrameLayout.LayoutParams(
                    minWidth, minHeight
                )
                params.gravity = Gravity.CENTER
                // Index 0 places the camera view beneath the container's other children, such as
                // the overlay.
                binding.cameraViewContainer.addView(qrCodeReaderView, 0, params)

                qrCodeReaderView!!.setOnQRCodeReadListener(this@QrReaderActivity)
                qrCodeReaderView!!.setQRDecodingEnabled(true)
                qrCodeReaderView!!.setAutofocusInterval(2000L)
                qrCodeReaderView!!.setTorchEnabled(true)
                qrCodeReaderView!!.setBackCamera()
                qrCodeReaderView!!.setVisibility(View.VISIBLE)

                // Starts the camera straight after creation, because onResume may already have run
                // before the view existed.
                if (cameraEnabled) {
                    startCamera()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is checked, because only the camera permission is requested.
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initQrReader()
            binding.frame.visibility = View.VISIBLE
            binding.permissionContainer.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On return from the settings page with RESULT_OK, the permission is requested again, and
        // onRequestPermissionsResult then shows the camera.
        if (requestCode == REQUEST_PERMISSION_SETTING && resultCode == RESULT_OK) {
            requestPermission()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onQRCodeRead(text: String, points: Array<PointF>) {
        // Accept the code only when all of its corners lie inside the decoder square.

        val rect = Rect()
        // The square is in window coordinates while the points are relative to the reader view, so
        // the loop below adds the view's offset on one axis.
        binding.decoderSquare.getGlobalVisibleRect(rect)

        val landscape = this.isLandscape()

        for (point in points) {
            var fromLeft = point.x.toInt()
            var fromTop = point.y.toInt()

            // The frame overflows horizontally in landscape and vertically in portrait, so only
            // that axis is shifted. For example, in portrait a point with y 100 and a view top of
            // -120 gives 100 + (-120) = -20.
            if (landscape) {
                fromLeft += qrCodeReaderView!!.left.toFloat().toInt()
            } else {
                fromTop += qrCodeReaderView!!.top.toFloat().toInt()
            }
            // One corner outside the square drops the whole read, and decoding simply goes on with
            // later frames.
            if (!rect.contains(
                    fromLeft,
                    fromTop
                )
            ) return
        }

        if (!dataFound) {
            // Decoding is turned off first so that no further frames produce reads while the
            // presenter handles this one.
            qrCodeReaderView!!.setQRDecodingEnabled(false)
            qrCodeReaderView!!.stopCamera()
            parseText(text)
        }
    }

    private fun parseText(text: String) {
        // Passes the raw text, the current language code in upper case, and a flag that is true
        // only for a logged-in user outside login mode.
        presenter.parseQrCode(text, Language.instance!!.currentLanguage.uppercase(Locale.getDefault()), contextProvider.component.loginRepository().currentUser != null && !isLogin)
        qrCodeReaderView!!.stopCamera()
    }

    private fun startCamera() {
        try {
            qrCodeReaderView!!.startCamera()
        } catch (e: Exception) {
            Timber.e(e)
            finish()
        }
    }

    /**
     * Return result for Classwork to the calling activity.
     */
    override fun joinClasswork(serverInfo: ServerInfo) {
        // Only the "classwork_join_from_qr" flag is returned with RESULT_OK. loginToJoinClasswork
        // returns the same flag with RESULT_CANCELED, and the two results are distinguished by the
        // result code.
        val data = Intent()
        data.putExtra("classwork_join_from_qr", true)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun openExtraFromQrList(extraPage: ExtraPage) {
        val intent = Intent(this, DocumentSelectorActivity::class.java)
        // CLEAR_TOP reuses a DocumentSelectorActivity already in the task and removes the screens
        // above it, and the intent carries the page details.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("demo_link_found", true)
        intent.putExtra("qr_editor_id", extraPage.editorId)
        intent.putExtra("qr_lexikon_id", extraPage.lexikonId)
        intent.putExtra("qr_page", extraPage.page.toInt())
        intent.putExtra("qr_ms_code", extraPage.msCode)
        startActivity(intent)
        finish()
    }

    override fun openExtraFromQr(bookCodeSegment: String, page: Int, lexikonId: String) {
        val intent = Intent(this, DocumentSelectorActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("mozalink_found", true)
        intent.putExtra("book_qr_code_from_qr", bookCodeSegment)
        intent.putExtra("page_from_qr", page)
        intent.putExtra("extra_id", lexikonId)
        startActivity(intent)
        finish()
    }

    override fun openWebLink(url: String) {
        ExtraUtils.openWebLinkExtra(this, url)
        finish()
    }

    override fun openLicenseWebLink(code: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        // The code is sent prefixed with "code" under the "home_url" key.
        intent.putExtra("home_url", "code$code")
        startActivity(intent)
        finish()
    }

    override fun displayError() {
        val errorMsg = Language.getLocalizedString("content.display.not.supported")
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
        finish()
    }

    override fun loginToJoinClasswork() {
        val data = Intent()
        data.putExtra("classwork_join_from_qr", true)
        setResult(RESULT_CANCELED, data)
        finish()
    }

    /**
     * This is the only route that does not call finish, so the scanner stays on the back stack
     * under the login screen.
     */
    override fun openLogin(token: String) {
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("usertoken", token)
        startActivity(intent)
    }

    companion object {
        private const val EXTRA_EXHIBITION = "extra_exhibition_user"
        /**
         * Separate request codes keep the permission dialog result apart from the settings screen
         * result.
         */
        private const val CAMERA_PERMISSION_REQUEST = 1117
        private const val REQUEST_PERMISSION_SETTING = 1118

        /**
         * JvmOverloads lets Java callers omit exhibitionUser. Starting for a result lets the
         * classwork methods return their result to the calling activity.
         */
        @JvmOverloads
        fun start(activity: Activity, requestCode: Int, exhibitionUser: Boolean = false) {
            val intent = Intent(activity, QrReaderActivity::class.java)
            intent.putExtra(EXTRA_EXHIBITION, exhibitionUser)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
