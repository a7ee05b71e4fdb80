/*
 * Holds typed references to eighteen views of the audioview layout and to its RelativeLayout root,
 * so callers can use them without repeated id lookups. Both inflate methods build the view tree
 * and pass its root to bind, which is also the entry point for a tree inflated elsewhere. bind
 * looks up each required id in a fixed order, then either builds an instance through the private
 * constructor or throws, naming the first absent id. All fields are final and set once, so a
 * binding always refers to one view tree.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.extraplayers.audio.AnimLayout;
import eu.weldador.mozabook.ui.extraplayers.audio.AudioView;
import eu.weldador.mozabook.ui.views.StatefulImageView;

public final class AudioviewBinding implements ViewBinding {
  /**
   * The view that bind received, returned by getRoot. It is cast to RelativeLayout only after
   * every lookup succeeds, so a root of another class fails with ClassCastException rather than
   * with the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null once construction finishes, because bind reaches the
   * constructor only after each lookup returned a view.
   */
  @NonNull
  public final ImageView audioImageView;

  @NonNull
  public final StatefulImageView backButton;

  @NonNull
  public final View bookHeaderDivider;

  @NonNull
  public final AnimLayout controlLayout;

  @NonNull
  public final AnimLayout controlLayoutTop;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView operationBg;

  @NonNull
  public final ImageView operationFull;

  @NonNull
  public final ImageView operationPercent;

  @NonNull
  public final FrameLayout operationVolumeBrightness;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final SeekBar seekMedia;

  @NonNull
  public final ImageView soundButton;

  @NonNull
  public final AudioView surfaceView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  /**
   * Private, so bind is the only way to obtain an instance; it stores the references as given and
   * performs no checks of its own.
   */
  private AudioviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioImageView,
      @NonNull StatefulImageView backButton, @NonNull View bookHeaderDivider,
      @NonNull AnimLayout controlLayout, @NonNull AnimLayout controlLayoutTop,
      @NonNull TextView currentTime, @NonNull TextView durationTime, @NonNull RelativeLayout head,
      @NonNull ImageView operationBg, @NonNull ImageView operationFull,
      @NonNull ImageView operationPercent, @NonNull FrameLayout operationVolumeBrightness,
      @NonNull ImageButton playPauseButton, @NonNull SeekBar seekMedia,
      @NonNull ImageView soundButton, @NonNull AudioView surfaceView, @NonNull TextView titleText,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.audioImageView = audioImageView;
    this.backButton = backButton;
    this.bookHeaderDivider = bookHeaderDivider;
    this.controlLayout = controlLayout;
    this.controlLayoutTop = controlLayoutTop;
    this.currentTime = currentTime;
    this.durationTime = durationTime;
    this.head = head;
    this.operationBg = operationBg;
    this.operationFull = operationFull;
    this.operationPercent = operationPercent;
    this.operationVolumeBrightness = operationVolumeBrightness;
    this.playPauseButton = playPauseButton;
    this.seekMedia = seekMedia;
    this.soundButton = soundButton;
    this.surfaceView = surfaceView;
    this.titleText = titleText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout_ attributes are not turned into
   * layout parameters, and the tree is left unattached for the caller to add.
   */
  @NonNull
  public static AudioviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AudioviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so that inflate returns the layout root itself rather than
    // parent. A given parent only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.audioview, parent, false);
    // The view is added to parent before bind runs. If a view is missing, bind still throws after
    // the tree has already joined parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView, never rootView itself.
   */
  @NonNull
  public static AudioviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if audioImageView and backButton are found but book_header_divider is not, id holds
    // R.id.book_header_divider at the break, and the message names that resource.
    missingId: {
      id = R.id.audioImageView;
      // findChildViewById takes its return type from the variable. A view of a different class
      // under this id therefore raises ClassCastException here instead of reaching the null check.
      ImageView audioImageView = ViewBindings.findChildViewById(rootView, id);
      if (audioImageView == null) {
        break missingId;
      }

      id = R.id.backButton;
      StatefulImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.book_header_divider;
      View bookHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookHeaderDivider == null) {
        break missingId;
      }

      id = R.id.controlLayout;
      AnimLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.controlLayoutTop;
      AnimLayout controlLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (controlLayoutTop == null) {
        break missingId;
      }

      id = R.id.currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.durationTime;
      TextView durationTime = ViewBindings.findChildViewById(rootView, id);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.operation_bg;
      ImageView operationBg = ViewBindings.findChildViewById(rootView, id);
      if (operationBg == null) {
        break missingId;
      }

      id = R.id.operation_full;
      ImageView operationFull = ViewBindings.findChildViewById(rootView, id);
      if (operationFull == null) {
        break missingId;
      }

      id = R.id.operation_percent;
      ImageView operationPercent = ViewBindings.findChildViewById(rootView, id);
      if (operationPercent == null) {
        break missingId;
      }

      id = R.id.operation_volume_brightness;
      FrameLayout operationVolumeBrightness = ViewBindings.findChildViewById(rootView, id);
      if (operationVolumeBrightness == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.seekMedia;
      SeekBar seekMedia = ViewBindings.findChildViewById(rootView, id);
      if (seekMedia == null) {
        break missingId;
      }

      id = R.id.soundButton;
      ImageView soundButton = ViewBindings.findChildViewById(rootView, id);
      if (soundButton == null) {
        break missingId;
      }

      id = R.id.surface_view;
      AudioView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Many of them share a type, so
      // a swap would still compile.
      return new AudioviewBinding((RelativeLayout) rootView, audioImageView, backButton,
          bookHeaderDivider, controlLayout, controlLayoutTop, currentTime, durationTime, head,
          operationBg, operationFull, operationPercent, operationVolumeBrightness, playPauseButton,
          seekMedia, soundButton, surfaceView, titleText, topDivider);
    }
    // Turns the integer id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message, not the exception type, separates a missing layout view from an ordinary null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
