/*
 * Collects the views of the institution search screen. These are text fields for name, address,
 * city and postal code; three spinners; the results list with its empty-list text, separator and
 * barrier; an add image and a later button; a user info text; and an included toolbar with a
 * language selector. inflate loads the layout and delegates to bind, which finds each view by id
 * in a fixed order and binds the included toolbar through its own binding. Only after all of that
 * succeeds does bind build the object. The first absent id ends bind with a NullPointerException
 * whose message holds that id's resource name.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedButton;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ActivitySearchInstitutionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addInstituteBtn;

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

  @NonNull
  public final TranslatedTextView emptyList;

  /**
   * Nested binding for the included toolbar. Its children are reached through this object rather
   * than through the root view.
   */
  @NonNull
  public final ToolbarWithLangSelectorBinding include;

  @NonNull
  public final RecyclerView institutesList;

  @NonNull
  public final TranslatedButton laterBtn;

  /**
   * bind requires this view like every other field, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Barrier listBarrier;

  @NonNull
  public final View listSeparator;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText postalCode;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView userInfo;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivitySearchInstitutionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addInstituteBtn, @NonNull EditText address, @NonNull Spinner admin1Spinner,
      @NonNull Spinner admin2Spinner, @NonNull EditText city, @NonNull Spinner countrySpinner,
      @NonNull TranslatedTextView emptyList, @NonNull ToolbarWithLangSelectorBinding include,
      @NonNull RecyclerView institutesList, @NonNull TranslatedButton laterBtn,
      @NonNull Barrier listBarrier, @NonNull View listSeparator, @NonNull EditText name,
      @NonNull EditText postalCode, @NonNull NestedScrollView scrollContainer,
      @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.addInstituteBtn = addInstituteBtn;
    this.address = address;
    this.admin1Spinner = admin1Spinner;
    this.admin2Spinner = admin2Spinner;
    this.city = city;
    this.countrySpinner = countrySpinner;
    this.emptyList = emptyList;
    this.include = include;
    this.institutesList = institutesList;
    this.laterBtn = laterBtn;
    this.listBarrier = listBarrier;
    this.listSeparator = listSeparator;
    this.name = name;
    this.postalCode = postalCode;
    this.scrollContainer = scrollContainer;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root then gets no parent-derived layout parameters
   * and stays unattached.
   */
  @NonNull
  public static ActivitySearchInstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchInstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When attachToParent is true the explicit addView
    // attaches it, and a null parent then fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_institution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchInstitutionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order, which decides the reported id when several views are
    // absent. If both address and city are missing, the message names address.
    missingId: {
      id = R.id.add_institute_btn;
      ImageView addInstituteBtn = ViewBindings.findChildViewById(rootView, id);
      if (addInstituteBtn == null) {
        break missingId;
      }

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

      id = R.id.empty_list;
      TranslatedTextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      // The include's root view is looked up by its id here. ToolbarWithLangSelectorBinding.bind
      // then checks that layout's own children, so a failure there is reported by the nested
      // binding, not by this block.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarWithLangSelectorBinding binding_include = ToolbarWithLangSelectorBinding.bind(include);

      id = R.id.institutes_list;
      RecyclerView institutesList = ViewBindings.findChildViewById(rootView, id);
      if (institutesList == null) {
        break missingId;
      }

      id = R.id.later_btn;
      TranslatedButton laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
        break missingId;
      }

      id = R.id.list_barrier;
      Barrier listBarrier = ViewBindings.findChildViewById(rootView, id);
      if (listBarrier == null) {
        break missingId;
      }

      id = R.id.list_separator;
      View listSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listSeparator == null) {
        break missingId;
      }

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

      // scroll_container is a descendant looked up like the rest; the root itself is the
      // FrameLayout passed to bind.
      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even though every
      // child was found.
      return new ActivitySearchInstitutionBinding((FrameLayout) rootView, addInstituteBtn, address,
          admin1Spinner, admin2Spinner, city, countrySpinner, emptyList, binding_include,
          institutesList, laterBtn, listBarrier, listSeparator, name, postalCode, scrollContainer,
          userInfo);
    }
    // Reached only through a break, with id still holding the value of the lookup that failed.
    // getResourceName converts it to a readable package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
