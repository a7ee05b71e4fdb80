/*
 * Binds the item_search_result layout, a LinearLayout root with a plain TextView and a
 * TranslatedTextView, so a result row can be filled without repeated lookups. inflate creates the
 * row and delegates to bind, which checks both children by id and throws NullPointerException
 * naming the first absent one.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tocpagenumber;

  @NonNull
  public final TranslatedTextView toctitle;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tocpagenumber,
      @NonNull TranslatedTextView toctitle) {
    this.rootView = rootView;
    this.tocpagenumber = tocpagenumber;
    this.toctitle = toctitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachToParent true adds the row afterwards and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first null lookup, with id still holding that view's id
    // for the message below.
    missingId: {
      id = R.id.tocpagenumber;
      TextView tocpagenumber = ViewBindings.findChildViewById(rootView, id);
      if (tocpagenumber == null) {
        break missingId;
      }

      id = R.id.toctitle;
      TranslatedTextView toctitle = ViewBindings.findChildViewById(rootView, id);
      if (toctitle == null) {
        break missingId;
      }

      // Both children were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemSearchResultBinding((LinearLayout) rootView, tocpagenumber, toctitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
