/*
 * Holds typed references to the views of the extras-list layout: a ConstraintLayout root with a
 * RecyclerView, a switch, a spinner, a progress bar, a no-content view and the constraint helpers
 * Barrier and Group. The inflate overloads build the tree from R.layout.fragment_extra_list and
 * pass it to bind. bind casts the root first, then resolves eight children by id and throws at the
 * first one missing. The root can be reached both through getRoot and through the
 * activityOfflineExtraList field.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.DynamicWidthSpinner;
import eu.weldador.mozabook.ui.views.NoContentAvailableLayout;

public final class FragmentExtraListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root by cast, not by id lookup.
   */
  @NonNull
  public final ConstraintLayout activityOfflineExtraList;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Switch downloadedOnlySwitch;

  @NonNull
  public final Group extrasGroup;

  @NonNull
  public final RecyclerView extrasList;

  @NonNull
  public final View line;

  @NonNull
  public final NoContentAvailableLayout noContentAvailable;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DynamicWidthSpinner spinner2;

  private FragmentExtraListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityOfflineExtraList, @NonNull Barrier barrier3,
      @NonNull Switch downloadedOnlySwitch, @NonNull Group extrasGroup,
      @NonNull RecyclerView extrasList, @NonNull View line,
      @NonNull NoContentAvailableLayout noContentAvailable, @NonNull ProgressBar progressBar,
      @NonNull DynamicWidthSpinner spinner2) {
    this.rootView = rootView;
    this.activityOfflineExtraList = activityOfflineExtraList;
    this.barrier3 = barrier3;
    this.downloadedOnlySwitch = downloadedOnlySwitch;
    this.extrasGroup = extrasGroup;
    this.extrasList = extrasList;
    this.line = line;
    this.noContentAvailable = noContentAvailable;
    this.progressBar = progressBar;
    this.spinner2 = spinner2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtraListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below, so inflate returns the
    // root itself.
    View root = inflater.inflate(R.layout.fragment_extra_list, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtraListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException at
      // once, before any missing view is checked. The root is cast because the child search does
      // not match it.
      ConstraintLayout activityOfflineExtraList = (ConstraintLayout) rootView;

      // From here on, each null breaks out with id still set to the id just tried. For example, a
      // tree that lacks only extras_list exits with id equal to R.id.extras_list, after barrier3,
      // the switch and extras_group have been found.
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.downloaded_only_switch;
      Switch downloadedOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (downloadedOnlySwitch == null) {
        break missingId;
      }

      id = R.id.extras_group;
      // The Group and Barrier helpers are looked up like any other view, so they must carry their
      // ids in the layout as well.
      Group extrasGroup = ViewBindings.findChildViewById(rootView, id);
      if (extrasGroup == null) {
        break missingId;
      }

      id = R.id.extras_list;
      RecyclerView extrasList = ViewBindings.findChildViewById(rootView, id);
      if (extrasList == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.no_content_available;
      NoContentAvailableLayout noContentAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noContentAvailable == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner2;
      DynamicWidthSpinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      return new FragmentExtraListBinding((ConstraintLayout) rootView, activityOfflineExtraList,
          barrier3, downloadedOnlySwitch, extrasGroup, extrasList, line, noContentAvailable,
          progressBar, spinner2);
    }
    // Reached only through a break, so id is always one of the eight child ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
