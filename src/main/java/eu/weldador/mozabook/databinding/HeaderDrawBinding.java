/*
 * Binds the drawing-mode header. Only the delete, undo and exit buttons are required, and bind
 * fails on those alone. The colour toggles, thickness icons, their two containers and the two
 * popup buttons stay null when the inflated layout lacks them. Callers must therefore null-check
 * every @Nullable field before use. The root LinearLayout is exposed both by getRoot() and as
 * headerDrawBlock.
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

public final class HeaderDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the inflated layout has no _thick_container view.
   */
  @Nullable
  public final FrameLayout ThickContainer;

  @Nullable
  public final FrameLayout colorContainer;

  /**
   * Each of the five colour toggles is looked up on its own, so any subset may be null without
   * making bind fail.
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
   * Required: bind throws if this view is absent, so the field is always set.
   */
  @NonNull
  public final StatefulImageView drawDelete;

  /**
   * Like the colour toggles, each thickness icon may be null on its own.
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

  @NonNull
  public final StatefulImageView drawmodeExitBtn;

  /**
   * The root itself, not a child; it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout headerDrawBlock;

  /**
   * Null in layouts without this popup button, so check it before use.
   */
  @Nullable
  public final ImageButton highlightColorPopup;

  @Nullable
  public final ImageButton highlightThickPopup;

  private HeaderDrawBinding(@NonNull LinearLayout rootView,
      @Nullable FrameLayout ThickContainer, @Nullable FrameLayout colorContainer,
      @Nullable ToggleButton drawColor1, @Nullable ToggleButton drawColor2,
      @Nullable ToggleButton drawColor3, @Nullable ToggleButton drawColor4,
      @Nullable ToggleButton drawColor5, @NonNull StatefulImageView drawDelete,
      @Nullable StatefulImageView drawThick1, @Nullable StatefulImageView drawThick2,
      @Nullable StatefulImageView drawThick3, @Nullable StatefulImageView drawThick4,
      @NonNull StatefulImageView drawUndo, @NonNull StatefulImageView drawmodeExitBtn,
      @NonNull LinearLayout headerDrawBlock, @Nullable ImageButton highlightColorPopup,
      @Nullable ImageButton highlightThickPopup) {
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
    this.drawmodeExitBtn = drawmodeExitBtn;
    this.headerDrawBlock = headerDrawBlock;
    this.highlightColorPopup = highlightColorPopup;
    this.highlightThickPopup = highlightThickPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.header_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDrawBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name;
    // views that only some layout variants contain are left null when absent.
    int id;
    missingId: {
      id = R.id._thick_container;
      // Optional lookups assign id too but never break. Their value matters only until a required
      // lookup overwrites it, so a thrown error always names a required view.
      FrameLayout ThickContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.color_container;
      FrameLayout colorContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.draw_color_1;
      ToggleButton drawColor1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.draw_color_2;
      ToggleButton drawColor2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.draw_color_3;
      ToggleButton drawColor3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.draw_color_4;
      ToggleButton drawColor4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.draw_color_5;
      ToggleButton drawColor5 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.draw_delete;
      StatefulImageView drawDelete = ViewBindings.findChildViewById(rootView, id);
      // First required check: if draw_delete is missing, the message names it even though the
      // seven optional lookups above already ran.
      if (drawDelete == null) {
        break missingId;
      }

      id = R.id.draw_thick_1;
      StatefulImageView drawThick1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.draw_thick_2;
      StatefulImageView drawThick2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.draw_thick_3;
      StatefulImageView drawThick3 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.draw_thick_4;
      StatefulImageView drawThick4 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.draw_undo;
      StatefulImageView drawUndo = ViewBindings.findChildViewById(rootView, id);
      if (drawUndo == null) {
        break missingId;
      }

      id = R.id.drawmode_exit_btn;
      StatefulImageView drawmodeExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawmodeExitBtn == null) {
        break missingId;
      }

      // Cast instead of a lookup, because the root cannot be absent; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout headerDrawBlock = (LinearLayout) rootView;

      id = R.id.highlight_color_popup;
      ImageButton highlightColorPopup = ViewBindings.findChildViewById(rootView, id);

      id = R.id.highlight_thick_popup;
      ImageButton highlightThickPopup = ViewBindings.findChildViewById(rootView, id);

      // Example: a layout with none of the optional views still yields a binding, with those
      // thirteen fields null and the three required buttons set.
      return new HeaderDrawBinding((LinearLayout) rootView, ThickContainer, colorContainer,
          drawColor1, drawColor2, drawColor3, drawColor4, drawColor5, drawDelete, drawThick1,
          drawThick2, drawThick3, drawThick4, drawUndo, drawmodeExitBtn, headerDrawBlock,
          highlightColorPopup, highlightThickPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
