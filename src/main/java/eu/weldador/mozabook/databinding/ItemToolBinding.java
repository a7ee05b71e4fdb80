/*
 * Gives typed access to the views of a tool row: an icon, a title, a description, a menu button, a
 * download button with a circular progress view, an update notice and a layout barrier. The
 * inflate overloads read the layout and pass its root to bind. bind looks up all eight children by
 * id in a fixed order and builds the binding through the private constructor. Lookup stops at the
 * first absent view and throws, so a binding is returned only when every view is present.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.CircleProgress;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

/**
 * SourceFile:
 * res/layout/item_tool.xml
 */
public final class ItemToolBinding implements ViewBinding {
  /**
   * Root view:
   * res/layout/item_tool.xml
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions other views and draws nothing itself. It is still a
   * required lookup, so removing it from the layout makes bind throw.
   */
  public final Barrier barrier;

  public final ImageView downloadBtn;

  public final CircleProgress downloadProgress;

  public final TextView toolDescription;

  public final ImageView toolIcon;

  public final ImageView toolMenu;

  public final TextView toolTitle;

  public final TranslatedTextView updateAvailable;

  private ItemToolBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView downloadBtn, @NonNull CircleProgress downloadProgress,
      @NonNull TextView toolDescription, @NonNull ImageView toolIcon, @NonNull ImageView toolMenu,
      @NonNull TextView toolTitle, @NonNull TranslatedTextView updateAvailable) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.downloadBtn = downloadBtn;
    this.downloadProgress = downloadProgress;
    this.toolDescription = toolDescription;
    this.toolIcon = toolIcon;
    this.toolMenu = toolMenu;
    this.toolTitle = toolTitle;
    this.updateAvailable = updateAvailable;
  }

  /**
   * res/layout/item_tool.xml
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * res/layout/item_tool.xml
   */
  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * res/layout/item_tool.xml
   */
  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attachment happens by hand only when
    // attachToParent is true, and that case needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * res/layout/item_tool.xml
   */
  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if download_progress is absent, the barrier and download_btn lookups succeed.
    // id equals R.id.download_progress when the break runs, so the exception names that resource
    // and not a later one such as tool_title.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.download_btn;
      ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.download_progress;
      // findChildViewById casts to the requested type without checking, so a view of another class
      // under this id throws ClassCastException at this assignment instead of yielding null.
      CircleProgress downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.tool_description;
      TextView toolDescription = ViewBindings.findChildViewById(rootView, id);
      if (toolDescription == null) {
        break missingId;
      }

      id = R.id.tool_icon;
      ImageView toolIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolIcon == null) {
        break missingId;
      }

      id = R.id.tool_menu;
      ImageView toolMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolMenu == null) {
        break missingId;
      }

      id = R.id.tool_title;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      id = R.id.update_available;
      TranslatedTextView updateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (updateAvailable == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemToolBinding((ConstraintLayout) rootView, barrier, downloadBtn, downloadProgress, toolDescription, toolIcon, toolMenu, toolTitle, updateAvailable);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable. This line is reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
