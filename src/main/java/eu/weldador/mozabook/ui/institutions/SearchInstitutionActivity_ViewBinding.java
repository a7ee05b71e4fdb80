/*
 * Binds the institution search screen to a SearchInstitutionActivity. The toolbar, the location
 * spinners, the text inputs, the result list and its empty-state label are looked up under a root
 * view and assigned to the activity's fields. The language selector, the later button and the
 * add-institution button get debounced click handlers that forward to activity methods. unbind
 * clears every field and removes the three listeners, and it throws if the bindings were already
 * cleared.
 */
package eu.weldador.mozabook.ui.institutions;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedButton;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class SearchInstitutionActivity_ViewBinding implements Unbinder {
  private SearchInstitutionActivity target;

  /**
   * This field and the next two hold the views that carry click listeners, so that unbind can
   * reach them after the activity fields are nulled.
   */
  private View view7f0901b8;

  private View view7f0901c0;

  private View view7f090046;

  /**
   * Uses the activity window's decor view as the search root, which requires the content view to
   * be set before binding.
   */
  public SearchInstitutionActivity_ViewBinding(SearchInstitutionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every view is looked up; a missing or wrongly typed view
   * throws, and the description string names the field involved.
   */
  public SearchInstitutionActivity_ViewBinding(final SearchInstitutionActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TranslatedTextView.class);
    // The language selector is both a field and a click target, so it is looked up untyped once
    // and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.lang_selector, "field 'languageSelector' and method 'onLanguageSelectorClick'");
    target.languageSelector = Utils.castView(view, R.id.lang_selector, "field 'languageSelector'", ImageView.class);
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLanguageSelectorClick(clicked);
      }
    });
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", NestedScrollView.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", TextView.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.country_spinner, "field 'countrySpinner'", Spinner.class);
    target.admin1Spinner = Utils.findRequiredViewAsType(source, R.id.admin_1_spinner, "field 'admin1Spinner'", Spinner.class);
    target.admin2Spinner = Utils.findRequiredViewAsType(source, R.id.admin_2_spinner, "field 'admin2Spinner'", Spinner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.postal_code, "field 'postalCode'", EditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    // listSeparator is stored as a plain View with no type check, unlike the typed lookups around
    // it.
    target.listSeparator = Utils.findRequiredView(source, R.id.list_separator, "field 'listSeparator'");
    target.institutesList = Utils.findRequiredViewAsType(source, R.id.institutes_list, "field 'institutesList'", RecyclerView.class);
    target.emptyList = Utils.findRequiredViewAsType(source, R.id.empty_list, "field 'emptyList'", TranslatedTextView.class);
    // The later button is assigned to laterButton and also routes its clicks to
    // cancelInstitutionSetup.
    view = Utils.findRequiredView(source, R.id.later_btn, "field 'laterButton' and method 'cancelInstitutionSetup'");
    target.laterButton = Utils.castView(view, R.id.later_btn, "field 'laterButton'", TranslatedButton.class);
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancelInstitutionSetup();
      }
    });
    // The add-institution button is bound only for its click; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.add_institute_btn, "method 'onAddInstitutionClick'");
    view7f090046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddInstitutionClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a second call
    // fails the null check and throws.
    SearchInstitutionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the activity's references to the view tree once the bindings
    // are dropped.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.languageSelector = null;
    target.scrollContainer = null;
    target.userInfo = null;
    target.countrySpinner = null;
    target.admin1Spinner = null;
    target.admin2Spinner = null;
    target.name = null;
    target.postalCode = null;
    target.city = null;
    target.address = null;
    target.listSeparator = null;
    target.institutesList = null;
    target.emptyList = null;
    target.laterButton = null;

    // The listeners are removed last, through the stored views, because the activity fields no
    // longer point at them.
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f090046.setOnClickListener(null);
    view7f090046 = null;
  }
}
