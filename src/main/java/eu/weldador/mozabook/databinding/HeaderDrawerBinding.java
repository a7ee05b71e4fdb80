/*
 * Wraps a header layout that exposes no child views, only its FrameLayout root. bind does no
 * lookups, so it fails only on a null root or on one that is not a FrameLayout.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.weldador.mozabook.R;

public final class HeaderDrawerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HeaderDrawerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDrawerBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only path to the
    // NullPointerException, and its message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderDrawerBinding((FrameLayout) rootView);
  }
}
