/*
 * Binds the toolbar_with_lang_selector layout: a ConstraintLayout that holds an appcompat Toolbar,
 * a language selector image, a view found by the toolbar_grass id, and a title of the project's
 * TranslatedTextView type. The inflate methods create the layout and call bind. bind checks the
 * four views in order and builds the holder, or throws naming the first id it could not find. The
 * fields are final and set once, so the binding stays tied to the view tree it was built from.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ToolbarWithLangSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView langSelector;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarGrass;

  /**
   * The title is typed as TranslatedTextView, so the view with the toolbar_title id must be of
   * that class.
   */
  @NonNull
  public final TranslatedTextView toolbarTitle;

  private ToolbarWithLangSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView langSelector, @NonNull Toolbar toolbar, @NonNull View toolbarGrass,
      @NonNull TranslatedTextView toolbarTitle) {
    this.rootView = rootView;
    this.langSelector = langSelector;
    this.toolbar = toolbar;
    this.toolbarGrass = toolbarGrass;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithLangSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithLangSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while a non-null parent still supplies layout
    // params; attachToParent true needs that parent, or addView throws.
    View root = inflater.inflate(R.layout.toolbar_with_lang_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithLangSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lang_selector;
      // findChildViewById searches the root's descendants only, so each id must sit inside the
      // ConstraintLayout, not on it.
      ImageView langSelector = ViewBindings.findChildViewById(rootView, id);
      if (langSelector == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup requires the toolbar id to resolve to the appcompat Toolbar class imported
      // here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_grass;
      View toolbarGrass = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGrass == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TranslatedTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException even when all four views were found.
      return new ToolbarWithLangSelectorBinding((ConstraintLayout) rootView, langSelector, toolbar,
          toolbarGrass, toolbarTitle);
    }
    // The failing id becomes a package:id/entry resource name, so the message tells which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
