/*
 * Binds the activity_add_institution layout to typed fields: text fields, spinners, a save button
 * and a scroll container under a FrameLayout root. Either inflate overload creates the view tree,
 * and bind fills the binding by finding each required child by id, throwing a NullPointerException
 * that names the first one absent. The toolbar included under the id include is wrapped in a
 * ToolbarWithLangSelectorBinding during bind rather than kept as a raw view.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedButton;

public final class ActivityAddInstitutionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final Spinner admin1Spinner;

  @NonNull
  public final Spinner admin2Spinner;

  @NonNull
  public final EditText city;

  @NonNull
  public final Spinner countrySpinner;

  /**
   * Nested binding for the included toolbar, made by bind from the view with id include; its inner
   * views are reached through this field.
   */
  @NonNull
  public final ToolbarWithLangSelectorBinding include;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText postalCode;

  @NonNull
  public final TranslatedButton saveBtn;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final Spinner typeSpinner;

  private ActivityAddInstitutionBinding(@NonNull FrameLayout rootView, @NonNull EditText address,
      @NonNull Spinner admin1Spinner, @NonNull Spinner admin2Spinner, @NonNull EditText city,
      @NonNull Spinner countrySpinner, @NonNull ToolbarWithLangSelectorBinding include,
      @NonNull EditText name, @NonNull EditText postalCode, @NonNull TranslatedButton saveBtn,
      @NonNull NestedScrollView scrollContainer, @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.address = address;
    this.admin1Spinner = admin1Spinner;
    this.admin2Spinner = admin2Spinner;
    this.city = city;
    this.countrySpinner = countrySpinner;
    this.include = include;
    this.name = name;
    this.postalCode = postalCode;
    this.saveBtn = saveBtn;
    this.scrollContainer = scrollContainer;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated FrameLayout root; attaching is left
    // to addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_institution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInstitutionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in the order below; break jumps to the throw with id holding the id that failed.
    // For example, if city and name are both missing, city is checked first and is the one
    // reported.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.admin_1_spinner;
      Spinner admin1Spinner = ViewBindings.findChildViewById(rootView, id);
      if (admin1Spinner == null) {
        break missingId;
      }

      id = R.id.admin_2_spinner;
      Spinner admin2Spinner = ViewBindings.findChildViewById(rootView, id);
      if (admin2Spinner == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, before name, postal_code, save_btn,
      // scroll_container and type_spinner are checked; anything it throws propagates uncaught, and
      // those later ids are then never checked.
      ToolbarWithLangSelectorBinding binding_include = ToolbarWithLangSelectorBinding.bind(include);

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.postal_code;
      EditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TranslatedButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups pass; a root of another type
      // throws ClassCastException instead of the missing-view exception.
      return new ActivityAddInstitutionBinding((FrameLayout) rootView, address, admin1Spinner,
          admin2Spinner, city, countrySpinner, binding_include, name, postalCode, saveBtn,
          scrollContainer, typeSpinner);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name of the
    // failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
