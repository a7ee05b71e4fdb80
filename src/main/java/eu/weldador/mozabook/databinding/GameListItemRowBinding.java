/*
 * Binds one row of a game list: a LinearLayout root containing a CardView, a thumbnail ImageView
 * and a title TextView. bind resolves all three or throws, so code holding the returned binding
 * can use the fields without null checks.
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

public final class GameListItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardviewtoolitem;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private GameListItemRowBinding(@NonNull LinearLayout rootView,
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
  public static GameListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent so its layout parameters fit that container, yet it stays
    // detached. With attachToParent true it is added right away, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.game_list_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameListItemRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The card is checked first, then the thumbnail, then the title. Whichever is absent first
      // becomes the id in the error message, and the views after it are not searched.
      id = R.id.cardviewtoolitem;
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

      // The cast needs the row root to be a LinearLayout; otherwise it throws ClassCastException.
      return new GameListItemRowBinding((LinearLayout) rootView, cardviewtoolitem, thumbnail,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
