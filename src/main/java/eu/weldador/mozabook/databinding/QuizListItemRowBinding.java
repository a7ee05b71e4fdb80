/*
 * Binds the quiz_list_item_row layout, a list row with a card, a thumbnail image and a title text.
 * The inflate methods create the row and call bind. bind can also take a row that is already
 * inflated; it checks the three views in order and builds the holder or throws naming the first
 * missing id. The fields are final, so a binding stays tied to one row view.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class QuizListItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The card inside the row, found by the cardviewtoolitem id, which the tool list row layout uses
   * as well.
   */
  @NonNull
  public final CardView cardviewtoolitem;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private QuizListItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardviewtoolitem, @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardviewtoolitem = cardviewtoolitem;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while a non-null parent still gives layout params;
    // with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.quiz_list_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizListItemRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardviewtoolitem;
      // findChildViewById searches only the root's descendants, so the root itself cannot satisfy
      // a lookup.
      CardView cardviewtoolitem = ViewBindings.findChildViewById(rootView, id);
      if (cardviewtoolitem == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new QuizListItemRowBinding((LinearLayout) rootView, cardviewtoolitem, thumbnail,
          title);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
