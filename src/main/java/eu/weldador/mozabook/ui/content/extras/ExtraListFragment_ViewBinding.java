/*
 * Binds the views of an ExtraListFragment's layout to the fragment's fields and later clears them.
 * The constructor looks up each view by id in the given root and casts it to the field's type.
 * findRequiredViewAsType fails if an id is absent or has another type. unbind() may run only once
 * per binding: it nulls target, so a second call throws IllegalStateException.
 */
package eu.weldador.mozabook.ui.content.extras;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.DynamicWidthSpinner;
import eu.weldador.mozabook.ui.views.NoContentAvailableLayout;

public class ExtraListFragment_ViewBinding implements Unbinder {
  private ExtraListFragment target;

  public ExtraListFragment_ViewBinding(ExtraListFragment target, View source) {
    this.target = target;

    // The layout id spinner2 is bound to typeSpinner, and the root container
    // activity_offline_extra_list is bound to content.
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'typeSpinner'", DynamicWidthSpinner.class);
    target.downloadedOnlySwitch = Utils.findRequiredViewAsType(source, R.id.downloaded_only_switch, "field 'downloadedOnlySwitch'", Switch.class);
    target.extrasList = Utils.findRequiredViewAsType(source, R.id.extras_list, "field 'extrasList'", RecyclerView.class);
    target.noContentAvailable = Utils.findRequiredViewAsType(source, R.id.no_content_available, "field 'noContentAvailable'", NoContentAvailableLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.extrasGroup = Utils.findRequiredViewAsType(source, R.id.extras_group, "field 'extrasGroup'", Group.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.activity_offline_extra_list, "field 'content'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ExtraListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail instead of silently doing nothing, and
    // drops this binder's reference to the fragment.
    this.target = null;

    // Nulling every bound field means the fragment no longer refers to views from a layout that
    // has been torn down.
    target.typeSpinner = null;
    target.downloadedOnlySwitch = null;
    target.extrasList = null;
    target.noContentAvailable = null;
    target.progressBar = null;
    target.extrasGroup = null;
    target.content = null;
  }
}
