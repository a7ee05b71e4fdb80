/*
 * Wires UpdateActivity's layout with ButterKnife, putting four views into the activity's fields
 * and attaching click handlers to three of them that forward to the activity's methods. The
 * clickable views are also kept in this binding's own fields, so unbind can detach their listeners
 * after the activity's fields are nulled. Click handlers use DebouncingOnClickListener, so a quick
 * double tap does not run a handler twice.
 */
package eu.weldador.mozabook.ui.update;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedButton;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  private View languageSelectorView;

  private View updateButtonView;

  private View laterButtonView;

  public UpdateActivity_ViewBinding(UpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    // The view variable is reused for each clickable id. findRequiredView followed by castView
    // yields both the typed field for the activity and the raw view that keeps the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.language_selector, "field 'languageSelector' and method 'onLanguageSelectorClick'");
    target.languageSelector = Utils.castView(view, R.id.language_selector, "field 'languageSelector'", ImageView.class);
    languageSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Only the language selector handler receives the clicked view. The other two handlers
        // take no argument.
        target.onLanguageSelectorClick(clicked);
      }
    });
    // updateInfo has no click handler, so no view for it is stored here.
    target.updateInfo = Utils.findRequiredViewAsType(source, R.id.update_info, "field 'updateInfo'", TranslatedTextView.class);
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateButton' and method 'onUpdateClicked'");
    target.updateButton = Utils.castView(view, R.id.update_btn, "field 'updateButton'", TranslatedButton.class);
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.later_btn, "field 'laterButton' and method 'onLaterClicked'");
    target.laterButton = Utils.castView(view, R.id.later_btn, "field 'laterButton'", Button.class);
    laterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLaterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageSelector = null;
    target.updateInfo = null;
    target.updateButton = null;
    target.laterButton = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it after unbind.
    languageSelectorView.setOnClickListener(null);
    languageSelectorView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    laterButtonView.setOnClickListener(null);
    laterButtonView = null;
  }
}
