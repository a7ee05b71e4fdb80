/*
 * Wraps the header_select layout: a LinearLayout root, exposed both through getRoot and as
 * headerSelectBlock, plus three required StatefulImageView children. bind looks them up by id and
 * throws a NullPointerException naming the first one that is missing.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;

/**
 * View binding for the <code>header_select</code> layout, holding the
 * selection mode-specific buttons.
 */
public final class HeaderSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatefulImageView btnAllPage;

  @NonNull
  public final StatefulImageView btnCopy;

  /**
   * The same object as rootView, filled by casting the root.
   */
  @NonNull
  public final LinearLayout headerSelectBlock;

  @NonNull
  public final StatefulImageView selectmodeExitBtn;

  private HeaderSelectBinding(@NonNull LinearLayout rootView, @NonNull StatefulImageView btnAllPage,
      @NonNull StatefulImageView btnCopy, @NonNull LinearLayout headerSelectBlock,
      @NonNull StatefulImageView selectmodeExitBtn) {
    this.rootView = rootView;
    this.btnAllPage = btnAllPage;
    this.btnCopy = btnCopy;
    this.headerSelectBlock = headerSelectBlock;
    this.selectmodeExitBtn = selectmodeExitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attaching is done below, and only when requested.
    View root = inflater.inflate(R.layout.header_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_all_page;
      StatefulImageView btnAllPage = ViewBindings.findChildViewById(rootView, id);
      if (btnAllPage == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      StatefulImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // The block is the root itself, so no id is recorded. A root of another type throws
      // ClassCastException here, after btnAllPage and btnCopy have been found.
      LinearLayout headerSelectBlock = (LinearLayout) rootView;

      id = R.id.selectmode_exit_btn;
      StatefulImageView selectmodeExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectmodeExitBtn == null) {
        break missingId;
      }

      return new HeaderSelectBinding((LinearLayout) rootView, btnAllPage, btnCopy, headerSelectBlock,
          selectmodeExitBtn);
    }
    // Only a break from the block leads here, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
