/*
 * Binds MozaBookSettingsView's child views to its fields with ButterKnife and routes three click
 * targets to its methods, then undoes both on unbind. Unlike the activity bindings, the
 * one-argument constructor uses the view itself as the search root, so only views inside the
 * settings view are found. Nineteen fields get typed lookups. Three ids, for the classwork log,
 * the error log and the event log upload, get only a click listener, and their views are kept in
 * this binding's fields so unbind can remove the listeners.
 */
package eu.weldador.mozabook.ui.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public final class MozaBookSettingsView_ViewBinding implements Unbinder {
  private MozaBookSettingsView target;

  private View showClassworkLogView;

  private View showErrorLogView;

  private View uploadEventLogsView;

  public MozaBookSettingsView_ViewBinding(MozaBookSettingsView target) {
    // The settings view is itself a View, so it is passed as both the target and the root to
    // search.
    this(target, target);
  }

  public MozaBookSettingsView_ViewBinding(final MozaBookSettingsView target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing or the view is of another type, so a layout change
    // that drops or retypes any of these ids fails at bind time rather than later.
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    target.gitSha = Utils.findRequiredViewAsType(source, R.id.git_sha, "field 'gitSha'", TextView.class);
    target.gitBuildDate = Utils.findRequiredViewAsType(source, R.id.git_build_date, "field 'gitBuildDate'", TextView.class);
    target.deviceMake = Utils.findRequiredViewAsType(source, R.id.device_make, "field 'deviceMake'", TextView.class);
    target.deviceModel = Utils.findRequiredViewAsType(source, R.id.device_model, "field 'deviceModel'", TextView.class);
    target.deviceResolution = Utils.findRequiredViewAsType(source, R.id.device_resolution, "field 'deviceResolution'", TextView.class);
    target.deviceDensity = Utils.findRequiredViewAsType(source, R.id.device_density, "field 'deviceDensity'", TextView.class);
    target.deviceRelease = Utils.findRequiredViewAsType(source, R.id.device_release, "field 'deviceRelease'", TextView.class);
    target.deviceApi = Utils.findRequiredViewAsType(source, R.id.device_api, "field 'deviceApi'", TextView.class);
    target.networkSpinner = Utils.findRequiredViewAsType(source, R.id.network_endpoint, "field 'networkSpinner'", Spinner.class);
    target.customEndpointTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_endpoint, "field 'customEndpointTitle'", TextView.class);
    target.customEndpointInput = Utils.findRequiredViewAsType(source, R.id.et_custom_endpoint, "field 'customEndpointInput'", EditText.class);
    target.customEndpointButton = Utils.findRequiredViewAsType(source, R.id.button_custom_endpoint, "field 'customEndpointButton'", Button.class);
    target.booksRequestTime = Utils.findRequiredViewAsType(source, R.id.books_request_time, "field 'booksRequestTime'", TextView.class);
    target.bookletsRequestTime = Utils.findRequiredViewAsType(source, R.id.booklets_request_time, "field 'bookletsRequestTime'", TextView.class);
    target.licensesRequestTime = Utils.findRequiredViewAsType(source, R.id.licenses_request_time, "field 'licensesRequestTime'", TextView.class);
    target.logDateTime = Utils.findRequiredViewAsType(source, R.id.log_upload_datetime, "field 'logDateTime'", TextView.class);
    target.eventLogDateTime = Utils.findRequiredViewAsType(source, R.id.event_log_upload_datetime, "field 'eventLogDateTime'", TextView.class);
    // One local variable is reused for the three clickable views, which are not stored on the
    // target.
    View view;
    // The description names only the method, because no field on the view holds this view, and it
    // is used only in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.show_classwork_log, "method 'onShowClassworkLogsClick'");
    showClassworkLogView = view;
    // DebouncingOnClickListener keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowClassworkLogsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_error_log, "method 'onShowErrorLogsClick'");
    showErrorLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowErrorLogsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_event_logs, "method 'uploadEventLogs'");
    uploadEventLogsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.uploadEventLogs();
      }
    });
  }

  @Override
  public void unbind() {
    MozaBookSettingsView target = this.target;
    // Target is cleared before anything else, so a second unbind throws instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionName = null;
    target.versionCode = null;
    target.gitSha = null;
    target.gitBuildDate = null;
    target.deviceMake = null;
    target.deviceModel = null;
    target.deviceResolution = null;
    target.deviceDensity = null;
    target.deviceRelease = null;
    target.deviceApi = null;
    target.networkSpinner = null;
    target.customEndpointTitle = null;
    target.customEndpointInput = null;
    target.customEndpointButton = null;
    target.booksRequestTime = null;
    target.bookletsRequestTime = null;
    target.licensesRequestTime = null;
    target.logDateTime = null;
    target.eventLogDateTime = null;

    // Each stored view is non-null here because findRequiredView either returned one or threw.
    // Removing the listeners drops the anonymous classes that capture the settings view.
    showClassworkLogView.setOnClickListener(null);
    showClassworkLogView = null;
    showErrorLogView.setOnClickListener(null);
    showErrorLogView = null;
    uploadEventLogsView.setOnClickListener(null);
    uploadEventLogsView = null;
  }
}
