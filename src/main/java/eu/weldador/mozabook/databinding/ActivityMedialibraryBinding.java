/*
 * Binds the activity_medialibrary layout. bind resolves the required children by id, wraps the
 * included header in HeaderMedialibraryBinding, and passes everything to the private constructor.
 * The top ConstraintLayout is stored twice, privately as rootView_ for getRoot and publicly as
 * rootView, and both refer to the same object. Any missing child ends bind with a
 * NullPointerException naming its id.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ActivityMedialibraryBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this field apart from the public rootView field, which holds the
   * same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView dummyBird;

  @NonNull
  public final RelativeLayout emptyIndicator;

  @NonNull
  public final HeaderMedialibraryBinding header;

  @NonNull
  public final TranslatedTextView infoTextMl;

  @NonNull
  public final RecyclerView mediaGrid;

  @NonNull
  public final RelativeLayout progressIndicator;

  /**
   * Not found by id: bind sets this to the root view itself, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shadow;

  @NonNull
  public final ProgressBar topProgressBar;

  private ActivityMedialibraryBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView dummyBird, @NonNull RelativeLayout emptyIndicator,
      @NonNull HeaderMedialibraryBinding header, @NonNull TranslatedTextView infoTextMl,
      @NonNull RecyclerView mediaGrid, @NonNull RelativeLayout progressIndicator,
      @NonNull ConstraintLayout rootView, @NonNull View shadow,
      @NonNull ProgressBar topProgressBar) {
    this.rootView_ = rootView_;
    this.dummyBird = dummyBird;
    this.emptyIndicator = emptyIndicator;
    this.header = header;
    this.infoTextMl = infoTextMl;
    this.mediaGrid = mediaGrid;
    this.progressIndicator = progressIndicator;
    this.rootView = rootView;
    this.shadow = shadow;
    this.topProgressBar = topProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMedialibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedialibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medialibrary, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedialibraryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.dummy_bird;
      ImageView dummyBird = ViewBindings.findChildViewById(rootView, id);
      if (dummyBird == null) {
        break missingId;
      }

      id = R.id.empty_indicator;
      RelativeLayout emptyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emptyIndicator == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a real view. The
      // header field keeps this binding, not the View.
      HeaderMedialibraryBinding binding_header = HeaderMedialibraryBinding.bind(header);

      id = R.id.info_text_ml;
      TranslatedTextView infoTextMl = ViewBindings.findChildViewById(rootView, id);
      if (infoTextMl == null) {
        break missingId;
      }

      id = R.id.media_grid;
      RecyclerView mediaGrid = ViewBindings.findChildViewById(rootView, id);
      if (mediaGrid == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      RelativeLayout progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast sits between the progress_indicator and shadow lookups. A root that is not a
      // ConstraintLayout throws ClassCastException here, before shadow is looked up, rather than
      // taking the missing-view path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.top_progress_bar;
      ProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, so rootView_ and the public rootView end up
      // equal.
      return new ActivityMedialibraryBinding((ConstraintLayout) rootView, dummyBird, emptyIndicator,
          binding_header, infoTextMl, mediaGrid, progressIndicator, rootLayout, shadow,
          topProgressBar);
    }
    // id names the lookup that returned null. For example, it is R.id.shadow if every step before
    // it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
