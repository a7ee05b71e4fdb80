/*
 * Gives typed access to a true/false row holding two toggle buttons, a label and a ghost label.
 * Unlike a binding that owns its root, inflation here always puts the layout's views straight into
 * a parent the caller supplies. That parent then becomes the binding's root, so getRoot returns
 * the caller's container and not a new view. bind looks up the four children by id and throws on
 * the first one that is missing.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ToggleTranslatedButton;

/**
 * SourceFile:
 * res/layout/item_true_false.xml
 */
public final class ItemTrueFalseBinding implements ViewBinding {
  /**
   * Root view:
   * res/layout/item_true_false.xml
   */
  @NonNull
  private final View rootView;

  public final ToggleTranslatedButton btnFalse;

  public final ToggleTranslatedButton btnTrue;

  public final TextView ghostLabel;

  public final TextView label;

  private ItemTrueFalseBinding(@NonNull View rootView, @NonNull ToggleTranslatedButton btnFalse,
      @NonNull ToggleTranslatedButton btnTrue, @NonNull TextView ghostLabel,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.btnFalse = btnFalse;
    this.btnTrue = btnTrue;
    this.ghostLabel = ghostLabel;
    this.label = label;
  }

  /**
   * res/layout/item_true_false.xml
   */
  @NonNull
  @Override
  public View getRoot() {
    // Returns whatever view bind was given. After inflate, that is the parent passed in, not a
    // view created by this class.
    return rootView;
  }

  /**
   * res/layout/item_true_false.xml
   */
  @NonNull
  public static ItemTrueFalseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time. This check makes a null parent fail at once with
    // the message "parent" instead of later inside inflation or binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent. bind is then given parent
    // itself, so the ids are searched among parent's children.
    inflater.inflate(R.layout.item_true_false, parent);
    return bind(parent);
  }

  /**
   * res/layout/item_true_false.xml
   */
  @NonNull
  public static ItemTrueFalseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Worked case: if btn_false is missing, the block breaks at once with id equal to
      // R.id.btn_false, and none of the later lookups run.
      id = R.id.btn_false;
      ToggleTranslatedButton btnFalse = ViewBindings.findChildViewById(rootView, id);
      if (btnFalse == null) {
        break missingId;
      }

      id = R.id.btn_true;
      ToggleTranslatedButton btnTrue = ViewBindings.findChildViewById(rootView, id);
      if (btnTrue == null) {
        break missingId;
      }

      id = R.id.ghost_label;
      TextView ghostLabel = ViewBindings.findChildViewById(rootView, id);
      if (ghostLabel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // No cast is done here. The root is kept as a plain View, so any container type is accepted
      // as the root.
      return new ItemTrueFalseBinding(rootView, btnFalse, btnTrue, ghostLabel, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
