/*
 * Binds the settings screen: an included toolbar with navigation, plus a settings row whose label
 * and spinner are exposed directly. The inflate overloads load the layout and pass its root to
 * bind, which finds each view by id and wraps the toolbar in its nested binding. bind then returns
 * an object whose fields are all non-null, or throws a NullPointerException naming the first id it
 * could not find.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar; its own bind checks the toolbar's inner views.
   */
  @NonNull
  public final LayoutBaseToolbarWithNavigationBinding includedToolbar;

  @NonNull
  public final TranslatedTextView maxUsedFSLabel;

  @NonNull
  public final Spinner maxUsedFSSpinner;

  /**
   * The typed lookups cast implicitly, so a view with this id that is not a LinearLayout throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout settingsrow2;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBaseToolbarWithNavigationBinding includedToolbar,
      @NonNull TranslatedTextView maxUsedFSLabel, @NonNull Spinner maxUsedFSSpinner,
      @NonNull LinearLayout settingsrow2) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.maxUsedFSLabel = maxUsedFSLabel;
    this.maxUsedFSSpinner = maxUsedFSSpinner;
    this.settingsrow2 = settingsrow2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so a missing toolbar is reported before any missing settings view. Its
      // nested bind also runs before the later lookups.
      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      LayoutBaseToolbarWithNavigationBinding binding_includedToolbar = LayoutBaseToolbarWithNavigationBinding.bind(includedToolbar);

      id = R.id.maxUsedFSLabel;
      TranslatedTextView maxUsedFSLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxUsedFSLabel == null) {
        break missingId;
      }

      id = R.id.maxUsedFSSpinner;
      Spinner maxUsedFSSpinner = ViewBindings.findChildViewById(rootView, id);
      if (maxUsedFSSpinner == null) {
        break missingId;
      }

      id = R.id.settingsrow2;
      LinearLayout settingsrow2 = ViewBindings.findChildViewById(rootView, id);
      if (settingsrow2 == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, binding_includedToolbar,
          maxUsedFSLabel, maxUsedFSSpinner, settingsrow2);
    }
    // id holds whichever lookup broke out of the block, and getResourceName makes it readable for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
