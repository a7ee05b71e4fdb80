/*
 * Holds typed references to the views of R.layout.fragment_booklet_info, a tree with a ScrollView
 * root that holds a cover, several text views, a separator and a nested button group. The inflate
 * overloads build the tree and pass it to bind. bind resolves nine children by id, wraps
 * info_buttons in an InfoButtonsBinding, and throws with the name of the first id it cannot find.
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

public final class FragmentBookletInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView bookId;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView edition;

  /**
   * Built from the info_buttons view by InfoButtonsBinding.bind rather than stored as a plain
   * view.
   */
  @NonNull
  public final InfoButtonsBinding infoButtons;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final View lineSeparator;

  /**
   * The same object that getRoot returns; bind fills it from the root by cast, not by id.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Barrier separatorBarrier;

  @NonNull
  public final TextView title;

  private FragmentBookletInfoBinding(@NonNull ScrollView rootView, @NonNull TextView author,
      @NonNull TextView bookId, @NonNull ImageView cover, @NonNull TextView edition,
      @NonNull InfoButtonsBinding infoButtons, @NonNull LinearLayout infoContainer,
      @NonNull View lineSeparator, @NonNull ScrollView scrollView,
      @NonNull Barrier separatorBarrier, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.bookId = bookId;
    this.cover = cover;
    this.edition = edition;
    this.infoButtons = infoButtons;
    this.infoContainer = infoContainer;
    this.lineSeparator = lineSeparator;
    this.scrollView = scrollView;
    this.separatorBarrier = separatorBarrier;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookletInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookletInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so inflate returns the
    // root itself.
    View root = inflater.inflate(R.layout.fragment_booklet_info, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookletInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id left at that view's id.
    // For example, a tree with author and book_id but no cover exits with id equal to R.id.cover.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.book_id;
      TextView bookId = ViewBindings.findChildViewById(rootView, id);
      if (bookId == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.edition;
      TextView edition = ViewBindings.findChildViewById(rootView, id);
      if (edition == null) {
        break missingId;
      }

      id = R.id.info_buttons;
      View infoButtons = ViewBindings.findChildViewById(rootView, id);
      if (infoButtons == null) {
        break missingId;
      }
      // The nested binding is built as soon as info_buttons is found, before the later lookups
      // run; if one of those then fails, this object is dropped along with the rest.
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

      // A cast is used because the child search skips the root. A root that is not a ScrollView
      // throws ClassCastException here, after seven lookups have succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.separator_barrier;
      Barrier separatorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (separatorBarrier == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentBookletInfoBinding((ScrollView) rootView, author, bookId, cover, edition,
          binding_infoButtons, infoContainer, lineSeparator, scrollView, separatorBarrier, title);
    }
    // Reached only through a break, so id names the failed lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
