/*
 * Connects views in PdfBookActivity's layout to the activity's fields and attaches click listeners
 * that call its handler methods. unbind undoes all of this. The two-argument constructor does all
 * the lookups in one pass over a source view. Each lookup throws if the id is missing from the
 * layout or the view is the wrong type, so a bad layout fails at bind time rather than later.
 * Views that carry a listener are also kept in the view7f… fields. unbind uses them to detach the
 * listeners, because each anonymous listener holds the activity. One binding may be unbound only
 * once.
 */
package eu.weldador.mozabook.ui.bookviewer;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.layer.MaskLayer;
import eu.weldador.mozabook.ui.views.AnimControlLayout;
import eu.weldador.mozabook.ui.views.StatefulImageView;

public class PdfBookActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound, and it is set to null by unbind. A null value marks the
   * binding as already cleared, which makes a second unbind throw.
   */
  private PdfBookActivity target;

  /**
   * This field and the fifteen like it below keep each view that got a click listener, so unbind
   * can reach it even when the activity has no field for it. The last four views belong to that
   * case.
   */
  private View view7f0a00eb;

  private View view7f0a00c0;

  private View view7f0a00b3;

  private View view7f0a00b6;

  private View view7f0a00b8;

  private View view7f0a00c2;

  private View view7f0a00c5;

  private View view7f0a0103;

  private View view7f0a0123;

  private View view7f0a0122;

  private View view7f0a0108;

  private View view7f0a010a;

  private View view7f0a00a4;

  private View view7f0a00a2;

  private View view7f0a00a6;

  private View view7f0a00a1;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * window hierarchy. This must run only after the activity's content view has been set, or the
   * required lookups fail.
   */
  public PdfBookActivity_ViewBinding(PdfBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PdfBookActivity_ViewBinding(final PdfBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if no view has this id or if the view is
    // not an AnimControlLayout. The quoted text names the field in that message.
    target.top = Utils.findRequiredViewAsType(source, R.id.controlLayoutTop, "field 'top'", AnimControlLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.controlLayoutBottom, "field 'bottom'", AnimControlLayout.class);
    // A field that also has a handler is found first as a plain View, so the same object can be
    // cast for the field and stored for the listener. The description names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.page_info, "field 'page_info' and method 'onPageInfoClick'");
    target.page_info = Utils.castView(view, R.id.page_info, "field 'page_info'", TextView.class);
    view7f0a00eb = view;
    // DebouncingOnClickListener drops a click that comes before its shared debounce resets. A
    // quick double tap therefore calls onPageInfoClick once, and a tap on one button can swallow
    // an almost simultaneous tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageInfoClick();
      }
    });
    target.base = Utils.findRequiredViewAsType(source, R.id.base, "field 'base'", LinearLayout.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.btn_note, "field 'note'", StatefulImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_selection, "field 'selection' and method 'onSelectionClick'");
    target.selection = Utils.castView(view, R.id.btn_selection, "field 'selection'", StatefulImageView.class);
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectionClick();
      }
    });
    target.pageGallery = Utils.findRequiredViewAsType(source, R.id.toc, "field 'pageGallery'", RecyclerView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", MaskLayer.class);
    target.bookCover = Utils.findRequiredViewAsType(source, R.id.book_cover, "field 'bookCover'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.header_search = Utils.findRequiredViewAsType(source, R.id.header_search_block, "field 'header_search'", LinearLayout.class);
    target.header_normal = Utils.findRequiredViewAsType(source, R.id.header_normal_block, "field 'header_normal'", LinearLayout.class);
    target.header_select = Utils.findRequiredViewAsType(source, R.id.header_select_block, "field 'header_select'", LinearLayout.class);
    target.header_draw = Utils.findRequiredViewAsType(source, R.id.header_draw_block, "field 'header_draw'", LinearLayout.class);
    target.header_highlight = Utils.findRequiredViewAsType(source, R.id.header_highligth_block, "field 'header_highlight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_highlight, "field 'highlight' and method 'onHighLightClick'");
    target.highlight = Utils.castView(view, R.id.btn_highlight, "field 'highlight'", StatefulImageView.class);
    view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHighLightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pen, "field 'draw' and method 'onDrawButtonClick'");
    target.draw = Utils.castView(view, R.id.btn_pen, "field 'draw'", StatefulImageView.class);
    view7f0a00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'search' and method 'onSearchButtonClick'");
    target.search = Utils.castView(view, R.id.btn_search, "field 'search'", StatefulImageView.class);
    view7f0a00b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bookmarkBtn, "field 'bookmarkBtn' and method 'addBookmarkButtonClick'");
    target.bookmarkBtn = Utils.castView(view, R.id.bookmarkBtn, "field 'bookmarkBtn'", StatefulImageView.class);
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked view to StatefulImageView for addBookmarkButtonClick, and
        // it throws if the view is some other type. Since the listener sits on bookmarkBtn, which
        // was already cast to that type, the check passes.
        target.addBookmarkButtonClick(Utils.castParam(p0, "doClick", 0, "addBookmarkButtonClick", 0, StatefulImageView.class));
      }
    });
    target.resultText = Utils.findRequiredViewAsType(source, R.id.resultText, "field 'resultText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'onCopyButtonClick'");
    target.btn_copy = Utils.castView(view, R.id.btn_copy, "field 'btn_copy'", StatefulImageView.class);
    view7f0a00c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyButtonClick();
      }
    });
    target.btn_all_page = Utils.findRequiredViewAsType(source, R.id.btn_all_page, "field 'btn_all_page'", StatefulImageView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.page_nums, "field 'page_num' and method 'onPageNumClick'");
    target.page_num = Utils.castView(view, R.id.page_nums, "field 'page_num'", TextView.class);
    view7f0a0103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageNumClick();
      }
    });
    target.pageInput = Utils.findRequiredViewAsType(source, R.id.page_input, "field 'pageInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tocOpenBtn, "field 'tocOpenBtn' and method 'onTocListButtonClick'");
    target.tocOpenBtn = Utils.castView(view, R.id.tocOpenBtn, "field 'tocOpenBtn'", StatefulImageView.class);
    view7f0a0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike most handlers here, onTocListButtonClick receives the clicked view itself. The
        // same holds for onExtraListButtonClick below.
        target.onTocListButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extraOpenBtn, "field 'extraOpenBtn' and method 'onExtraListButtonClick'");
    target.extraOpenBtn = Utils.castView(view, R.id.extraOpenBtn, "field 'extraOpenBtn'", StatefulImageView.class);
    view7f0a0122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtraListButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_mode_selector, "field 'pageModeSelector' and method 'onPageModeSelectorClick'");
    target.pageModeSelector = Utils.castView(view, R.id.page_mode_selector, "field 'pageModeSelector'", StatefulImageView.class);
    view7f0a0108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPageModeSelectorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.solution_layer_button, "field 'solutionLayerBtn' and method 'onSolutionLayerButtonClick'");
    target.solutionLayerBtn = Utils.castView(view, R.id.solution_layer_button, "field 'solutionLayerBtn'", StatefulImageView.class);
    view7f0a010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSolutionLayerButtonClick();
      }
    });
    target.layerContainer = Utils.findRequiredViewAsType(source, R.id.layer_button_container, "field 'layerContainer'", FrameLayout.class);
    // From here on, the views are bound only for their click handlers and get no field on the
    // activity. Their stored view7f… reference is therefore the only handle unbind has for
    // removing each listener.
    view = Utils.findRequiredView(source, R.id.highlightmode_exit_btn, "method 'onHighLightModeExitClick'");
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHighLightModeExitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectmode_exit_btn, "method 'onSelectCloseClick'");
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawmode_exit_btn, "method 'onDrawingCloseButtonClick'");
    view7f0a00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawingCloseButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_book_normal, "method 'onBackButtonClick'");
    view7f0a00a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    PdfBookActivity target = this.target;
    // Because target is cleared just below, a second unbind lands here and throws instead of
    // making the calls that follow on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's view fields to null stops it from holding views after unbinding. Any
    // handler that runs afterward and reads one of these fields gets null.
    target.top = null;
    target.bottom = null;
    target.page_info = null;
    target.base = null;
    target.note = null;
    target.selection = null;
    target.pageGallery = null;
    target.mask = null;
    target.bookCover = null;
    target.progressBar = null;
    target.header_search = null;
    target.header_normal = null;
    target.header_select = null;
    target.header_draw = null;
    target.header_highlight = null;
    target.highlight = null;
    target.draw = null;
    target.search = null;
    target.bookmarkBtn = null;
    target.resultText = null;
    target.btn_copy = null;
    target.btn_all_page = null;
    target.pageTitle = null;
    target.page_num = null;
    target.pageInput = null;
    target.tocOpenBtn = null;
    target.extraOpenBtn = null;
    target.pageModeSelector = null;
    target.solutionLayerBtn = null;
    target.layerContainer = null;

    // Removing each listener breaks the view-to-listener-to-activity reference chain. Without it,
    // a view that outlives the activity would keep the activity reachable and could still call its
    // handlers.
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
    view7f0a00b3.setOnClickListener(null);
    view7f0a00b3 = null;
    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a00c5.setOnClickListener(null);
    view7f0a00c5 = null;
    view7f0a0103.setOnClickListener(null);
    view7f0a0103 = null;
    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
    view7f0a0122.setOnClickListener(null);
    view7f0a0122 = null;
    view7f0a0108.setOnClickListener(null);
    view7f0a0108 = null;
    view7f0a010a.setOnClickListener(null);
    view7f0a010a = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
    view7f0a00a1.setOnClickListener(null);
    view7f0a00a1 = null;
  }
}
