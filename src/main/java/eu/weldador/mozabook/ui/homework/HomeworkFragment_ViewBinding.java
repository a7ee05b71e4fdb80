/*
 * Binds the progress bar, empty-state layout and homework RecyclerView found under a given root
 * view into a HomeworkFragment, and clears them on unbind. There is no one-argument constructor,
 * so the caller must supply the root view.
 */
package eu.weldador.mozabook.ui.homework;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.NoContentAvailableLayout;

public class HomeworkFragment_ViewBinding implements Unbinder {
  private HomeworkFragment target;

  public HomeworkFragment_ViewBinding(HomeworkFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noContentAvailableLayout = Utils.findRequiredViewAsType(source, R.id.no_content_available, "field 'noContentAvailableLayout'", NoContentAvailableLayout.class);
    target.homeworkList = Utils.findRequiredViewAsType(source, R.id.homework_list, "field 'homeworkList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeworkFragment target = this.target;
    // A second unbind throws. The fields are nulled so the fragment keeps no references to the
    // views after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.noContentAvailableLayout = null;
    target.homeworkList = null;
  }
}
