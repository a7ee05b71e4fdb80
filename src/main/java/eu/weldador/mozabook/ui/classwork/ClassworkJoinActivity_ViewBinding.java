/*
 * Looks up the toolbar, list, progress bar and empty-state panel of a ClassworkJoinActivity in its
 * view tree, stores them in the activity's fields, and clears them again on unbind. Each lookup is
 * required, so the activity's layout must be set before this runs, or construction fails on the
 * first missing id.
 */
package eu.weldador.mozabook.ui.classwork;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.NoContentAvailableLayout;

public class ClassworkJoinActivity_ViewBinding implements Unbinder {
  private ClassworkJoinActivity target;

  public ClassworkJoinActivity_ViewBinding(ClassworkJoinActivity target) {
    // Given only the activity, it searches from the window's decor view, so views anywhere in the
    // content are found.
    this(target, target.getWindow().getDecorView());
  }

  public ClassworkJoinActivity_ViewBinding(ClassworkJoinActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.classworkHostList = Utils.findRequiredViewAsType(source, R.id.classwork_list, "field 'classworkHostList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noContentAvailableLayout = Utils.findRequiredViewAsType(source, R.id.no_content_available, "field 'noContentAvailableLayout'", NoContentAvailableLayout.class);
  }

  @Override
  public void unbind() {
    ClassworkJoinActivity target = this.target;
    // A second unbind throws. The target is dropped before its fields are cleared, so this binding
    // keeps no reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.classworkHostList = null;
    target.progressBar = null;
    target.noContentAvailableLayout = null;
  }
}
