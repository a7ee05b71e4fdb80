/*
 * Binds a layout whose root is a LinearLayout with no named children, so the binding carries only
 * the root; inflate builds the view, adds it to a parent if asked, then calls bind.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.weldador.mozabook.R;

public final class DynamicSocialButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DynamicSocialButtonsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicSocialButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicSocialButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so the addView call below adds it
    // at most once.
    View root = inflater.inflate(R.layout.dynamic_social_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicSocialButtonsBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, naming the argument, before the cast can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DynamicSocialButtonsBinding((LinearLayout) rootView);
  }
}
