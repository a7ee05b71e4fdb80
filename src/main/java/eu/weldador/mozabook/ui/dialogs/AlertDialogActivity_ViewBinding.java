/*
 * Binds AlertDialogActivity's views with ButterKnife. The constructor looks up the title, the
 * message and three clickable views, stores four of them on the activity and routes their clicks
 * to its handlers. unbind reverses this so the activity no longer holds the views.
 */
package eu.weldador.mozabook.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public class AlertDialogActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value is how a second unbind call is detected.
   */
  private AlertDialogActivity target;

  private View viewPositive;

  private View viewSecondaryAction;

  private View viewBack;

  public AlertDialogActivity_ViewBinding(AlertDialogActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AlertDialogActivity_ViewBinding(final AlertDialogActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.alert_message, "field 'messageTv'", TextView.class);
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.positive, "field 'positiveBtn' and method 'onPositiveButtonClick'");
    target.positiveBtn = Utils.castView(view, R.id.positive, "field 'positiveBtn'", TranslatedTextView.class);
    viewPositive = view;
    // The debouncing listener drops a click that follows too quickly on one just handled, so a
    // double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondary_action, "field 'actionBtn' and method 'onActionButtonClick'");
    target.actionBtn = Utils.castView(view, R.id.secondary_action, "field 'actionBtn'", TranslatedTextView.class);
    viewSecondaryAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonClick();
      }
    });
    // The back view is not stored on the activity; it is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onCloseButtonClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    AlertDialogActivity target = this.target;
    // Unbinding twice throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.messageTv = null;
    target.positiveBtn = null;
    target.actionBtn = null;

    // Removing the listeners drops the anonymous classes' references to the activity captured as
    // target.
    viewPositive.setOnClickListener(null);
    viewPositive = null;
    viewSecondaryAction.setOnClickListener(null);
    viewSecondaryAction = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
