/*
 * Binds the single WebView of a HomeworkExerciseActivity to its webView field and releases it on
 * unbind. When only the activity is given, the lookup is rooted at the window's decor view.
 */
package eu.weldador.mozabook.ui.homework;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public final class HomeworkExerciseActivity_ViewBinding implements Unbinder {
  private HomeworkExerciseActivity target;

  public HomeworkExerciseActivity_ViewBinding(HomeworkExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkExerciseActivity_ViewBinding(HomeworkExerciseActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HomeworkExerciseActivity target = this.target;
    // Unbinding twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
