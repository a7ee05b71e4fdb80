/*
 * Connects AudioPlayerActivity's views to its fields and click handlers. The constructor looks up
 * the title text and the play toggle, stores them in the activity, and attaches debounced click
 * listeners that call onPlayButtonClick and onCloseButtonClick. unbind clears the fields and
 * listeners, and works once.
 */
package eu.weldador.mozabook.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public class AudioPlayerActivity_ViewBinding implements Unbinder {
  private AudioPlayerActivity target;

  private View view2131296943;

  private View view2131296942;

  public AudioPlayerActivity_ViewBinding(AudioPlayerActivity target) {
    // The decor view is searched for the views, so setContentView must run first, as it does in
    // onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AudioPlayerActivity_ViewBinding(final AudioPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.sound_title, "field 'title'", TextView.class);
    // A required view throws at once if the layout lacks that id.
    view = Utils.findRequiredView(source, R.id.sound_play_pause, "field 'playButton' and method 'onPlayButtonClick'");
    target.playButton = Utils.castView(view, R.id.sound_play_pause, "field 'playButton'", ToggleButton.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sound_exit, "method 'onCloseButtonClick'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    AudioPlayerActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.playButton = null;

    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
  }
}
