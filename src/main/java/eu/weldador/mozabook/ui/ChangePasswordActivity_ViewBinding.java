/*
 * Uses Butter Knife to bind the change-password screen's toolbar and three password fields to a
 * ChangePasswordActivity, and wires the send button to its changePassword method. unbind reverses
 * all of this, after which the binding cannot be used again.
 */
package eu.weldador.mozabook.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ClearableEditText;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view7f0a0426;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required-view lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted text only names the
    // member in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_pass, "field 'oldPasswordEt'", ClearableEditText.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'newPasswordEt'", ClearableEditText.class);
    target.newPasswordConfEt = Utils.findRequiredViewAsType(source, R.id.new_pass_re, "field 'newPasswordConfEt'", ClearableEditText.class);
    view7f0a0426 = Utils.findRequiredView(source, R.id.send_pass, "method 'changePassword'");
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so one
    // burst of clicks does not run changePassword twice.
    view7f0a0426.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.oldPasswordEt = null;
    target.newPasswordEt = null;
    target.newPasswordConfEt = null;

    // Removing the listener drops the anonymous class's hold on the old target activity.
    view7f0a0426.setOnClickListener(null);
    view7f0a0426 = null;
  }
}
