/*
 * Looks up the vote screen's views in a given root view, stores them in the activity's fields, and
 * reads two pixel sizes from dimension resources. Each lookup fails if the id is absent or the
 * view has the wrong type, and the error names the quoted field. Unbind later clears only the view
 * fields.
 */
package eu.weldador.mozabook.ui.vote;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  public VoteActivity_ViewBinding(VoteActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VoteActivity_ViewBinding(VoteActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.options_container, "field 'optionsContainer'", ConstraintLayout.class);
    target.grass = Utils.findRequiredView(source, R.id.grass, "field 'grass'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.voteNoteSupportedText = Utils.findRequiredViewAsType(source, R.id.vote_not_supported_text, "field 'voteNoteSupportedText'", TranslatedTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // These sizes are plain ints holding no view reference, which is why unbind leaves them
    // untouched.
    target.buttonSize = res.getDimensionPixelSize(R.dimen.single_vote_button_size);
    target.horizontalMargin = res.getDimensionPixelSize(R.dimen.vote_input_horizontal_margin);
  }

  @Override
  public void unbind() {
    VoteActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.optionsContainer = null;
    target.grass = null;
    target.scrollView = null;
    target.voteNoteSupportedText = null;
  }
}
