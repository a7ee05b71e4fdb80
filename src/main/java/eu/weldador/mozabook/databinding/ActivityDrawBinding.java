/*
 * Binds the drawing screen layout, whose root is a LinearLayout, to typed fields for its buttons,
 * language spinner, drawing surface and status text. inflate builds the tree and passes it to
 * bind. bind requires all seven views and throws a NullPointerException naming the first absent
 * one. There are no included layouts, so each field comes from a single id lookup.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.DrawingView;
import eu.weldador.mozabook.R;
import eu.weldador.mozabook.StatusTextView;

/**
 * getRoot returns LinearLayout rather than View, so callers get the root's own type without
 * casting.
 */
public final class ActivityDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final DrawingView drawingView;

  @NonNull
  public final Spinner languagesSpinner;

  @NonNull
  public final Button recognizeButton;

  @NonNull
  public final StatusTextView statusTextView;

  /**
   * Only bind calls this, passing the arguments in the same order in which it checks them.
   */
  private ActivityDrawBinding(@NonNull LinearLayout rootView, @NonNull Button clearButton,
      @NonNull Button deleteButton, @NonNull Button downloadButton,
      @NonNull DrawingView drawingView, @NonNull Spinner languagesSpinner,
      @NonNull Button recognizeButton, @NonNull StatusTextView statusTextView) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.deleteButton = deleteButton;
    this.downloadButton = downloadButton;
    this.drawingView = drawingView;
    this.languagesSpinner = languagesSpinner;
    this.recognizeButton = recognizeButton;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. If both clear_button and status_text_view are missing,
      // the error names clear_button.
      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.drawing_view;
      DrawingView drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.languages_spinner;
      Spinner languagesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languagesSpinner == null) {
        break missingId;
      }

      id = R.id.recognize_button;
      Button recognizeButton = ViewBindings.findChildViewById(rootView, id);
      if (recognizeButton == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      StatusTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout, matching the return type of
      // getRoot.
      return new ActivityDrawBinding((LinearLayout) rootView, clearButton, deleteButton,
          downloadButton, drawingView, languagesSpinner, recognizeButton, statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
