/*
 * Collects the views of a feedback form layout rooted in a ConstraintLayout, including an included
 * toolbar bound through its own LayoutBaseToolbarBinding. inflate creates the layout and hands it
 * to bind, which looks up fifteen ids in a fixed order and stops at the first one absent, throwing
 * an exception that names it. The root is cast and the binding built only when every lookup
 * succeeds, so a caller gets either a fully populated binding or an exception.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ClearableEditText;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once construction succeeds, because bind returns only after
   * every lookup found its view.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TranslatedTextView feedbackAddImage;

  @NonNull
  public final TranslatedTextView feedbackAddVideo;

  @NonNull
  public final RecyclerView feedbackFiles;

  @NonNull
  public final TranslatedTextView feedbackFilesText;

  @NonNull
  public final ClearableEditText feedbackMessage;

  @NonNull
  public final ClearableEditText feedbackSubTypeEdit;

  @NonNull
  public final AppCompatSpinner feedbackSubTypeSpinner;

  @NonNull
  public final Spinner feedbackType;

  @NonNull
  public final ClearableEditText feedbackUserEmail;

  @NonNull
  public final ClearableEditText feedbackUserName;

  /**
   * Holds a nested binding made from the view found under included_toolbar, not that view itself.
   */
  @NonNull
  public final LayoutBaseToolbarBinding includedToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TranslatedTextView sendButton;

  @NonNull
  public final View shadow;

  private FeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull TranslatedTextView feedbackAddImage,
      @NonNull TranslatedTextView feedbackAddVideo, @NonNull RecyclerView feedbackFiles,
      @NonNull TranslatedTextView feedbackFilesText, @NonNull ClearableEditText feedbackMessage,
      @NonNull ClearableEditText feedbackSubTypeEdit,
      @NonNull AppCompatSpinner feedbackSubTypeSpinner, @NonNull Spinner feedbackType,
      @NonNull ClearableEditText feedbackUserEmail, @NonNull ClearableEditText feedbackUserName,
      @NonNull LayoutBaseToolbarBinding includedToolbar, @NonNull ProgressBar progressBar,
      @NonNull TranslatedTextView sendButton, @NonNull View shadow) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.feedbackAddImage = feedbackAddImage;
    this.feedbackAddVideo = feedbackAddVideo;
    this.feedbackFiles = feedbackFiles;
    this.feedbackFilesText = feedbackFilesText;
    this.feedbackMessage = feedbackMessage;
    this.feedbackSubTypeEdit = feedbackSubTypeEdit;
    this.feedbackSubTypeSpinner = feedbackSubTypeSpinner;
    this.feedbackType = feedbackType;
    this.feedbackUserEmail = feedbackUserEmail;
    this.feedbackUserName = feedbackUserName;
    this.includedToolbar = includedToolbar;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.shadow = shadow;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout parameters; attaching is left to the addView
    // below so it happens at most once. attachToParent true with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Set in each lookup call before its null check, so when a break leaves the block it still
    // holds the id that failed.
    int id;
    // Any break jumps past the return to the error code after the block.
    missingId: {
      // Lookups run in field order, so the first missing id is the one reported and later ids are
      // never searched.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id = R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      TranslatedTextView feedbackAddImage = ViewBindings.findChildViewById(rootView, id = R.id.feedback_add_image);
      if (feedbackAddImage == null) {
        break missingId;
      }

      TranslatedTextView feedbackAddVideo = ViewBindings.findChildViewById(rootView, id = R.id.feedback_add_video);
      if (feedbackAddVideo == null) {
        break missingId;
      }

      RecyclerView feedbackFiles = ViewBindings.findChildViewById(rootView, id = R.id.feedback_files);
      if (feedbackFiles == null) {
        break missingId;
      }

      TranslatedTextView feedbackFilesText = ViewBindings.findChildViewById(rootView, id = R.id.feedback_files_text);
      if (feedbackFilesText == null) {
        break missingId;
      }

      ClearableEditText feedbackMessage = ViewBindings.findChildViewById(rootView, id = R.id.feedback_message);
      if (feedbackMessage == null) {
        break missingId;
      }

      ClearableEditText feedbackSubTypeEdit = ViewBindings.findChildViewById(rootView, id = R.id.feedback_sub_type_edit);
      if (feedbackSubTypeEdit == null) {
        break missingId;
      }

      AppCompatSpinner feedbackSubTypeSpinner = ViewBindings.findChildViewById(rootView, id = R.id.feedback_sub_type_spinner);
      if (feedbackSubTypeSpinner == null) {
        break missingId;
      }

      Spinner feedbackType = ViewBindings.findChildViewById(rootView, id = R.id.feedback_type);
      if (feedbackType == null) {
        break missingId;
      }

      ClearableEditText feedbackUserEmail = ViewBindings.findChildViewById(rootView, id = R.id.feedback_user_email);
      if (feedbackUserEmail == null) {
        break missingId;
      }

      ClearableEditText feedbackUserName = ViewBindings.findChildViewById(rootView, id = R.id.feedback_user_name);
      if (feedbackUserName == null) {
        break missingId;
      }

      // Fetched as a plain View and then handed to the nested binding's bind; anything that bind
      // throws leaves this method before the remaining ids are checked.
      View includedToolbar = ViewBindings.findChildViewById(rootView, id = R.id.included_toolbar);
      if (includedToolbar == null) {
        break missingId;
      }
      LayoutBaseToolbarBinding binding_includedToolbar = LayoutBaseToolbarBinding.bind(includedToolbar);

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id = R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      TranslatedTextView sendButton = ViewBindings.findChildViewById(rootView, id = R.id.send_button);
      if (sendButton == null) {
        break missingId;
      }

      View shadow = ViewBindings.findChildViewById(rootView, id = R.id.shadow);
      if (shadow == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only now, after all fifteen lookups succeeded; a root of
      // another class then throws ClassCastException.
      return new FeedbackBinding((ConstraintLayout) rootView, contentContainer, feedbackAddImage,
          feedbackAddVideo, feedbackFiles, feedbackFilesText, feedbackMessage, feedbackSubTypeEdit,
          feedbackSubTypeSpinner, feedbackType, feedbackUserEmail, feedbackUserName,
          binding_includedToolbar, progressBar, sendButton, shadow);
    }
    // For example, if shadow were absent, id still holds the shadow id and the message ends with
    // the resource name for id/shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
