/*
 * Wraps the content layout, which has a ConstraintLayout root and one required ImageView child.
 * The root is exposed both through getRoot and through the externalContent field. inflate builds
 * the tree from R.layout.fragment_content and passes it to bind, which throws a
 * NullPointerException naming the id when the image view is absent.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView content;

  @NonNull
  public final ConstraintLayout externalContent;

  private FragmentContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView content,
      @NonNull ConstraintLayout externalContent) {
    this.rootView = rootView;
    this.content = content;
    this.externalContent = externalContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      ImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is taken by cast because the child search does not match it. It must be a
      // ConstraintLayout, or this line throws ClassCastException.
      ConstraintLayout externalContent = (ConstraintLayout) rootView;

      return new FragmentContentBinding((ConstraintLayout) rootView, content, externalContent);
    }
    // The only break is on the content lookup, so id is always R.id.content here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
