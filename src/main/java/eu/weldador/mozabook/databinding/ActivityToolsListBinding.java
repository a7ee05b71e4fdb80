/*
 * Binds a tools list screen made of an included header layout and a RecyclerView. bind finds the
 * header's root by id, wraps it in the header's own binding, and then finds the list. It throws a
 * NullPointerException naming the first missing id, and both inflate overloads end in bind.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ActivityToolsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested header binding; its own bind can throw for views missing inside the header.
   */
  @NonNull
  public final HeaderToolsListBinding header;

  @NonNull
  public final RecyclerView toolsitems;

  private ActivityToolsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderToolsListBinding header, @NonNull RecyclerView toolsitems) {
    this.rootView = rootView;
    this.header = header;
    this.toolsitems = toolsitems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The addView below does so on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_tools_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the list lookup, so a header problem surfaces even if the list is also
      // missing.
      HeaderToolsListBinding binding_header = HeaderToolsListBinding.bind(header);

      id = R.id.toolsitems;
      RecyclerView toolsitems = ViewBindings.findChildViewById(rootView, id);
      if (toolsitems == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new ActivityToolsListBinding((ConstraintLayout) rootView, binding_header, toolsitems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
