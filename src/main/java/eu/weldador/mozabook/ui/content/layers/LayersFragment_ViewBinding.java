/*
 * Binds LayersFragment's list, empty-state layout and progress bar to views found by id under the
 * given root, and clears them on unbind through ButterKnife's Unbinder. The constructor throws if
 * a required view is missing or has the wrong type. unbind may run only once, and a second call
 * throws IllegalStateException.
 */
package eu.weldador.mozabook.ui.content.layers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.NoContentAvailableLayout;

public class LayersFragment_ViewBinding implements Unbinder {
  private LayersFragment target;

  public LayersFragment_ViewBinding(LayersFragment target, View source) {
    this.target = target;

    target.layersList = Utils.findRequiredViewAsType(source, R.id.layers_list, "field 'layersList'", RecyclerView.class);
    target.noContentAvailableLayout = Utils.findRequiredViewAsType(source, R.id.no_content_available, "field 'noContentAvailableLayout'", NoContentAvailableLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LayersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call trips the check above.
    this.target = null;

    target.layersList = null;
    target.noContentAvailableLayout = null;
    target.progressBar = null;
  }
}
