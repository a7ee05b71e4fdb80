/*
 * Binds eight views of DownloadedExtrasActivity into its fields with ButterKnife and clears them
 * again in unbind. No click handlers are attached, so the only state kept is the activity
 * reference.
 */
package eu.weldador.mozabook.ui.downloaded_extras;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.DynamicWidthSpinner;
import eu.weldador.mozabook.ui.views.NoContentAvailableLayout;

public final class DownloadedExtrasActivity_ViewBinding implements Unbinder {
  private DownloadedExtrasActivity target;

  public DownloadedExtrasActivity_ViewBinding(DownloadedExtrasActivity target) {
    // Searches from the window's decor view, which requires the activity's layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadedExtrasActivity_ViewBinding(DownloadedExtrasActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view is not of the given class, so a
    // layout mismatch fails at bind time rather than later.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'typeSpinner'", DynamicWidthSpinner.class);
    // Bound as a plain View, so a view of any type with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.extrasList = Utils.findRequiredViewAsType(source, R.id.extras_list, "field 'extrasList'", RecyclerView.class);
    target.noContentAvailable = Utils.findRequiredViewAsType(source, R.id.no_content_available, "field 'noContentAvailable'", NoContentAvailableLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // A ConstraintLayout Group only controls the visibility of the views it references; it is not
    // a container of its own.
    target.extrasGroup = Utils.findRequiredViewAsType(source, R.id.extras_group, "field 'extrasGroup'", Group.class);
  }

  @Override
  public void unbind() {
    DownloadedExtrasActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity stops referencing these views even if the activity
    // object itself lives on.
    target.content = null;
    target.toolbar = null;
    target.typeSpinner = null;
    target.line = null;
    target.extrasList = null;
    target.noContentAvailable = null;
    target.progressBar = null;
    target.extrasGroup = null;
  }
}
