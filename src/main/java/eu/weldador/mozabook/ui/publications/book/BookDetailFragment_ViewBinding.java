/*
 * Finds the views of BookDetailFragment's layout under a given root view, stores them in the
 * fragment's fields and wires seven of them to click handlers. It also reads the detail cover
 * width and height from dimension resources when binding. unbind clears the view fields and
 * listeners once; calling it again throws IllegalStateException. The two cover sizes are plain
 * ints that unbind leaves as they are.
 */
package eu.weldador.mozabook.ui.publications.book;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.CircleProgress;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class BookDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is non-null the bindings are live.
   */
  private BookDetailFragment target;

  /**
   * Each of these fields keeps a view that got a click listener, for unbind: view2131230809 cover,
   * view2131230812 open, view2131230820 update, view2131230817 extras, view2131230822 table of
   * contents, view2131230808 activate, view2131230806 buy.
   */
  private View view2131230809;

  private View view2131230812;

  private View view2131230820;

  private View view2131230817;

  private View view2131230822;

  private View view2131230808;

  private View view2131230806;

  /**
   * This class has only this constructor, so the caller must pass the root view that contains the
   * book views.
   */
  public BookDetailFragment_ViewBinding(final BookDetailFragment target, View source) {
    this.target = target;

    View view;
    // The cover is both stored and made clickable from a single lookup, so the field and the
    // listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.book_cover, "field 'bookCover' and method 'onBookCoverClick'");
    target.bookCover = Utils.castView(view, R.id.book_cover, "field 'bookCover'", ImageView.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The cover and open handlers get the clicked view as a plain View with no cast; the other
        // five handlers take no argument.
        target.onBookCoverClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_open, "field 'bookOpen' and method 'onBookOpenClick'");
    target.bookOpen = Utils.castView(view, R.id.book_open, "field 'bookOpen'", TranslatedTextView.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookOpenClick(p0);
      }
    });
    // Download, stop and info are stored only; this binding attaches no listener to them.
    target.bookDownload = Utils.findRequiredViewAsType(source, R.id.book_download, "field 'bookDownload'", TranslatedTextView.class);
    target.bookDownloadStop = Utils.findRequiredViewAsType(source, R.id.book_download_stop, "field 'bookDownloadStop'", TranslatedTextView.class);
    target.bookInfoButton = Utils.findRequiredViewAsType(source, R.id.book_info_btn, "field 'bookInfoButton'", TranslatedTextView.class);
    view = Utils.findRequiredView(source, R.id.book_update_btn, "field 'bookUpdateButton' and method 'onUpdateClick'");
    target.bookUpdateButton = Utils.castView(view, R.id.book_update_btn, "field 'bookUpdateButton'", TranslatedTextView.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_extras_btn, "field 'extrasButton' and method 'onExtrasButtonClick'");
    target.extrasButton = Utils.castView(view, R.id.book_extras_btn, "field 'extrasButton'", TranslatedTextView.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExtrasButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_toc_btn, "field 'tocButton' and method 'onTocButtonClick'");
    target.tocButton = Utils.castView(view, R.id.book_toc_btn, "field 'tocButton'", TranslatedTextView.class);
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTocButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_activate_btn, "field 'bookActivateBtn' and method 'onBookActivateClick'");
    target.bookActivateBtn = Utils.castView(view, R.id.book_activate_btn, "field 'bookActivateBtn'", TranslatedTextView.class);
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookActivateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_buy_btn, "field 'bookBuyBtn' and method 'onBookBuyClick'");
    target.bookBuyBtn = Utils.castView(view, R.id.book_buy_btn, "field 'bookBuyBtn'", TranslatedTextView.class);
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookBuyClick();
      }
    });
    target.bookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitle'", TextView.class);
    target.detailDownloadProgress = Utils.findRequiredViewAsType(source, R.id.detail_download_progress, "field 'detailDownloadProgress'", CircleProgress.class);

    // The dimensions come from the root view's context, so they follow that context's resources
    // and screen density.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize turns the dimension into whole pixels; for example a value of 100dp at
    // density 2.0 gives 200.
    target.coverWidth = res.getDimensionPixelSize(R.dimen.detail_cover_width);
    target.coverHeight = res.getDimensionPixelSize(R.dimen.detail_cover_height);
  }

  @Override
  public void unbind() {
    BookDetailFragment target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; coverWidth and coverHeight stay set.
    target.bookCover = null;
    target.bookOpen = null;
    target.bookDownload = null;
    target.bookDownloadStop = null;
    target.bookInfoButton = null;
    target.bookUpdateButton = null;
    target.extrasButton = null;
    target.tocButton = null;
    target.bookActivateBtn = null;
    target.bookBuyBtn = null;
    target.bookTitle = null;
    target.detailDownloadProgress = null;

    // Removing each listener stops the views from keeping the fragment reachable through the
    // anonymous listeners after unbind.
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
  }
}
