package eu.weldador.mozabook.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.login.model.LoggedInUser;
import eu.weldador.mozabook.data.properties.AppProperties;
import eu.weldador.mozabook.domain.qr.GetQrCodeListUseCase;
import eu.weldador.mozabook.net.entities.AuthResponse;
import eu.weldador.mozabook.services.ToolsService;
import eu.weldador.mozabook.ui.BaseActivity;
import eu.weldador.mozabook.ui.login.LoginActivity;
import eu.weldador.mozabook.ui.warning.WarningActivity;
import eu.weldador.mozabook.ui.webview.WebViewActivity;
import eu.weldador.mozabook.utils.Activities;
import eu.weldador.mozabook.utils.ActivityUtils;
import eu.weldador.mozabook.utils.DialogUtils;
import eu.weldador.mozabook.utils.FileUtils;
import eu.weldador.mozabook.utils.Language;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;
import eu.weldador.mozabook.workers.RxEventLogUploadWithEndpointsWorker;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * First screen of the app; it has no layout, only its theme (AppTheme_Splash). It reads the link
 * it was started with, loads the config from the server through the presenter, then either offers
 * or forces an update, or logs the saved user in, refreshes the tool list and opens the publication
 * list. Without a saved user it opens the login screen.
 *
 * Links it understands:
 * - mozabook://classwork/join?ip=..&port=..&classwork_id=..&protocol_version=..&classwork_name=..
 *   stores the classroom to join;
 * - a link with login_token (and user_id), or a login card's link .../qrlogin/login?token=..,
 *   logs in with that token instead of the saved user;
 * - a link with server_id and domain switches to that server before the config is loaded;
 * - the social login's return, mozabookandroid://login?result=.., goes on to the login screen.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    /**
     * The last splash screen created. It is kept after the screen finishes: the device licence
     * requests store their result through its preferences (MozaWebApi) and the login and
     * auto-login start the event log worker through it.
     */
    @Nullable
    public static SplashActivity instance;

    /**
     * True when the smallest screen width is at least 600dp; set when the splash screen is
     * created.
     */
    public static boolean isBigScreen;

    /**
     * Installed versions older than this one may have left 3D scenes that the current viewer
     * can no longer open; the warning screen tells the user they will be deleted.
     */
    static final String OLD_3D_SCENES_VERSION = "1.5.3";

    private static final String PREF_FILE_MOZABOOK = "MOZABOOK";
    private static final String PREF_DEVICE_LICENCE = "DeviceLicence";
    private static final String EVENTLOG_WORK_NAME = "eventlog_upload_worker";
    private static final int RC_LEGAL_NOTICE = 2001;

    @Inject
    SplashPresenter presenter;

    @Inject
    GetQrCodeListUseCase getQrCodeListUseCase;

    @Inject
    AppProperties appProperties;

    @Inject
    ClassworkServerPreferences classworkServerPreferences;

    @Inject
    BaseSchedulerProvider schedulers;

    private boolean isUpdateMandatory = false;

    private boolean showOld3DScenesWarning = false;

    @Nullable
    private String loginToken;

    @Nullable
    private String loginTokenUserId;

    @Nullable
    private Uri loginResultLink;

    public static boolean isBigScreen() {
        return isBigScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        isBigScreen = getResources().getConfiguration().smallestScreenWidthDp >= 600;

        presenter.attachView(this);
        // Read before logAppInstallOrUpdate stores the current version as the previous one.
        showOld3DScenesWarning = presenter.shouldCheck3DExtras(OLD_3D_SCENES_VERSION);
        presenter.logAppInstallOrUpdate();

        boolean blockServerChange = readStartLink(getIntent().getData());
        presenter.init(blockServerChange);
    }

    /**
     * Returns true when the link named the server to use, so the config may not switch it.
     */
    private boolean readStartLink(@Nullable Uri data) {
        if (data == null || data.isOpaque()) return false;
        String link = data.toString();
        Timber.i("start link: %s", link);

        if ("classwork".equals(data.getHost())) {
            presenter.saveClassworkServerInfo(link);
            return false;
        }

        if ("login".equals(data.getHost()) && data.getQueryParameter("result") != null) {
            loginResultLink = data;
            return false;
        }

        boolean serverGiven = false;
        String serverId = data.getQueryParameter("server_id");
        String domain = data.getQueryParameter("domain");
        if (serverId != null && domain != null) {
            presenter.changeServerPreferences(serverId, domain);
            serverGiven = true;
        }

        String token = data.getQueryParameter("login_token");
        if (token == null) token = data.getQueryParameter("token");
        if (token != null && !token.isEmpty()) {
            loginToken = token;
            loginTokenUserId = data.getQueryParameter("user_id");
        }
        return serverGiven;
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return "Splash";
    }

    /**
     * Schedules the upload of the event logs to the servers the log endpoints name; an already
     * scheduled upload is kept.
     */
    public void startEventlogWorker() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(
                RxEventLogUploadWithEndpointsWorker.class, 1, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build();
        WorkManager.getInstance(getApplicationContext())
                .enqueueUniquePeriodicWork(EVENTLOG_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    private String getAndroidId() {
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : "";
    }

    private String getDeviceLicence() {
        SharedPreferences preferences = getSharedPreferences(PREF_FILE_MOZABOOK, Context.MODE_PRIVATE);
        String licence = preferences.getString(PREF_DEVICE_LICENCE, "");
        return licence != null ? licence : "";
    }

    @Override
    public void checkLogin() {
        if (loginResultLink != null) {
            startLoginActivity();
        } else if (loginToken != null) {
            String token = loginToken;
            loginToken = null;
            presenter.loginWithToken(token, loginTokenUserId != null ? loginTokenUserId : "",
                    getAndroidId(), getDeviceLicence());
        } else {
            presenter.checkLogin(isConnectedToNetwork(), getAndroidId(), getDeviceLicence());
        }
    }

    @Override
    public void finishAfterSuccessLogin(LoggedInUser user) {
        mozaBookLogger.logUserInfo(user);
        analyticsUtil.setUserData(user);
        getContextProvider().logUser(user.getUsername(), user.getFullName());
        startService(new Intent(this, ToolsService.class).putExtra(ToolsService.EXTRA_UPDATE_TOOLS, ""));

        if (showOld3DScenesWarning) {
            startActivity(new Intent(this, WarningActivity.class));
            finish();
        } else {
            Activities.PublicationSelector.INSTANCE.startAsNewTask(this);
            finish();
        }
    }

    @Override
    public void finishAfterSuccessLogin(LoggedInUser user, @Nullable AuthResponse.RecentlyOpened recentlyOpened) {
        if (recentlyOpened != null) {
            FileUtils.INSTANCE.updateRecentlyOpenedBookList(this, recentlyOpened.getBookList(),
                    user.getUsername(), true);
        }
        finishAfterSuccessLogin(user);
    }

    @Override
    public void startUpdateActivity(boolean isUpdateMandatory) {
        this.isUpdateMandatory = isUpdateMandatory;
        if (isUpdateMandatory) {
            Activities.Update.INSTANCE.startForceUpdate(this, false);
        } else {
            Activities.Update.INSTANCE.startUpdate(this, false);
        }
    }

    /**
     * "Update" opens the store. "Later" goes on to the login unless the update is mandatory, in
     * which case the app closes. An accepted legal notice goes on logged in; a declined or
     * cancelled (Back) one logs out to the login screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_LEGAL_NOTICE) {
            if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("accepted", false)) {
                finishAfterSuccessLogin(presenter.getCurrentUser());
            } else {
                presenter.logout();
                startLoginActivity();
            }
            return;
        }
        if (requestCode != Activities.Update.RC_UPDATE_ACTIVITY) return;

        if (resultCode == Activity.RESULT_OK) {
            ActivityUtils.openInStore(this, getPackageName());
            finish();
        } else if (isUpdateMandatory) {
            finish();
        } else {
            checkLogin();
        }
    }

    @Override
    public void startLoginActivity() {
        startActivity(LoginActivity.getStartIntent(this).setData(loginResultLink));
        finish();
    }

    @Override
    public void logEvent(String type, @Nullable String data) {
        mozaBookLogger.logEvent(type, data);
    }

    @Override
    public void finishWithError(Throwable throwable) {
        Timber.e(throwable);
        mozaBookLogger.logError("splash", throwable.getMessage());
        startLoginActivity();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * After the dialog the saved user is logged in as far as it can be without the server.
     */
    @Override
    public void displayErrorDialog(String langKey) {
        if (isFinishing()) return;
        DialogUtils.INSTANCE.getInfoDialog(this, Language.getLocalizedString(langKey),
                (dialog, which) -> checkLogin()).show();
    }

    @Override
    public void sendRecentlyOpenedUpdate() {
        FileUtils.INSTANCE.sendRecentlyOpenedUpdate(this, loginRepository, mozaBookLogger, api);
    }

    @Override
    public void displayLegalNotice(String url) {
        startActivityForResult(WebViewActivity.Companion.starter(this, url, WebViewActivity.TYPE_LEGAL_NOTICE), RC_LEGAL_NOTICE);
    }
}
