/*
 * Gives typed access to six child views of a media-controller layout whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * resolves each child id in turn and builds the binding only when all are present, throwing
 * otherwise.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class MyMediaControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mediacontrollerFileName;

  @NonNull
  public final ImageButton mediacontrollerPause;

  @NonNull
  public final SeekBar mediacontrollerProgress;

  @NonNull
  public final TextView mediacontrollerTimeCurrent;

  @NonNull
  public final TextView mediacontrollerTimeTotal;

  /**
   * A nested RelativeLayout found under the root, distinct from rootView even though both share
   * the type.
   */
  @NonNull
  public final RelativeLayout times;

  /**
   * Called only from bind with views already checked for null; the argument order there must match
   * this list.
   */
  private MyMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mediacontrollerFileName, @NonNull ImageButton mediacontrollerPause,
      @NonNull SeekBar mediacontrollerProgress, @NonNull TextView mediacontrollerTimeCurrent,
      @NonNull TextView mediacontrollerTimeTotal, @NonNull RelativeLayout times) {
    this.rootView = rootView;
    this.mediacontrollerFileName = mediacontrollerFileName;
    this.mediacontrollerPause = mediacontrollerPause;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.mediacontrollerTimeCurrent = mediacontrollerTimeCurrent;
    this.mediacontrollerTimeTotal = mediacontrollerTimeTotal;
    this.times = times;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; parent, if given, only
    // supplies LayoutParams, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.my_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ViewGroup makes every lookup return null; a found view of the wrong type
   * throws ClassCastException at its assignment.
   */
  @NonNull
  public static MyMediaControllerBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the lookup.
    int id;
    missingId: {
      id = R.id.mediacontroller_file_name;
      TextView mediacontrollerFileName = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerFileName == null) {
        break missingId;
      }

      id = R.id.mediacontroller_pause;
      ImageButton mediacontrollerPause = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerPause == null) {
        break missingId;
      }

      id = R.id.mediacontroller_progress;
      SeekBar mediacontrollerProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerProgress == null) {
        break missingId;
      }

      id = R.id.mediacontroller_time_current;
      TextView mediacontrollerTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerTimeCurrent == null) {
        break missingId;
      }

      id = R.id.mediacontroller_time_total;
      TextView mediacontrollerTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerTimeTotal == null) {
        break missingId;
      }

      // If only times is missing, id still equals R.id.times when the block is left, and the
      // message names it.
      id = R.id.times;
      RelativeLayout times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found.
      return new MyMediaControllerBinding((RelativeLayout) rootView, mediacontrollerFileName,
          mediacontrollerPause, mediacontrollerProgress, mediacontrollerTimeCurrent,
          mediacontrollerTimeTotal, times);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
