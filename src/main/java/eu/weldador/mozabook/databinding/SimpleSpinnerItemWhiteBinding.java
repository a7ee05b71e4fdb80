/*
 * Wraps the simple_spinner_item_white layout, whose root is a single TextView, in a binding.
 * inflate creates the view, optionally adds it to a parent, and calls bind. bind casts the root
 * and exposes that one view both as the root and as text1.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.weldador.mozabook.R;

public final class SimpleSpinnerItemWhiteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleSpinnerItemWhiteBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItemWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false avoids automatic attachment; a non-null parent still provides layout params, and
    // attachToParent true then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.simple_spinner_item_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItemWhiteBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message "rootView" before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root cast to TextView rather than a looked-up child, so both accessors return
    // one object; any other root type throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SimpleSpinnerItemWhiteBinding((TextView) rootView, text1);
  }
}
