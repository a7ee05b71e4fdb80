/*
 * Holds typed references to the views of the book-info layout, so callers use fields instead of
 * repeated id lookups. An inflate overload builds the tree from R.layout.fragment_book_info and
 * hands it to bind; bind can also be called directly on a tree that already exists. bind looks up
 * each required child by id in a fixed order and throws at the first one that is absent, so a
 * returned instance has no null fields. The root must be a ScrollView, and the info_buttons view
 * is wrapped in its own InfoButtonsBinding.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.CircleProgress;

public final class FragmentBookInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookId;

  @NonNull
  public final TextView bookSize;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final CircleProgress detailDownloadProgress;

  @NonNull
  public final TextView edition;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final LinearLayout extrasContainer;

  @NonNull
  public final TextView extrasSize;

  @NonNull
  public final TextView grade;

  /**
   * A nested binding rather than a plain view, built by InfoButtonsBinding.bind from the view with
   * id info_buttons.
   */
  @NonNull
  public final InfoButtonsBinding infoButtons;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final TextView nmbOfExtras;

  @NonNull
  public final TextView nmbOfPages;

  @NonNull
  public final LinearLayout pagesContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Barrier separatorBarrier;

  @NonNull
  public final TextView shortTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentBookInfoBinding(@NonNull ScrollView rootView, @NonNull TextView author,
      @NonNull TextView bookId, @NonNull TextView bookSize, @NonNull ImageView cover,
      @NonNull CircleProgress detailDownloadProgress, @NonNull TextView edition,
      @NonNull TextView expiration, @NonNull LinearLayout extrasContainer,
      @NonNull TextView extrasSize, @NonNull TextView grade, @NonNull InfoButtonsBinding infoButtons,
      @NonNull LinearLayout infoContainer, @NonNull View lineSeparator,
      @NonNull TextView nmbOfExtras, @NonNull TextView nmbOfPages,
      @NonNull LinearLayout pagesContainer, @NonNull ScrollView scrollView,
      @NonNull Barrier separatorBarrier, @NonNull TextView shortTitle, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.bookId = bookId;
    this.bookSize = bookSize;
    this.cover = cover;
    this.detailDownloadProgress = detailDownloadProgress;
    this.edition = edition;
    this.expiration = expiration;
    this.extrasContainer = extrasContainer;
    this.extrasSize = extrasSize;
    this.grade = grade;
    this.infoButtons = infoButtons;
    this.infoContainer = infoContainer;
    this.lineSeparator = lineSeparator;
    this.nmbOfExtras = nmbOfExtras;
    this.nmbOfPages = nmbOfPages;
    this.pagesContainer = pagesContainer;
    this.scrollView = scrollView;
    this.separatorBarrier = separatorBarrier;
    this.shortTitle = shortTitle;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root.
    // Attachment is false here and done by hand below, so inflate returns the root itself rather
    // than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_book_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. For example, if author is found but book_id is not, the block exits with id
    // equal to R.id.book_id, and the message below names that view.
    int id;
    // Each lookup either succeeds and the next one begins, or breaks out of this block. The return
    // inside runs only when all twenty child lookups succeed, so reaching the code after the block
    // always means a view was missing.
    missingId: {
      id = R.id.author;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when no view has the id. The result is assigned to TextView without a check,
      // so a view of another type with this id would fail here with ClassCastException.
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.book_id;
      TextView bookId = ViewBindings.findChildViewById(rootView, id);
      if (bookId == null) {
        break missingId;
      }

      id = R.id.book_size;
      TextView bookSize = ViewBindings.findChildViewById(rootView, id);
      if (bookSize == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.detail_download_progress;
      CircleProgress detailDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (detailDownloadProgress == null) {
        break missingId;
      }

      id = R.id.edition;
      TextView edition = ViewBindings.findChildViewById(rootView, id);
      if (edition == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.extras_container;
      LinearLayout extrasContainer = ViewBindings.findChildViewById(rootView, id);
      if (extrasContainer == null) {
        break missingId;
      }

      id = R.id.extras_size;
      TextView extrasSize = ViewBindings.findChildViewById(rootView, id);
      if (extrasSize == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.info_buttons;
      View infoButtons = ViewBindings.findChildViewById(rootView, id);
      if (infoButtons == null) {
        break missingId;
      }
      InfoButtonsBinding binding_infoButtons = InfoButtonsBinding.bind(infoButtons);

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.nmb_of_extras;
      TextView nmbOfExtras = ViewBindings.findChildViewById(rootView, id);
      if (nmbOfExtras == null) {
        break missingId;
      }

      id = R.id.nmb_of_pages;
      TextView nmbOfPages = ViewBindings.findChildViewById(rootView, id);
      if (nmbOfPages == null) {
        break missingId;
      }

      id = R.id.pages_container;
      LinearLayout pagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagesContainer == null) {
        break missingId;
      }

      // The root is taken by cast because the child search never matches the root itself. A root
      // that is not a ScrollView throws ClassCastException here, after sixteen lookups have
      // already passed.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.separator_barrier;
      Barrier separatorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (separatorBarrier == null) {
        break missingId;
      }

      id = R.id.short_title;
      TextView shortTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentBookInfoBinding((ScrollView) rootView, author, bookId, bookSize, cover,
          detailDownloadProgress, edition, expiration, extrasContainer, extrasSize, grade,
          binding_infoButtons, infoContainer, lineSeparator, nmbOfExtras, nmbOfPages, pagesContainer,
          scrollView, separatorBarrier, shortTitle, subtitle, title);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // This code runs only after a break, so id is always the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
