/*
 * Connects a BookInfoFragment to its inflated layout. The constructor looks up each view by
 * resource id, casts it, stores it in a field of the fragment, and attaches click listeners that
 * forward to fragment methods. Each view that gets a listener is also kept in a field of this
 * object, so unbind() can remove that listener later. unbind() reverses all of this once: it nulls
 * the fragment's view fields and detaches the listeners, and a second call throws. After unbind()
 * the bound fields are null, so fragment code that reads them must run only between binding and
 * unbinding.
 */
package eu.weldador.mozabook.ui.content.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.CircleProgress;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class BookInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BookInfoFragment target;

  /**
   * Kept only so unbind() can detach the listener set on this view; the other listener fields
   * below follow the same pattern.
   */
  private View circleProgressListenerView;

  private View bookOpenListenerView;

  private View bookDownloadListenerView;

  private View bookDownloadStopListenerView;

  private View bookActivateListenerView;

  private View bookUpdateListenerView;

  private View bookDeleteListenerView;

  private View bookBuyListenerView;

  /**
   * Every lookup uses Butterknife's required variants, which throw if the id is absent from source
   * or the view has the wrong type. The quoted text names the field or method in that error
   * message.
   */
  public BookInfoFragment_ViewBinding(final BookInfoFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    // Reused for each view that gets both a field and a click listener.
    View view;
    // This progress view is bound once but used twice: it fills the circleProgress field and is
    // also a click target that calls onProgressDownloadStopClick.
    view = Utils.findRequiredView(source, R.id.detail_download_progress, "field 'circleProgress' and method 'onProgressDownloadStopClick'");
    target.circleProgress = Utils.castView(view, R.id.detail_download_progress, "field 'circleProgress'", CircleProgress.class);
    circleProgressListenerView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // the fragment method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProgressDownloadStopClick();
      }
    });
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.shortTitle = Utils.findRequiredViewAsType(source, R.id.short_title, "field 'shortTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.bookId = Utils.findRequiredViewAsType(source, R.id.book_id, "field 'bookId'", TextView.class);
    target.edition = Utils.findRequiredViewAsType(source, R.id.edition, "field 'edition'", TextView.class);
    target.extrasContainer = Utils.findRequiredViewAsType(source, R.id.extras_container, "field 'extrasContainer'", LinearLayout.class);
    target.nmbOfPages = Utils.findRequiredViewAsType(source, R.id.nmb_of_pages, "field 'nmbOfPages'", TextView.class);
    target.bookSize = Utils.findRequiredViewAsType(source, R.id.book_size, "field 'bookSize'", TextView.class);
    target.nmbOfExtras = Utils.findRequiredViewAsType(source, R.id.nmb_of_extras, "field 'nmbOfExtras'", TextView.class);
    target.extraSize = Utils.findRequiredViewAsType(source, R.id.extras_size, "field 'extraSize'", TextView.class);
    target.expiration = Utils.findRequiredViewAsType(source, R.id.expiration, "field 'expiration'", TextView.class);
    // Typed as TranslatedTextView; its listener forwards to onBookOpenClick$app_productionRelease,
    // and that name must match the fragment's method exactly.
    view = Utils.findRequiredView(source, R.id.book_open, "field 'bookOpenBtn' and method 'onBookOpenClick$app_productionRelease'");
    target.bookOpenBtn = Utils.castView(view, R.id.book_open, "field 'bookOpenBtn'", TranslatedTextView.class);
    bookOpenListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookOpenClick$app_productionRelease();
      }
    });
    // Download and stop-download each get their own view and listener. The stop button calls
    // onDownloadStopClick, which is a different method from the onProgressDownloadStopClick used
    // by the circle progress above.
    view = Utils.findRequiredView(source, R.id.book_download, "field 'bookDownloadBtn' and method 'onDownloadClick'");
    target.bookDownloadBtn = Utils.castView(view, R.id.book_download, "field 'bookDownloadBtn'", TranslatedTextView.class);
    bookDownloadListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_download_stop, "field 'bookDownloadStopBtn' and method 'onDownloadStopClick'");
    target.bookDownloadStopBtn = Utils.castView(view, R.id.book_download_stop, "field 'bookDownloadStopBtn'", TranslatedTextView.class);
    bookDownloadStopListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadStopClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_activate, "field 'bookActivateBtn' and method 'onActivateButtonClick'");
    target.bookActivateBtn = Utils.castView(view, R.id.book_activate, "field 'bookActivateBtn'", TranslatedTextView.class);
    bookActivateListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivateButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_update, "field 'bookUpdateBtn' and method 'onUpdateClick'");
    target.bookUpdateBtn = Utils.castView(view, R.id.book_update, "field 'bookUpdateBtn'", TranslatedTextView.class);
    bookUpdateListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_delete, "field 'bookDeleteBtn' and method 'onDeleteClick'");
    target.bookDeleteBtn = Utils.castView(view, R.id.book_delete, "field 'bookDeleteBtn'", TranslatedTextView.class);
    bookDeleteListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.book_buy, "field 'bookBuyBtn' and method 'onBuyIconClick'");
    target.bookBuyBtn = Utils.castView(view, R.id.book_buy, "field 'bookBuyBtn'", TranslatedTextView.class);
    bookBuyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyIconClick();
      }
    });
    // Bound last and without a listener, so it has no entry among the listener fields.
    target.pagesContainer = Utils.findRequiredViewAsType(source, R.id.pages_container, "field 'pagesContainer'", LinearLayout.class);
  }

  /**
   * Clears in two passes: first the fragment's view fields, then the click listeners through the
   * views kept here. Afterwards neither the fragment nor its views keep references through this
   * binding.
   */
  @Override
  public void unbind() {
    BookInfoFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.cover = null;
    target.circleProgress = null;
    target.author = null;
    target.shortTitle = null;
    target.title = null;
    target.subtitle = null;
    target.grade = null;
    target.bookId = null;
    target.edition = null;
    target.extrasContainer = null;
    target.nmbOfPages = null;
    target.bookSize = null;
    target.nmbOfExtras = null;
    target.extraSize = null;
    target.expiration = null;
    target.bookOpenBtn = null;
    target.bookDownloadBtn = null;
    target.bookDownloadStopBtn = null;
    target.bookActivateBtn = null;
    target.bookUpdateBtn = null;
    target.bookDeleteBtn = null;
    target.bookBuyBtn = null;
    target.pagesContainer = null;

    // Removing the listener matters because each anonymous listener captures target; if it stayed
    // set, the view would keep the fragment reachable.
    circleProgressListenerView.setOnClickListener(null);
    circleProgressListenerView = null;
    bookOpenListenerView.setOnClickListener(null);
    bookOpenListenerView = null;
    bookDownloadListenerView.setOnClickListener(null);
    bookDownloadListenerView = null;
    bookDownloadStopListenerView.setOnClickListener(null);
    bookDownloadStopListenerView = null;
    bookActivateListenerView.setOnClickListener(null);
    bookActivateListenerView = null;
    bookUpdateListenerView.setOnClickListener(null);
    bookUpdateListenerView = null;
    bookDeleteListenerView.setOnClickListener(null);
    bookDeleteListenerView = null;
    bookBuyListenerView.setOnClickListener(null);
    bookBuyListenerView = null;
  }
}
