/*
 * Wires the add-institution screen's views into an AddInstitutionActivity. The constructor looks
 * up each required view under a root view and stores it in the activity's fields. It also attaches
 * debounced click handlers to the language selector and the save button. unbind reverses both
 * steps, nulling the fields and detaching the two handlers. It can run only once per binding,
 * since a second call throws.
 */
package eu.weldador.mozabook.ui.institutions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class AddInstitutionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private AddInstitutionActivity target;

  /**
   * Kept only so that unbind can detach the language selector's click listener.
   */
  private View view7f0901b8;

  private View view7f09026c;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set; otherwise
   * the first required lookup throws.
   */
  public AddInstitutionActivity_ViewBinding(AddInstitutionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddInstitutionActivity_ViewBinding(final AddInstitutionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TranslatedTextView.class);
    // The view is fetched once untyped and then cast, because the same instance backs both the
    // field and the click handler.
    view = Utils.findRequiredView(source, R.id.lang_selector, "field 'languageSelector' and method 'onLanguageSelectorClick'");
    target.languageSelector = Utils.castView(view, R.id.lang_selector, "field 'languageSelector'", ImageView.class);
    view7f0901b8 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLanguageSelectorClick(clicked);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.country_spinner, "field 'countrySpinner'", Spinner.class);
    target.admin1Spinner = Utils.findRequiredViewAsType(source, R.id.admin_1_spinner, "field 'admin1Spinner'", Spinner.class);
    target.admin2Spinner = Utils.findRequiredViewAsType(source, R.id.admin_2_spinner, "field 'admin2Spinner'", Spinner.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.postal_code, "field 'postalCode'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.type_spinner, "field 'typeSpinner'", Spinner.class);
    // The save button gets no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSaveClick'");
    view7f09026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields so that a repeated unbind hits the null check and throws
    // instead of running again.
    AddInstitutionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.languageSelector = null;
    target.name = null;
    target.countrySpinner = null;
    target.admin1Spinner = null;
    target.admin2Spinner = null;
    target.postalCode = null;
    target.city = null;
    target.address = null;
    target.typeSpinner = null;

    // Detaching the listeners stops a later click from calling into an activity whose view fields
    // are now null.
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f09026c.setOnClickListener(null);
    view7f09026c = null;
  }
}
