/*
 * Binds the item_institution layout to its name and address text views, its confirm
 * TranslatedButton and a container reference. The inflate overloads create the tree and delegate
 * to bind, which checks the three child ids and constructs the immutable binding, or throws naming
 * the first missing id.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedButton;

public final class ItemInstitutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind sets both from the root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView instituteAddress;

  @NonNull
  public final TextView instituteName;

  @NonNull
  public final TranslatedButton instituteOk;

  private ItemInstitutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView instituteAddress,
      @NonNull TextView instituteName, @NonNull TranslatedButton instituteOk) {
    this.rootView = rootView;
    this.container = container;
    this.instituteAddress = instituteAddress;
    this.instituteName = instituteName;
    this.instituteOk = instituteOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_institution, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstitutionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and cannot be reported missing;
      // the cast throws ClassCastException before any lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.institute_address;
      TextView instituteAddress = ViewBindings.findChildViewById(rootView, id);
      if (instituteAddress == null) {
        break missingId;
      }

      id = R.id.institute_name;
      TextView instituteName = ViewBindings.findChildViewById(rootView, id);
      if (instituteName == null) {
        break missingId;
      }

      id = R.id.institute_ok;
      TranslatedButton instituteOk = ViewBindings.findChildViewById(rootView, id);
      if (instituteOk == null) {
        break missingId;
      }

      return new ItemInstitutionBinding((ConstraintLayout) rootView, container, instituteAddress,
          instituteName, instituteOk);
    }
    // id holds the first of institute_address, institute_name and institute_ok, in that order,
    // whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
