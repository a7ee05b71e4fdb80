/*
 * Looks up the five named views of a player header layout whose root is a RelativeLayout and keeps
 * them in final fields for callers. inflate creates the layout and delegates to bind. bind
 * searches the root for each id in turn and either builds the binding or throws, naming the first
 * id it did not find. The root is held twice, as rootView and as extraPlayerHeader.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;

public final class ExtraPlayerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bookHeaderDivider;

  @NonNull
  public final StatefulImageView btnDraw;

  @NonNull
  public final StatefulImageView closeBtn;

  @NonNull
  public final RelativeLayout extraPlayerHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  private ExtraPlayerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View bookHeaderDivider, @NonNull StatefulImageView btnDraw,
      @NonNull StatefulImageView closeBtn, @NonNull RelativeLayout extraPlayerHeader,
      @NonNull TextView title, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bookHeaderDivider = bookHeaderDivider;
    this.btnDraw = btnDraw;
    this.closeBtn = closeBtn;
    this.extraPlayerHeader = extraPlayerHeader;
    this.title = title;
    this.topDivider = topDivider;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraPlayerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.extra_player_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraPlayerHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being searched, assigned inside each call, so after a break it identifies the
    // view that was missing.
    int id;
    missingId: {
      View bookHeaderDivider = ViewBindings.findChildViewById(rootView, id = R.id.book_header_divider);
      if (bookHeaderDivider == null) { break missingId; }
      StatefulImageView btnDraw = ViewBindings.findChildViewById(rootView, id = R.id.btn_draw);
      if (btnDraw == null) { break missingId; }
      StatefulImageView closeBtn = ViewBindings.findChildViewById(rootView, id = R.id.close_btn);
      if (closeBtn == null) { break missingId; }
      // The root itself, not a lookup; a root of another class throws ClassCastException here, and
      // only after the first three ids were found.
      RelativeLayout extraPlayerHeader = (RelativeLayout) rootView;
      TextView title = ViewBindings.findChildViewById(rootView, id = R.id.title);
      if (title == null) { break missingId; }
      View topDivider = ViewBindings.findChildViewById(rootView, id = R.id.top_divider);
      if (topDivider == null) { break missingId; }
      // Reached only when all five lookups returned non-null views.
      return new ExtraPlayerHeaderBinding((RelativeLayout) rootView, bookHeaderDivider, btnDraw,
          closeBtn, extraPlayerHeader, title, topDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing btn_draw
    // gives a name ending in id/btn_draw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
