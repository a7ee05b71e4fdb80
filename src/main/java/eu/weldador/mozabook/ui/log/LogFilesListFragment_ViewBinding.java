/*
 * Binds a LogFilesListFragment's file RecyclerView and empty-list label from a given root view.
 * unbind clears both fields and permits only one call.
 */
package eu.weldador.mozabook.ui.log;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public final class LogFilesListFragment_ViewBinding implements Unbinder {
  private LogFilesListFragment target;

  /**
   * source must be the fragment's own view tree; a view missing from it throws with the field's
   * description.
   */
  public LogFilesListFragment_ViewBinding(LogFilesListFragment target, View source) {
    this.target = target;

    target.fileList = Utils.findRequiredViewAsType(source, R.id.files_list, "field 'fileList'", RecyclerView.class);
    target.emptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list_text, "field 'emptyListText'", TextView.class);
  }

  @Override
  public void unbind() {
    // A null target here means unbind has already run, so the call throws.
    LogFilesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileList = null;
    target.emptyListText = null;
  }
}
