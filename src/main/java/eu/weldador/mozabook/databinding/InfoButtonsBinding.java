/*
 * Binds the info_buttons layout, a LinearLayout holding seven TranslatedTextView children. The
 * inflate overloads build the tree and delegate to bind, which resolves the seven IDs in a fixed
 * order. It returns a holder whose public final fields give direct access to each view. If any of
 * them is missing, binding stops at the first gap and throws with that ID's resource name, so the
 * layout must define all seven.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class InfoButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field here is typed TranslatedTextView, so the layout must declare these IDs on that
   * class or a subclass; the generic result of findChildViewById is cast at the assignment, so a
   * mismatch surfaces there as ClassCastException.
   */
  @NonNull
  public final TranslatedTextView bookActivate;

  @NonNull
  public final TranslatedTextView bookBuy;

  @NonNull
  public final TranslatedTextView bookDelete;

  @NonNull
  public final TranslatedTextView bookDownload;

  @NonNull
  public final TranslatedTextView bookDownloadStop;

  @NonNull
  public final TranslatedTextView bookOpen;

  @NonNull
  public final TranslatedTextView bookUpdate;

  /**
   * Private, so only bind constructs instances, and every argument has already passed its null
   * check.
   */
  private InfoButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatedTextView bookActivate, @NonNull TranslatedTextView bookBuy,
      @NonNull TranslatedTextView bookDelete, @NonNull TranslatedTextView bookDownload,
      @NonNull TranslatedTextView bookDownloadStop, @NonNull TranslatedTextView bookOpen,
      @NonNull TranslatedTextView bookUpdate) {
    this.rootView = rootView;
    this.bookActivate = bookActivate;
    this.bookBuy = bookBuy;
    this.bookDelete = bookDelete;
    this.bookDownload = bookDownload;
    this.bookDownloadStop = bookDownloadStop;
    this.bookOpen = bookOpen;
    this.bookUpdate = bookUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoButtonsBinding bind(@NonNull View rootView) {
    // Tracks the current ID so the thrown message can name whichever of the seven lookups failed.
    int id;
    missingId: {
      id = R.id.book_activate;
      TranslatedTextView bookActivate = ViewBindings.findChildViewById(rootView, id);
      if (bookActivate == null) {
        break missingId;
      }

      id = R.id.book_buy;
      TranslatedTextView bookBuy = ViewBindings.findChildViewById(rootView, id);
      if (bookBuy == null) {
        break missingId;
      }

      id = R.id.book_delete;
      TranslatedTextView bookDelete = ViewBindings.findChildViewById(rootView, id);
      if (bookDelete == null) {
        break missingId;
      }

      id = R.id.book_download;
      TranslatedTextView bookDownload = ViewBindings.findChildViewById(rootView, id);
      if (bookDownload == null) {
        break missingId;
      }

      // Example: if book_activate through book_download exist but book_download_stop does not, the
      // fifth check breaks out and the exception names book_download_stop, leaving book_open and
      // book_update unchecked.
      id = R.id.book_download_stop;
      TranslatedTextView bookDownloadStop = ViewBindings.findChildViewById(rootView, id);
      if (bookDownloadStop == null) {
        break missingId;
      }

      id = R.id.book_open;
      TranslatedTextView bookOpen = ViewBindings.findChildViewById(rootView, id);
      if (bookOpen == null) {
        break missingId;
      }

      id = R.id.book_update;
      TranslatedTextView bookUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bookUpdate == null) {
        break missingId;
      }

      return new InfoButtonsBinding((LinearLayout) rootView, bookActivate, bookBuy, bookDelete,
          bookDownload, bookDownloadStop, bookOpen, bookUpdate);
    }
    // getResourceName yields the full name of the ID (package, type and entry), so the message
    // identifies the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
