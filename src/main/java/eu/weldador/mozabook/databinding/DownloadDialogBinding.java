/*
 * Binds the download_dialog layout, whose ScrollView root holds one CheckBox and four TextViews.
 * The inflate methods create the tree and hand its root to bind. bind looks up the five ids in a
 * fixed order and either returns a binding of final fields or throws, naming the first id it could
 * not find.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class DownloadDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbExtras;

  @NonNull
  public final TextView extraInfo;

  @NonNull
  public final TextView extraSizeInfo;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView sizeText;

  private DownloadDialogBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbExtras,
      @NonNull TextView extraInfo, @NonNull TextView extraSizeInfo, @NonNull TextView info,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.cbExtras = cbExtras;
    this.extraInfo = extraInfo;
    this.extraSizeInfo = extraSizeInfo;
    this.info = info;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout parameters, and the view is
   * not attached anywhere.
   */
  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false so that the ScrollView root is returned; parent, when given, only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.download_dialog, parent, false);
    // attachToParent true requires a non-null parent. The root is added before bind checks its
    // views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if cb_extras and extra_info are present but extra_size_info is not, id holds
    // R.id.extra_size_info at the break, and the message names it.
    missingId: {
      id = R.id.cb_extras;
      CheckBox cbExtras = ViewBindings.findChildViewById(rootView, id);
      if (cbExtras == null) {
        break missingId;
      }

      id = R.id.extra_info;
      TextView extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.extra_size_info;
      TextView extraSizeInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraSizeInfo == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a ScrollView
      // throws ClassCastException here.
      return new DownloadDialogBinding((ScrollView) rootView, cbExtras, extraInfo, extraSizeInfo,
          info, sizeText);
    }
    // Turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
