/*
 * Binds the activity_vote layout, whose root is a ConstraintLayout, to typed fields, including a
 * nested LayoutBaseToolbarBinding for the toolbar_layout view. Either inflate overload builds the
 * tree and calls bind. bind looks up each child by id and throws on the first required one
 * missing; otherwise it builds the instance through the private constructor. Only guideline may be
 * null.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ActivityVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable because bind stores the lookup result for R.id.guideline without a null check;
   * callers must test it before use.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout optionsContainer;

  /**
   * Refers to the same object as rootView; bind fills both from the one root view it was given,
   * each through its own cast.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View shadow;

  @NonNull
  public final LayoutBaseToolbarBinding toolbarLayout;

  @NonNull
  public final TranslatedTextView voteNotSupportedText;

  private ActivityVoteBinding(@NonNull ConstraintLayout rootView, @Nullable Guideline guideline,
      @NonNull ConstraintLayout optionsContainer,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull ScrollView scrollView,
      @NonNull View shadow, @NonNull LayoutBaseToolbarBinding toolbarLayout,
      @NonNull TranslatedTextView voteNotSupportedText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.optionsContainer = optionsContainer;
    this.rootConstraintLayout = rootConstraintLayout;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.toolbarLayout = toolbarLayout;
    this.voteNotSupportedText = voteNotSupportedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment, when requested, is the explicit
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.options_container;
      ConstraintLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up by id, and id is left unchanged, so a wrong root
      // type throws ClassCastException instead of the missing-view message.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding class, and this nested object, not the raw
      // view, is what the constructor stores as toolbarLayout.
      LayoutBaseToolbarBinding binding_toolbarLayout = LayoutBaseToolbarBinding.bind(toolbarLayout);

      id = R.id.vote_not_supported_text;
      TranslatedTextView voteNotSupportedText = ViewBindings.findChildViewById(rootView, id);
      if (voteNotSupportedText == null) {
        break missingId;
      }

      return new ActivityVoteBinding((ConstraintLayout) rootView, guideline, optionsContainer,
          rootConstraintLayout, scrollView, shadow, binding_toolbarLayout, voteNotSupportedText);
    }
    // id still holds the lookup that failed; for example, if options_container was found but
    // scroll_view was not, the message names R.id.scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
