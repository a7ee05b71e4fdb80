/*
 * Binds the audio_player layout, a LinearLayout root, to typed fields for an exit
 * StatefulImageView, a play/pause ToggleButton and a title TextView. Either inflate overload
 * builds the tree and calls bind. bind looks up each child, throws on the first one missing, and
 * otherwise returns a binding in which every field is set.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;

public final class AudioPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatefulImageView soundExit;

  @NonNull
  public final ToggleButton soundPlayPause;

  /**
   * Same object as rootView; bind assigns both from the root view it was given, each through its
   * own cast.
   */
  @NonNull
  public final LinearLayout soundPlayerBlock;

  @NonNull
  public final TextView soundTitle;

  private AudioPlayerBinding(@NonNull LinearLayout rootView, @NonNull StatefulImageView soundExit,
      @NonNull ToggleButton soundPlayPause, @NonNull LinearLayout soundPlayerBlock,
      @NonNull TextView soundTitle) {
    this.rootView = rootView;
    this.soundExit = soundExit;
    this.soundPlayPause = soundPlayPause;
    this.soundPlayerBlock = soundPlayerBlock;
    this.soundTitle = soundTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order, setting id before each, and breaks out at the first
   * null; if sound_exit is found but sound_play_pause is not, the message names
   * R.id.sound_play_pause.
   */
  @NonNull
  public static AudioPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.sound_exit;
      StatefulImageView soundExit = ViewBindings.findChildViewById(rootView, id);
      if (soundExit == null) {
        break missingId;
      }

      id = R.id.sound_play_pause;
      ToggleButton soundPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (soundPlayPause == null) {
        break missingId;
      }

      // The root is cast, not looked up, and id is left unchanged, so a wrong root type throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout soundPlayerBlock = (LinearLayout) rootView;

      id = R.id.sound_title;
      TextView soundTitle = ViewBindings.findChildViewById(rootView, id);
      if (soundTitle == null) {
        break missingId;
      }

      return new AudioPlayerBinding((LinearLayout) rootView, soundExit, soundPlayPause,
          soundPlayerBlock, soundTitle);
    }
    // Runs only after a break and names the view whose lookup failed, using the id still held in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
