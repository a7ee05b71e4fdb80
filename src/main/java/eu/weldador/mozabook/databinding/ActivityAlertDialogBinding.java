/*
 * Binds the views of the activity_alert_dialog layout to typed fields, so callers reach the
 * message text, the two translated action labels and the nested header binding without repeated
 * lookups. Both inflate overloads end in bind. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent. The header view is wrapped by
 * HeaderActivateBinding.bind as soon as it is found, before the next id is checked. The root must
 * be a LinearLayout, because bind casts it to one.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ActivityAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertMessage;

  /**
   * This is the wrapper binding of the included header, not a raw View, so the header's own
   * children are reached through it.
   */
  @NonNull
  public final HeaderActivateBinding include;

  @NonNull
  public final TranslatedTextView positive;

  @NonNull
  public final TranslatedTextView secondaryAction;

  private ActivityAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView alertMessage,
      @NonNull HeaderActivateBinding include, @NonNull TranslatedTextView positive,
      @NonNull TranslatedTextView secondaryAction) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.include = include;
    this.positive = positive;
    this.secondaryAction = secondaryAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and is never added to any container
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build the root's
    // layout params from it, while attachment is left to the explicit addView below;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      HeaderActivateBinding binding_include = HeaderActivateBinding.bind(include);

      id = R.id.positive;
      TranslatedTextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.secondary_action;
      TranslatedTextView secondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAction == null) {
        break missingId;
      }

      return new ActivityAlertDialogBinding((LinearLayout) rootView, alertMessage, binding_include,
          positive, secondaryAction);
    }
    // id still holds the last id tried, which is the first view found missing, so the message
    // names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
