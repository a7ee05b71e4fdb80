/*
 * Binds the activity_pdf_viewer layout. bind looks up the AnimControlLayout and Toolbar by id and
 * takes base as the FrameLayout root itself, then passes all three with the root to the private
 * constructor. A missing child stops bind with a NullPointerException naming its id.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.AnimControlLayout;

public final class ActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnimControlLayout animLayout;

  /**
   * The same FrameLayout as rootView and getRoot(), since bind never looks it up by id.
   */
  @NonNull
  public final FrameLayout base;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPdfViewerBinding(@NonNull FrameLayout rootView,
      @NonNull AnimControlLayout animLayout, @NonNull FrameLayout base, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animLayout = animLayout;
    this.base = base;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      // Attaches only on request, and parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.anim_layout;
      AnimControlLayout animLayout = ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      // Not a lookup, so base can never be reported missing. The cast throws ClassCastException if
      // the root is another type. id still holds anim_layout's id here, but the next step replaces
      // it before any check.
      FrameLayout base = (FrameLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPdfViewerBinding((FrameLayout) rootView, animLayout, base, toolbar);
    }
    // id is anim_layout's or toolbar's, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
