/*
 * Binds the book_detail layout, whose ConstraintLayout root is also exposed as the public
 * bookDetail field. The inflate methods create the tree and pass its root to bind. bind checks
 * thirteen required descendants by id in a fixed order and then builds an instance whose fields
 * are all final. If any descendant is absent, bind throws at the first missing id, so callers
 * never receive a binding with a null view.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.CircleProgress;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class BookDetailBinding implements ViewBinding {
  /**
   * The same object as bookDetail, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatedTextView bookActivateBtn;

  @NonNull
  public final TranslatedTextView bookBuyBtn;

  @NonNull
  public final ImageView bookCover;

  /**
   * Holds the root itself, assigned in bind without a lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout bookDetail;

  @NonNull
  public final TranslatedTextView bookDownload;

  @NonNull
  public final TranslatedTextView bookDownloadStop;

  @NonNull
  public final TranslatedTextView bookExtrasBtn;

  @NonNull
  public final TranslatedTextView bookInfoBtn;

  @NonNull
  public final TranslatedTextView bookOpen;

  @NonNull
  public final TranslatedTextView bookTitle;

  @NonNull
  public final TranslatedTextView bookTocBtn;

  @NonNull
  public final TranslatedTextView bookUpdateBtn;

  @NonNull
  public final CircleProgress detailDownloadProgress;

  @NonNull
  public final FrameLayout infoAndUpdateBtnContainer;

  /**
   * Private, so bind is the only way to obtain an instance. Many parameters share the type
   * TranslatedTextView, so their order is the only thing keeping fields and views matched.
   */
  private BookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatedTextView bookActivateBtn, @NonNull TranslatedTextView bookBuyBtn,
      @NonNull ImageView bookCover, @NonNull ConstraintLayout bookDetail,
      @NonNull TranslatedTextView bookDownload, @NonNull TranslatedTextView bookDownloadStop,
      @NonNull TranslatedTextView bookExtrasBtn, @NonNull TranslatedTextView bookInfoBtn,
      @NonNull TranslatedTextView bookOpen, @NonNull TranslatedTextView bookTitle,
      @NonNull TranslatedTextView bookTocBtn, @NonNull TranslatedTextView bookUpdateBtn,
      @NonNull CircleProgress detailDownloadProgress,
      @NonNull FrameLayout infoAndUpdateBtnContainer) {
    this.rootView = rootView;
    this.bookActivateBtn = bookActivateBtn;
    this.bookBuyBtn = bookBuyBtn;
    this.bookCover = bookCover;
    this.bookDetail = bookDetail;
    this.bookDownload = bookDownload;
    this.bookDownloadStop = bookDownloadStop;
    this.bookExtrasBtn = bookExtrasBtn;
    this.bookInfoBtn = bookInfoBtn;
    this.bookOpen = bookOpen;
    this.bookTitle = bookTitle;
    this.bookTocBtn = bookTocBtn;
    this.bookUpdateBtn = bookUpdateBtn;
    this.detailDownloadProgress = detailDownloadProgress;
    this.infoAndUpdateBtnContainer = infoAndUpdateBtnContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes yield no layout parameters, and
   * the view stays unattached.
   */
  @NonNull
  public static BookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because addView is called on
   * it.
   */
  @NonNull
  public static BookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false so that inflate returns the book_detail root instead of parent.
    View root = inflater.inflate(R.layout.book_detail, parent, false);
    // The root is added to parent before bind runs, so a missing view throws after the addition.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if book_activate_btn and book_buy_btn are found but book_cover is not, id still
    // holds R.id.book_cover at the break, and the message names it.
    missingId: {
      id = R.id.book_activate_btn;
      TranslatedTextView bookActivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookActivateBtn == null) {
        break missingId;
      }

      id = R.id.book_buy_btn;
      TranslatedTextView bookBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookBuyBtn == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      // Cast only after the first three lookups succeed, because findChildViewById searches below
      // rootView and would not return the root. A root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      ConstraintLayout bookDetail = (ConstraintLayout) rootView;

      id = R.id.book_download;
      TranslatedTextView bookDownload = ViewBindings.findChildViewById(rootView, id);
      if (bookDownload == null) {
        break missingId;
      }

      id = R.id.book_download_stop;
      TranslatedTextView bookDownloadStop = ViewBindings.findChildViewById(rootView, id);
      if (bookDownloadStop == null) {
        break missingId;
      }

      id = R.id.book_extras_btn;
      TranslatedTextView bookExtrasBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookExtrasBtn == null) {
        break missingId;
      }

      id = R.id.book_info_btn;
      TranslatedTextView bookInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoBtn == null) {
        break missingId;
      }

      id = R.id.book_open;
      TranslatedTextView bookOpen = ViewBindings.findChildViewById(rootView, id);
      if (bookOpen == null) {
        break missingId;
      }

      id = R.id.book_title;
      TranslatedTextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.book_toc_btn;
      TranslatedTextView bookTocBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookTocBtn == null) {
        break missingId;
      }

      id = R.id.book_update_btn;
      TranslatedTextView bookUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookUpdateBtn == null) {
        break missingId;
      }

      id = R.id.detail_download_progress;
      // The inferred return type casts to CircleProgress, so another view class under this id
      // throws ClassCastException instead of reaching the null check.
      CircleProgress detailDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (detailDownloadProgress == null) {
        break missingId;
      }

      id = R.id.info_and_update_btn_container;
      FrameLayout infoAndUpdateBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoAndUpdateBtnContainer == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside bookDetail, so both fields hold the same
      // object.
      return new BookDetailBinding((ConstraintLayout) rootView, bookActivateBtn, bookBuyBtn,
          bookCover, bookDetail, bookDownload, bookDownloadStop, bookExtrasBtn, bookInfoBtn,
          bookOpen, bookTitle, bookTocBtn, bookUpdateBtn, detailDownloadProgress,
          infoAndUpdateBtnContainer);
    }
    // Resolves the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message, not the exception type, identifies a missing layout view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
