/*
 * Binds the pdf_main_view layout, the largest screen layout here, to typed fields. These cover
 * plain views, custom views such as AnimControlLayout and MaskLayer, and nested bindings for
 * included sub-layouts such as the audio block, five headers and the info block. The inflate
 * methods create the layout and hand it to bind. bind looks up each required view in a fixed
 * order, binds each include as soon as it is found, and builds the holder only when everything
 * exists; otherwise it throws naming the first missing id.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.layer.MaskLayer;
import eu.weldador.mozabook.ui.views.AnimControlLayout;

public final class PdfMainViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view: it is built by AudioPlayerBinding.bind on the included
   * sub-layout, and the header and info block fields below work the same way.
   */
  @NonNull
  public final AudioPlayerBinding audioBlock;

  @NonNull
  public final LinearLayout base;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same RelativeLayout object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout baseParent;

  @NonNull
  public final ImageView blurredBackground;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final AnimControlLayout controlLayoutBottom;

  @NonNull
  public final AnimControlLayout controlLayoutTop;

  @NonNull
  public final HeaderDrawBinding headerDraw;

  @NonNull
  public final HeaderHighlightBinding headerHighlight;

  @NonNull
  public final HeaderNormalBinding headerNormal;

  @NonNull
  public final HeaderSearchBinding headerSearch;

  @NonNull
  public final HeaderSelectBinding headerSelect;

  @NonNull
  public final FooterInfoBlockBinding infoBlock;

  @NonNull
  public final MaskLayer mask;

  @NonNull
  public final FrameLayout pageSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView toc;

  private PdfMainViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AudioPlayerBinding audioBlock, @NonNull LinearLayout base,
      @NonNull RelativeLayout baseParent, @NonNull ImageView blurredBackground,
      @NonNull ImageView bookCover, @NonNull AnimControlLayout controlLayoutBottom,
      @NonNull AnimControlLayout controlLayoutTop, @NonNull HeaderDrawBinding headerDraw,
      @NonNull HeaderHighlightBinding headerHighlight, @NonNull HeaderNormalBinding headerNormal,
      @NonNull HeaderSearchBinding headerSearch, @NonNull HeaderSelectBinding headerSelect,
      @NonNull FooterInfoBlockBinding infoBlock, @NonNull MaskLayer mask,
      @NonNull FrameLayout pageSection, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView toc) {
    this.rootView = rootView;
    this.audioBlock = audioBlock;
    this.base = base;
    this.baseParent = baseParent;
    this.blurredBackground = blurredBackground;
    this.bookCover = bookCover;
    this.controlLayoutBottom = controlLayoutBottom;
    this.controlLayoutTop = controlLayoutTop;
    this.headerDraw = headerDraw;
    this.headerHighlight = headerHighlight;
    this.headerNormal = headerNormal;
    this.headerSearch = headerSearch;
    this.headerSelect = headerSelect;
    this.infoBlock = infoBlock;
    this.mask = mask;
    this.pageSection = pageSection;
    this.progressBar = progressBar;
    this.toc = toc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while a non-null parent still provides layout
    // params; attaching is done below on request and then needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.pdf_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfMainViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audio_block;
      // An included layout is found as a plain view and then passed to its own binding's bind.
      View audioBlock = ViewBindings.findChildViewById(rootView, id);
      if (audioBlock == null) {
        break missingId;
      }
      // This nested bind runs right away, so a view missing inside the audio include throws from
      // AudioPlayerBinding before base or any later view is checked.
      AudioPlayerBinding binding_audioBlock = AudioPlayerBinding.bind(audioBlock);

      id = R.id.base;
      LinearLayout base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      // The root doubles as baseParent, so no lookup and no missing-id check happen here; a root
      // that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout baseParent = (RelativeLayout) rootView;

      id = R.id.blurred_background;
      ImageView blurredBackground = ViewBindings.findChildViewById(rootView, id);
      if (blurredBackground == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.controlLayoutBottom;
      // Both control layouts are checked as AnimControlLayout, so the views with these ids must be
      // of that type.
      AnimControlLayout controlLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (controlLayoutBottom == null) {
        break missingId;
      }

      id = R.id.controlLayoutTop;
      AnimControlLayout controlLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (controlLayoutTop == null) {
        break missingId;
      }

      id = R.id.header_draw;
      View headerDraw = ViewBindings.findChildViewById(rootView, id);
      if (headerDraw == null) {
        break missingId;
      }
      // Each header include is bound in turn: draw, highlight, normal, search, then select. A
      // failure inside one stops the checks for the rest.
      HeaderDrawBinding binding_headerDraw = HeaderDrawBinding.bind(headerDraw);

      id = R.id.header_highlight;
      View headerHighlight = ViewBindings.findChildViewById(rootView, id);
      if (headerHighlight == null) {
        break missingId;
      }
      HeaderHighlightBinding binding_headerHighlight = HeaderHighlightBinding.bind(headerHighlight);

      id = R.id.header_normal;
      View headerNormal = ViewBindings.findChildViewById(rootView, id);
      if (headerNormal == null) {
        break missingId;
      }
      HeaderNormalBinding binding_headerNormal = HeaderNormalBinding.bind(headerNormal);

      id = R.id.header_search;
      View headerSearch = ViewBindings.findChildViewById(rootView, id);
      if (headerSearch == null) {
        break missingId;
      }
      HeaderSearchBinding binding_headerSearch = HeaderSearchBinding.bind(headerSearch);

      id = R.id.header_select;
      View headerSelect = ViewBindings.findChildViewById(rootView, id);
      if (headerSelect == null) {
        break missingId;
      }
      HeaderSelectBinding binding_headerSelect = HeaderSelectBinding.bind(headerSelect);

      id = R.id.info_block;
      View infoBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoBlock == null) {
        break missingId;
      }
      // The info block include uses FooterInfoBlockBinding, whose name differs from its id.
      FooterInfoBlockBinding binding_infoBlock = FooterInfoBlockBinding.bind(infoBlock);

      id = R.id.mask;
      // The mask id must resolve to a MaskLayer, the project's own view type.
      MaskLayer mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.page_section;
      FrameLayout pageSection = ViewBindings.findChildViewById(rootView, id);
      if (pageSection == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toc;
      // toc is the last required view; only after it is found does construction below run.
      RecyclerView toc = ViewBindings.findChildViewById(rootView, id);
      if (toc == null) {
        break missingId;
      }

      // The nested bindings, not the raw include views, go into the holder, and baseParent repeats
      // the root passed as the first argument.
      return new PdfMainViewBinding((RelativeLayout) rootView, binding_audioBlock, base,
          baseParent, blurredBackground, bookCover, controlLayoutBottom, controlLayoutTop,
          binding_headerDraw, binding_headerHighlight, binding_headerNormal, binding_headerSearch,
          binding_headerSelect, binding_infoBlock, mask, pageSection, progressBar, toc);
    }
    // id still holds the failing lookup, and getResourceName turns it into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
