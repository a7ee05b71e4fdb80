/*
 * Assigns the toolbar of a LogsActivity from its view tree, and unbind clears that field, throwing
 * if it has already done so.
 */
package eu.weldador.mozabook.ui.log;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public final class LogsActivity_ViewBinding implements Unbinder {
  private LogsActivity target;

  /**
   * Searches the window's decor view, so the layout must be set before this runs.
   */
  public LogsActivity_ViewBinding(LogsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogsActivity_ViewBinding(LogsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target first turns any repeated unbind into an IllegalStateException.
    LogsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
