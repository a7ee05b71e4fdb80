/*
 * Wraps the item_layout_label layout, whose root is itself a TextView, so a caller can inflate it
 * or bind an existing view and then reach that text view through labelName. Both inflate overloads
 * end in bind, which does the null check and the cast.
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

public final class ItemLayoutLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView labelName;

  private ItemLayoutLabelBinding(@NonNull TextView rootView, @NonNull TextView labelName) {
    this.rootView = rootView;
    this.labelName = labelName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the label itself, so no child lookup is done and labelName and rootView hold the
    // same object; a root that is not a TextView throws ClassCastException here.
    TextView labelName = (TextView) rootView;

    return new ItemLayoutLabelBinding((TextView) rootView, labelName);
  }
}
