/*
 * Wraps one inflated settings layout and exposes 43 of its child views as typed final fields, so
 * callers reach them without their own id lookups. Both inflate overloads inflate the layout
 * resource and hand the resulting root to bind, which is also the entry point for a root inflated
 * elsewhere. bind resolves every child id against that root in a fixed order and builds an
 * instance only when all are found; otherwise it throws and no binding exists. Once built, the
 * instance keeps the same view objects for its lifetime and never looks them up again.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

/**
 * Holds no state beyond the root and the child references set once in the constructor; all fields
 * are final, so a binding cannot be repointed at another view tree and each inflated root needs
 * its own call to bind.
 */
public final class MozabookSettingsViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; it is the view that
   * getRoot hands out and the tree the child fields below were found in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is paired with one R.id constant in bind; this one keeps the capitalised form of
   * its id as it stands.
   */
  @NonNull
  public final TextView DebugScreenMozabookId;

  @NonNull
  public final TextView androidId;

  @NonNull
  public final TextView bookletsRequestTime;

  @NonNull
  public final TextView booksRequestTime;

  @NonNull
  public final Button buttonCustomEndpoint;

  @NonNull
  public final Button buttonResetEndpoint;

  @NonNull
  public final TextView chromeVersion;

  @NonNull
  public final Button crashlyticsTestButton;

  @NonNull
  public final TextView deviceApi;

  @NonNull
  public final TextView deviceDensity;

  @NonNull
  public final TextView deviceDpi;

  @NonNull
  public final TextView deviceMake;

  @NonNull
  public final TextView deviceModel;

  @NonNull
  public final TextView deviceRelease;

  @NonNull
  public final TextView deviceResolution;

  /**
   * Typed as EditText rather than TextView; bind throws ClassCastException on the assignment if
   * the view under et_custom_endpoint is not an EditText.
   */
  @NonNull
  public final EditText etCustomEndpoint;

  @NonNull
  public final TextView eventLogUploadDatetime;

  @NonNull
  public final Button forceUpdateBtn;

  @NonNull
  public final TextView gitBuildDate;

  @NonNull
  public final TextView gitSha;

  @NonNull
  public final TextView ipaddress;

  @NonNull
  public final TextView is401;

  @NonNull
  public final TextView isBigScreen;

  @NonNull
  public final TextView isRooted;

  @NonNull
  public final TextView licensesRequestTime;

  @NonNull
  public final TextView logFolderSizes;

  @NonNull
  public final TextView logUploadDatetime;

  /**
   * Its adapter and selection are not set anywhere in this class, so whatever fills the Spinner
   * must do so after bind returns.
   */
  @NonNull
  public final Spinner networkEndpoint;

  @NonNull
  public final TextView screenInches;

  @NonNull
  public final EditText sessionModifyInput;

  @NonNull
  public final Button showClassworkLog;

  @NonNull
  public final Button showErrorLog;

  @NonNull
  public final Button showLogFolder;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so the view under
   * R.id.toolbar must be that class or a subclass, or bind fails on the assignment.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCustomEndpoint;

  @NonNull
  public final TextView tvCustomSession;

  @NonNull
  public final Button updateAvailableBtn;

  @NonNull
  public final Button uploadEventLogs;

  @NonNull
  public final Button uploadLogs;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final Button webviewUpdateBtn;

  @NonNull
  public final TextView webviewVersion;

  /**
   * Only bind calls this, after every argument has passed its null check; the argument list there
   * must follow this parameter order exactly, since neighbouring parameters often share a type and
   * a swap would compile but put the wrong view in a field.
   */
  private MozabookSettingsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView DebugScreenMozabookId, @NonNull TextView androidId,
      @NonNull TextView bookletsRequestTime, @NonNull TextView booksRequestTime,
      @NonNull Button buttonCustomEndpoint, @NonNull Button buttonResetEndpoint,
      @NonNull TextView chromeVersion, @NonNull Button crashlyticsTestButton,
      @NonNull TextView deviceApi, @NonNull TextView deviceDensity, @NonNull TextView deviceDpi,
      @NonNull TextView deviceMake, @NonNull TextView deviceModel, @NonNull TextView deviceRelease,
      @NonNull TextView deviceResolution, @NonNull EditText etCustomEndpoint,
      @NonNull TextView eventLogUploadDatetime, @NonNull Button forceUpdateBtn,
      @NonNull TextView gitBuildDate, @NonNull TextView gitSha, @NonNull TextView ipaddress,
      @NonNull TextView is401, @NonNull TextView isBigScreen, @NonNull TextView isRooted,
      @NonNull TextView licensesRequestTime, @NonNull TextView logFolderSizes,
      @NonNull TextView logUploadDatetime, @NonNull Spinner networkEndpoint,
      @NonNull TextView screenInches, @NonNull EditText sessionModifyInput,
      @NonNull Button showClassworkLog, @NonNull Button showErrorLog, @NonNull Button showLogFolder,
      @NonNull Toolbar toolbar, @NonNull TextView tvCustomEndpoint, @NonNull TextView tvCustomSession,
      @NonNull Button updateAvailableBtn, @NonNull Button uploadEventLogs,
      @NonNull Button uploadLogs, @NonNull TextView versionCode, @NonNull TextView versionName,
      @NonNull Button webviewUpdateBtn, @NonNull TextView webviewVersion) {
    // Plain assignments with no copying or checks; each field refers to the very view object
    // inside the inflated tree, so changes made through a field show up in that tree.
    this.rootView = rootView;
    this.DebugScreenMozabookId = DebugScreenMozabookId;
    this.androidId = androidId;
    this.bookletsRequestTime = bookletsRequestTime;
    this.booksRequestTime = booksRequestTime;
    this.buttonCustomEndpoint = buttonCustomEndpoint;
    this.buttonResetEndpoint = buttonResetEndpoint;
    this.chromeVersion = chromeVersion;
    this.crashlyticsTestButton = crashlyticsTestButton;
    this.deviceApi = deviceApi;
    this.deviceDensity = deviceDensity;
    this.deviceDpi = deviceDpi;
    this.deviceMake = deviceMake;
    this.deviceModel = deviceModel;
    this.deviceRelease = deviceRelease;
    this.deviceResolution = deviceResolution;
    this.etCustomEndpoint = etCustomEndpoint;
    this.eventLogUploadDatetime = eventLogUploadDatetime;
    this.forceUpdateBtn = forceUpdateBtn;
    this.gitBuildDate = gitBuildDate;
    this.gitSha = gitSha;
    this.ipaddress = ipaddress;
    this.is401 = is401;
    this.isBigScreen = isBigScreen;
    this.isRooted = isRooted;
    this.licensesRequestTime = licensesRequestTime;
    this.logFolderSizes = logFolderSizes;
    this.logUploadDatetime = logUploadDatetime;
    this.networkEndpoint = networkEndpoint;
    this.screenInches = screenInches;
    this.sessionModifyInput = sessionModifyInput;
    this.showClassworkLog = showClassworkLog;
    this.showErrorLog = showErrorLog;
    this.showLogFolder = showLogFolder;
    this.toolbar = toolbar;
    this.tvCustomEndpoint = tvCustomEndpoint;
    this.tvCustomSession = tvCustomSession;
    this.updateAvailableBtn = updateAvailableBtn;
    this.uploadEventLogs = uploadEventLogs;
    this.uploadLogs = uploadLogs;
    this.versionCode = versionCode;
    this.versionName = versionName;
    this.webviewUpdateBtn = webviewUpdateBtn;
    this.webviewVersion = webviewVersion;
  }

  /**
   * Returns the root this instance was built from, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root then gets no LayoutParams from a parent,
   * so root layout attributes that need a parent are not applied until it is added somewhere.
   */
  @NonNull
  public static MozabookSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build LayoutParams for the root even though attachToRoot
   * is false; attachToParent true requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static MozabookSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout's own root, which bind needs; passing
    // true would return parent instead.
    View root = inflater.inflate(R.layout.mozabook_settings_view, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the root has already been added to
      // parent and stays there.
      parent.addView(root);
    }
    // bind is the only place child ids are resolved, so both inflate paths and outside callers
    // fail the same way when the layout lacks a view.
    return bind(root);
  }

  /**
   * Each child is found with ViewBindings.findChildViewById, which searches the root's children
   * and their descendants but returns null when rootView is not a ViewGroup, so a plain View root
   * fails on the first id. A match of the wrong class throws ClassCastException at its assignment
   * instead of the missing-view exception.
   */
  @NonNull
  public static MozabookSettingsViewBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the lookup.
    int id;
    // The labelled block lets any failed lookup jump to the error path below with id still holding
    // the id that was not found; because the block ends in a return, the code after it runs only
    // on failure.
    missingId: {
      // id is reassigned before each lookup so it always names the view being tried; for example,
      // if every view up to licenses_request_time resolves but logFolderSizes does not, id equals
      // R.id.logFolderSizes when the block is left.
      id = R.id.DebugScreenMozabookId;
      TextView DebugScreenMozabookId = ViewBindings.findChildViewById(rootView, id);
      if (DebugScreenMozabookId == null) {
        break missingId;
      }

      id = R.id.android_id;
      TextView androidId = ViewBindings.findChildViewById(rootView, id);
      if (androidId == null) {
        break missingId;
      }

      id = R.id.booklets_request_time;
      TextView bookletsRequestTime = ViewBindings.findChildViewById(rootView, id);
      if (bookletsRequestTime == null) {
        break missingId;
      }

      id = R.id.books_request_time;
      TextView booksRequestTime = ViewBindings.findChildViewById(rootView, id);
      if (booksRequestTime == null) {
        break missingId;
      }

      id = R.id.button_custom_endpoint;
      Button buttonCustomEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonCustomEndpoint == null) {
        break missingId;
      }

      id = R.id.button_reset_endpoint;
      Button buttonResetEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetEndpoint == null) {
        break missingId;
      }

      id = R.id.chromeVersion;
      TextView chromeVersion = ViewBindings.findChildViewById(rootView, id);
      if (chromeVersion == null) {
        break missingId;
      }

      id = R.id.crashlytics_test_button;
      Button crashlyticsTestButton = ViewBindings.findChildViewById(rootView, id);
      if (crashlyticsTestButton == null) {
        break missingId;
      }

      id = R.id.device_api;
      TextView deviceApi = ViewBindings.findChildViewById(rootView, id);
      if (deviceApi == null) {
        break missingId;
      }

      id = R.id.device_density;
      TextView deviceDensity = ViewBindings.findChildViewById(rootView, id);
      if (deviceDensity == null) {
        break missingId;
      }

      id = R.id.device_dpi;
      TextView deviceDpi = ViewBindings.findChildViewById(rootView, id);
      if (deviceDpi == null) {
        break missingId;
      }

      id = R.id.device_make;
      TextView deviceMake = ViewBindings.findChildViewById(rootView, id);
      if (deviceMake == null) {
        break missingId;
      }

      id = R.id.device_model;
      TextView deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.device_release;
      TextView deviceRelease = ViewBindings.findChildViewById(rootView, id);
      if (deviceRelease == null) {
        break missingId;
      }

      id = R.id.device_resolution;
      TextView deviceResolution = ViewBindings.findChildViewById(rootView, id);
      if (deviceResolution == null) {
        break missingId;
      }

      id = R.id.et_custom_endpoint;
      EditText etCustomEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (etCustomEndpoint == null) {
        break missingId;
      }

      id = R.id.event_log_upload_datetime;
      TextView eventLogUploadDatetime = ViewBindings.findChildViewById(rootView, id);
      if (eventLogUploadDatetime == null) {
        break missingId;
      }

      id = R.id.force_update_btn;
      Button forceUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateBtn == null) {
        break missingId;
      }

      id = R.id.git_build_date;
      TextView gitBuildDate = ViewBindings.findChildViewById(rootView, id);
      if (gitBuildDate == null) {
        break missingId;
      }

      id = R.id.git_sha;
      TextView gitSha = ViewBindings.findChildViewById(rootView, id);
      if (gitSha == null) {
        break missingId;
      }

      id = R.id.ipaddress;
      TextView ipaddress = ViewBindings.findChildViewById(rootView, id);
      if (ipaddress == null) {
        break missingId;
      }

      id = R.id.is401;
      TextView is401 = ViewBindings.findChildViewById(rootView, id);
      if (is401 == null) {
        break missingId;
      }

      id = R.id.isBigScreen;
      TextView isBigScreen = ViewBindings.findChildViewById(rootView, id);
      if (isBigScreen == null) {
        break missingId;
      }

      id = R.id.isRooted;
      TextView isRooted = ViewBindings.findChildViewById(rootView, id);
      if (isRooted == null) {
        break missingId;
      }

      id = R.id.licenses_request_time;
      TextView licensesRequestTime = ViewBindings.findChildViewById(rootView, id);
      if (licensesRequestTime == null) {
        break missingId;
      }

      id = R.id.logFolderSizes;
      TextView logFolderSizes = ViewBindings.findChildViewById(rootView, id);
      if (logFolderSizes == null) {
        break missingId;
      }

      id = R.id.log_upload_datetime;
      TextView logUploadDatetime = ViewBindings.findChildViewById(rootView, id);
      if (logUploadDatetime == null) {
        break missingId;
      }

      id = R.id.network_endpoint;
      Spinner networkEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (networkEndpoint == null) {
        break missingId;
      }

      id = R.id.screenInches;
      TextView screenInches = ViewBindings.findChildViewById(rootView, id);
      if (screenInches == null) {
        break missingId;
      }

      id = R.id.session_modify_input;
      EditText sessionModifyInput = ViewBindings.findChildViewById(rootView, id);
      if (sessionModifyInput == null) {
        break missingId;
      }

      id = R.id.show_classwork_log;
      Button showClassworkLog = ViewBindings.findChildViewById(rootView, id);
      if (showClassworkLog == null) {
        break missingId;
      }

      id = R.id.show_error_log;
      Button showErrorLog = ViewBindings.findChildViewById(rootView, id);
      if (showErrorLog == null) {
        break missingId;
      }

      id = R.id.show_log_folder;
      Button showLogFolder = ViewBindings.findChildViewById(rootView, id);
      if (showLogFolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_custom_endpoint;
      TextView tvCustomEndpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomEndpoint == null) {
        break missingId;
      }

      id = R.id.tv_custom_session;
      TextView tvCustomSession = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSession == null) {
        break missingId;
      }

      id = R.id.update_available_btn;
      Button updateAvailableBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateAvailableBtn == null) {
        break missingId;
      }

      id = R.id.upload_event_logs;
      Button uploadEventLogs = ViewBindings.findChildViewById(rootView, id);
      if (uploadEventLogs == null) {
        break missingId;
      }

      id = R.id.upload_logs;
      Button uploadLogs = ViewBindings.findChildViewById(rootView, id);
      if (uploadLogs == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.webview_update_btn;
      Button webviewUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (webviewUpdateBtn == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the constructor call.
      id = R.id.webviewVersion;
      TextView webviewVersion = ViewBindings.findChildViewById(rootView, id);
      if (webviewVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after all lookups succeed, so a root of the wrong type with every child present fails
      // here.
      return new MozabookSettingsViewBinding((ConstraintLayout) rootView, DebugScreenMozabookId,
          androidId, bookletsRequestTime, booksRequestTime, buttonCustomEndpoint,
          buttonResetEndpoint, chromeVersion, crashlyticsTestButton, deviceApi, deviceDensity,
          deviceDpi, deviceMake, deviceModel, deviceRelease, deviceResolution, etCustomEndpoint,
          eventLogUploadDatetime, forceUpdateBtn, gitBuildDate, gitSha, ipaddress, is401,
          isBigScreen, isRooted, licensesRequestTime, logFolderSizes, logUploadDatetime,
          networkEndpoint, screenInches, sessionModifyInput, showClassworkLog, showErrorLog,
          showLogFolder, toolbar, tvCustomEndpoint, tvCustomSession, updateAvailableBtn,
          uploadEventLogs, uploadLogs, versionCode, versionName, webviewUpdateBtn, webviewVersion);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, such
    // as package:id/version_code, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
