/*
 * Connects a VideoPlayerActivity to the views of its layout. The constructor looks up each view by
 * id, casts it to its field's type and stores it, and wires the sound and back buttons to the
 * activity's click handlers. unbind reverses this by nulling every bound field and detaching both
 * listeners, and it works only once per binding. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package eu.weldador.mozabook.ui.extraplayers.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import eu.weldador.mozabook.ui.extraplayers.audio.AnimLayout;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  /**
   * Raw view of the sound button, kept so unbind can clear its listener after the activity field
   * has been nulled.
   */
  private View soundButtonView;

  /**
   * The back button has no activity field, so this is the only reference through which unbind can
   * detach its listener.
   */
  private View backButtonView;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another class, so a layout mismatch fails at bind time.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mVideoView'", VideoView.class);
    target.mVolumeBrightnessLayout = Utils.findRequiredView(source, R.id.operation_volume_brightness, "field 'mVolumeBrightnessLayout'");
    target.mOperationBg = Utils.findRequiredViewAsType(source, R.id.operation_bg, "field 'mOperationBg'", ImageView.class);
    target.mOperationPercent = Utils.findRequiredViewAsType(source, R.id.operation_percent, "field 'mOperationPercent'", ImageView.class);
    target.durationTime = Utils.findRequiredViewAsType(source, R.id.durationTime, "field 'durationTime'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.playPauseButton, "field 'playButton'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.animLayoutTop = Utils.findRequiredViewAsType(source, R.id.controlLayoutTop, "field 'animLayoutTop'", AnimLayout.class);
    target.animLayoutBottom = Utils.findRequiredViewAsType(source, R.id.controlLayout, "field 'animLayoutBottom'", AnimLayout.class);
    target.seekMedia = Utils.findRequiredViewAsType(source, R.id.seekMedia, "field 'seekMedia'", SeekBar.class);
    // The same view is both stored in soundButton and given a listener, which is why the
    // description names the field and the method.
    view = Utils.findRequiredView(source, R.id.soundButton, "field 'soundButton' and method 'onSoundControlButtonClick'");
    target.soundButton = Utils.castView(view, R.id.soundButton, "field 'soundButton'", ImageView.class);
    soundButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just delivered, so
    // a fast double tap calls onSoundControlButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundControlButtonClick();
      }
    });
    // Bound only to a method, so there is no activity field to set here or to clear in unbind.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mVolumeBrightnessLayout = null;
    target.mOperationBg = null;
    target.mOperationPercent = null;
    target.durationTime = null;
    target.currentTime = null;
    target.playButton = null;
    target.titleText = null;
    target.animLayoutTop = null;
    target.animLayoutBottom = null;
    target.seekMedia = null;
    target.soundButton = null;

    // Uses the views saved in the constructor to remove the anonymous listeners, which hold a
    // reference to the activity.
    soundButtonView.setOnClickListener(null);
    soundButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
