/*
 * Assigns a DisplayLogFragment's log text, empty-list label and progress bar from the fragment's
 * root view. unbind nulls the three fields once and throws on a repeated call.
 */
package eu.weldador.mozabook.ui.log;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public final class DisplayLogFragment_ViewBinding implements Unbinder {
  private DisplayLogFragment target;

  /**
   * Takes no window-based shortcut; the caller passes the fragment's inflated root, and a missing
   * view throws.
   */
  public DisplayLogFragment_ViewBinding(DisplayLogFragment target, View source) {
    this.target = target;

    target.logText = Utils.findRequiredViewAsType(source, R.id.log_content, "field 'logText'", TextView.class);
    target.emptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list_text, "field 'emptyListText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared first, so a second unbind fails the null check and throws.
    DisplayLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logText = null;
    target.emptyListText = null;
    target.progressBar = null;
  }
}
