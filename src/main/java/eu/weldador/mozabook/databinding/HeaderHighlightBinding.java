/*
 * Wraps the header_highlight layout in an object whose public fields point at its views, so
 * callers reach them without repeated id lookups. Either inflate overload builds the view tree and
 * passes it to bind, which finds each view by id and creates the instance through the private
 * constructor. Only drawDelete, drawUndo and highlightmodeExitBtn are required: if one is absent,
 * bind throws a NullPointerException naming its resource. The color and thickness buttons, both
 * containers and both popup buttons are stored as found, null included. The LinearLayout root also
 * serves as headerHighligthBlock.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;

/**
 * View binding for the <code>header_highlight</code> layout, holding the
 * highlight mode-specific buttons.
 */
public final class HeaderHighlightBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot returns it, and headerHighligthBlock refers to the same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when bind found no view with id _thick_container under the root, so callers must check it
   * before use.
   */
  @Nullable
  public final FrameLayout ThickContainer;

  @Nullable
  public final FrameLayout colorContainer;

  /**
   * drawColor1 to drawColor5 may each be null on its own; nothing requires all five to be present
   * together.
   */
  @Nullable
  public final ToggleButton drawColor1;

  @Nullable
  public final ToggleButton drawColor2;

  @Nullable
  public final ToggleButton drawColor3;

  @Nullable
  public final ToggleButton drawColor4;

  @Nullable
  public final ToggleButton drawColor5;

  /**
   * Never null once bind has returned, because bind throws when draw_delete is absent.
   */
  @NonNull
  public final StatefulImageView drawDelete;

  /**
   * drawThick1 to drawThick4 follow the same rule as the color buttons: any one of them may be
   * null.
   */
  @Nullable
  public final StatefulImageView drawThick1;

  @Nullable
  public final StatefulImageView drawThick2;

  @Nullable
  public final StatefulImageView drawThick3;

  @Nullable
  public final StatefulImageView drawThick4;

  @NonNull
  public final StatefulImageView drawUndo;

  /**
   * The same object as rootView, not a separate child; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout headerHighligthBlock;

  @Nullable
  public final ImageButton highlightColorPopup;

  @Nullable
  public final ImageButton highlightThickPopup;

  @NonNull
  public final StatefulImageView highlightmodeExitBtn;

  /**
   * Private, so instances come only from bind, which has already rejected a missing required view;
   * every argument is stored unchanged.
   */
  private HeaderHighlightBinding(@NonNull LinearLayout rootView,
      @Nullable FrameLayout ThickContainer, @Nullable FrameLayout colorContainer,
      @Nullable ToggleButton drawColor1, @Nullable ToggleButton drawColor2,
      @Nullable ToggleButton drawColor3, @Nullable ToggleButton drawColor4,
      @Nullable ToggleButton drawColor5, @NonNull StatefulImageView drawDelete,
      @Nullable StatefulImageView drawThick1, @Nullable StatefulImageView drawThick2,
      @Nullable StatefulImageView drawThick3, @Nullable StatefulImageView drawThick4,
      @NonNull StatefulImageView drawUndo, @NonNull LinearLayout headerHighligthBlock,
      @Nullable ImageButton highlightColorPopup, @Nullable ImageButton highlightThickPopup,
      @NonNull StatefulImageView highlightmodeExitBtn) {
    this.rootView = rootView;
    this.ThickContainer = ThickContainer;
    this.colorContainer = colorContainer;
    this.drawColor1 = drawColor1;
    this.drawColor2 = drawColor2;
    this.drawColor3 = drawColor3;
    this.drawColor4 = drawColor4;
    this.drawColor5 = drawColor5;
    this.drawDelete = drawDelete;
    this.drawThick1 = drawThick1;
    this.drawThick2 = drawThick2;
    this.drawThick3 = drawThick3;
    this.drawThick4 = drawThick4;
    this.drawUndo = drawUndo;
    this.headerHighligthBlock = headerHighligthBlock;
    this.highlightColorPopup = highlightColorPopup;
    this.highlightThickPopup = highlightThickPopup;
    this.highlightmodeExitBtn = highlightmodeExitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // parent without adding the view; the add is done below only on request.
    View root = inflater.inflate(R.layout.header_highlight, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing required view throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static HeaderHighlightBinding bind(@NonNull View rootView) {
    int id;
    // A failed required lookup breaks out of this block while id still holds that view's id. A
    // successful pass returns from inside the block.
    missingId: {
      // Optional views are not checked for null.
      FrameLayout ThickContainer = ViewBindings.findChildViewById(rootView, R.id._thick_container);

      FrameLayout colorContainer = ViewBindings.findChildViewById(rootView, R.id.color_container);

      ToggleButton drawColor1 = ViewBindings.findChildViewById(rootView, R.id.draw_color_1);

      ToggleButton drawColor2 = ViewBindings.findChildViewById(rootView, R.id.draw_color_2);

      ToggleButton drawColor3 = ViewBindings.findChildViewById(rootView, R.id.draw_color_3);

      ToggleButton drawColor4 = ViewBindings.findChildViewById(rootView, R.id.draw_color_4);

      ToggleButton drawColor5 = ViewBindings.findChildViewById(rootView, R.id.draw_color_5);

      // Setting id before the lookup is what lets the message after the block name this view.
      id = R.id.draw_delete;
      StatefulImageView drawDelete = ViewBindings.findChildViewById(rootView, id);
      if (drawDelete == null) {
        break missingId;
      }

      StatefulImageView drawThick1 = ViewBindings.findChildViewById(rootView, R.id.draw_thick_1);

      StatefulImageView drawThick2 = ViewBindings.findChildViewById(rootView, R.id.draw_thick_2);

      StatefulImageView drawThick3 = ViewBindings.findChildViewById(rootView, R.id.draw_thick_3);

      StatefulImageView drawThick4 = ViewBindings.findChildViewById(rootView, R.id.draw_thick_4);

      id = R.id.draw_undo;
      StatefulImageView drawUndo = ViewBindings.findChildViewById(rootView, id);
      if (drawUndo == null) {
        break missingId;
      }

      // The root itself is the block, so it is cast instead of being searched for among the
      // children. A root that is not a LinearLayout throws ClassCastException here, after
      // drawDelete and drawUndo have passed.
      LinearLayout headerHighligthBlock = (LinearLayout) rootView;

      ImageButton highlightColorPopup = ViewBindings.findChildViewById(rootView,
          R.id.highlight_color_popup);

      ImageButton highlightThickPopup = ViewBindings.findChildViewById(rootView,
          R.id.highlight_thick_popup);

      id = R.id.highlightmode_exit_btn;
      StatefulImageView highlightmodeExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (highlightmodeExitBtn == null) {
        break missingId;
      }

      return new HeaderHighlightBinding((LinearLayout) rootView, ThickContainer, colorContainer,
          drawColor1, drawColor2, drawColor3, drawColor4, drawColor5, drawDelete, drawThick1,
          drawThick2, drawThick3, drawThick4, drawUndo, headerHighligthBlock, highlightColorPopup,
          highlightThickPopup, highlightmodeExitBtn);
    }
    // Reached only through a break, so id is the last required id assigned; a missing draw_undo,
    // for example, gives a message ending in id/draw_undo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
