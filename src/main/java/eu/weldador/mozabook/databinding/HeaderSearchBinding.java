/*
 * Wraps the header_search layout, whose LinearLayout root is also exposed as headerSearchBlock.
 * The other fields hold image buttons, a result label, a clearable text field and a progress bar.
 * bind resolves seven children by id in a fixed order and throws a NullPointerException naming the
 * first absent one, so a returned instance has every field non-null.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ClearableEditText;
import eu.weldador.mozabook.ui.views.StatefulImageView;

/**
 * View binding for the <code>header_search</code> layout, holding the
 * search mode-specific buttons.
 */
public final class HeaderSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot and also held as headerSearchBlock.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatefulImageView btnNext;

  @NonNull
  public final StatefulImageView btnPrev;

  @NonNull
  public final StatefulImageView btnSearchList;

  /**
   * The same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout headerSearchBlock;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ClearableEditText searchText;

  @NonNull
  public final StatefulImageView searchmodeExitBtn;

  @NonNull
  public final ProgressBar searchmodeProgress;

  /**
   * Called only by bind after all seven lookups have succeeded.
   */
  private HeaderSearchBinding(@NonNull LinearLayout rootView, @NonNull StatefulImageView btnNext,
      @NonNull StatefulImageView btnPrev, @NonNull StatefulImageView btnSearchList,
      @NonNull LinearLayout headerSearchBlock, @NonNull TextView resultText,
      @NonNull ClearableEditText searchText, @NonNull StatefulImageView searchmodeExitBtn,
      @NonNull ProgressBar searchmodeProgress) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnSearchList = btnSearchList;
    this.headerSearchBlock = headerSearchBlock;
    this.resultText = resultText;
    this.searchText = searchText;
    this.searchmodeExitBtn = searchmodeExitBtn;
    this.searchmodeProgress = searchmodeProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; attachToRoot is false, and adding is left to the next
    // step.
    View root = inflater.inflate(R.layout.header_search, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each required lookup so that, after a break, the code below the block can
    // name the view that was absent.
    missingId: {
      id = R.id.btn_next;
      StatefulImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      StatefulImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_searchList;
      StatefulImageView btnSearchList = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchList == null) {
        break missingId;
      }

      // No lookup is needed for the block, so id is left unchanged here; a root that is not a
      // LinearLayout fails at this cast.
      LinearLayout headerSearchBlock = (LinearLayout) rootView;

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.searchText;
      ClearableEditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.searchmode_exit_btn;
      StatefulImageView searchmodeExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchmodeExitBtn == null) {
        break missingId;
      }

      id = R.id.searchmode_progress;
      ProgressBar searchmodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchmodeProgress == null) {
        break missingId;
      }

      return new HeaderSearchBinding((LinearLayout) rootView, btnNext, btnPrev, btnSearchList,
          headerSearchBlock, resultText, searchText, searchmodeExitBtn, searchmodeProgress);
    }
    // Reached only by a break, so id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
