/*
 * Gathers the controls of a footer info block inside a RelativeLayout root: page text and number
 * views, a page input field and several StatefulImageView buttons. inflate creates the layout and
 * forwards it to bind, which searches eight ids in a fixed order, stops at the first one not found
 * and throws an exception that names it. The root is stored twice, as rootView and as infoBlock,
 * and a binding exists only when every lookup succeeded.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;

public final class FooterInfoBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StatefulImageView extraOpenBtn;

  /**
   * The same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout infoBlock;

  /**
   * A FrameLayout found by id; its own children are not bound here.
   */
  @NonNull
  public final FrameLayout layerButtonContainer;

  @NonNull
  public final TextView pageInfo;

  @NonNull
  public final EditText pageInput;

  @NonNull
  public final StatefulImageView pageModeSelector;

  @NonNull
  public final TextView pageNums;

  @NonNull
  public final StatefulImageView solutionLayerButton;

  @NonNull
  public final StatefulImageView tocOpenBtn;

  private FooterInfoBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull StatefulImageView extraOpenBtn, @NonNull RelativeLayout infoBlock,
      @NonNull FrameLayout layerButtonContainer, @NonNull TextView pageInfo,
      @NonNull EditText pageInput, @NonNull StatefulImageView pageModeSelector,
      @NonNull TextView pageNums, @NonNull StatefulImageView solutionLayerButton,
      @NonNull StatefulImageView tocOpenBtn) {
    this.rootView = rootView;
    this.extraOpenBtn = extraOpenBtn;
    this.infoBlock = infoBlock;
    this.layerButtonContainer = layerButtonContainer;
    this.pageInfo = pageInfo;
    this.pageInput = pageInput;
    this.pageModeSelector = pageModeSelector;
    this.pageNums = pageNums;
    this.solutionLayerButton = solutionLayerButton;
    this.tocOpenBtn = tocOpenBtn;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below does any attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.footer_info_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterInfoBlockBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so a later break can report exactly which view was
    // absent.
    int id;
    missingId: {
      StatefulImageView extraOpenBtn = ViewBindings.findChildViewById(rootView, id = R.id.extraOpenBtn);
      if (extraOpenBtn == null) {
        break missingId;
      }

      // The root is cast after extraOpenBtn was found, so a missing extraOpenBtn is reported
      // before a wrong root class would throw ClassCastException.
      RelativeLayout infoBlock = (RelativeLayout) rootView;
      FrameLayout layerButtonContainer = ViewBindings.findChildViewById(rootView, id = R.id.layer_button_container);
      if (layerButtonContainer == null) {
        break missingId;
      }

      TextView pageInfo = ViewBindings.findChildViewById(rootView, id = R.id.page_info);
      if (pageInfo == null) {
        break missingId;
      }

      EditText pageInput = ViewBindings.findChildViewById(rootView, id = R.id.page_input);
      if (pageInput == null) {
        break missingId;
      }

      StatefulImageView pageModeSelector = ViewBindings.findChildViewById(rootView, id = R.id.page_mode_selector);
      if (pageModeSelector == null) {
        break missingId;
      }

      TextView pageNums = ViewBindings.findChildViewById(rootView, id = R.id.page_nums);
      if (pageNums == null) {
        break missingId;
      }

      StatefulImageView solutionLayerButton = ViewBindings.findChildViewById(rootView, id = R.id.solution_layer_button);
      if (solutionLayerButton == null) {
        break missingId;
      }

      StatefulImageView tocOpenBtn = ViewBindings.findChildViewById(rootView, id = R.id.tocOpenBtn);
      if (tocOpenBtn == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views, so every field passed to the
      // constructor is non-null.
      return new FooterInfoBlockBinding((RelativeLayout) rootView, extraOpenBtn, infoBlock,
          layerButtonContainer, pageInfo, pageInput, pageModeSelector, pageNums,
          solutionLayerButton, tocOpenBtn);
    }
    // For example, a layout lacking page_input breaks out at that check, so id holds the
    // page_input id and the message ends in id/page_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
