/*
 * Binds activity_classwork_log, whose ConstraintLayout root holds a content frame and an included
 * toolbar under the id header. bind resolves content first, then header, turning the header view
 * into a LayoutBaseToolbarBinding. If either id is absent it throws a NullPointerException naming
 * it. ActivityBookletInfoBinding uses the same toolbar binding type under the id toolbar_layout.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ActivityClassworkLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Nested toolbar binding, named header after the include's id in this layout.
   */
  @NonNull
  public final LayoutBaseToolbarBinding header;

  private ActivityClassworkLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull LayoutBaseToolbarBinding header) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassworkLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassworkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_classwork_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassworkLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutBaseToolbarBinding binding_header = LayoutBaseToolbarBinding.bind(header);

      return new ActivityClassworkLogBinding((ConstraintLayout) rootView, content, binding_header);
    }
    // id holds content or header, whichever was missing first, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
