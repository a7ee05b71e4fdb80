/*
 * Binds the downloaded extras screen. inflate builds the layout tree, and bind collects its
 * required views, including a Barrier and a Group that only position or group other views. The
 * root ConstraintLayout is exposed both through getRoot and as the content field. The included
 * toolbar layout is wrapped in its own binding. A missing required view aborts binding with a
 * NullPointerException naming its id.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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

public final class ActivityDownloadedExtrasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier3;

  /**
   * Same object as the root view; bind assigns it from rootView instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout content;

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
  public final DynamicWidthSpinner spinner;

  @NonNull
  public final LayoutBaseToolbarWithNavigationBinding toolbarLayout;

  private ActivityDownloadedExtrasBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier3, @NonNull ConstraintLayout content, @NonNull Group extrasGroup,
      @NonNull RecyclerView extrasList, @NonNull View line,
      @NonNull NoContentAvailableLayout noContentAvailable, @NonNull ProgressBar progressBar,
      @NonNull DynamicWidthSpinner spinner,
      @NonNull LayoutBaseToolbarWithNavigationBinding toolbarLayout) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.content = content;
    this.extrasGroup = extrasGroup;
    this.extrasList = extrasList;
    this.line = line;
    this.noContentAvailable = noContentAvailable;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadedExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadedExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_downloaded_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadedExtrasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A Barrier draws nothing, but it is still required. A layout without barrier3 fails binding
      // before any other view is checked.
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      // No lookup is done here: content is the root itself, cast, so it needs no missing-id check.
      // If the root is not a ConstraintLayout, this cast fails before the later lookups run.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.extras_group;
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

      id = R.id.spinner;
      DynamicWidthSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar binding is built only after its include view is known to be present.
      LayoutBaseToolbarWithNavigationBinding binding_toolbarLayout = LayoutBaseToolbarWithNavigationBinding.bind(toolbarLayout);

      // rootView and content are passed as the same object, so getRoot() == content holds for
      // every instance.
      return new ActivityDownloadedExtrasBinding((ConstraintLayout) rootView, barrier3, content,
          extrasGroup, extrasList, line, noContentAvailable, progressBar, spinner,
          binding_toolbarLayout);
    }
    // If the lookups break at spinner, for example, id holds R.id.spinner, and the message names
    // that id even if toolbar_layout is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
