/*
 * Gives typed access to a language list entry: an icon and a label inside a LinearLayout that also
 * serves as the clickable block. The inflate overloads create the tree and pass its root to bind.
 * bind takes the block from the root and looks up the two children by id. bind throws as soon as
 * one child is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

/**
 * SourceFile:
 * res/layout/language_item.xml
 */
public final class LanguageItemBinding implements ViewBinding {
  /**
   * Root view:
   * res/layout/language_item.xml
   */
  @NonNull
  private final LinearLayout rootView;

  public final LinearLayout languageBlock;

  public final ImageView languageIcon;

  public final TextView languageLabel;

  private LanguageItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout languageBlock, @NonNull ImageView languageIcon,
      @NonNull TextView languageLabel) {
    this.rootView = rootView;
    this.languageBlock = languageBlock;
    this.languageIcon = languageIcon;
    this.languageLabel = languageLabel;
  }

  /**
   * res/layout/language_item.xml
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * res/layout/language_item.xml
   */
  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  /**
   * res/layout/language_item.xml
   */
  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * res/layout/language_item.xml
   */
  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // This cast runs before any id lookup. A root that is not a LinearLayout throws
    // ClassCastException even if both children exist. languageBlock and the root are the same
    // object.
    LinearLayout languageBlock = (LinearLayout) rootView;

    int id;
    // id tracks the lookup in progress. If language_label is missing after language_icon was
    // found, id is R.id.language_label when the message is built.
    missingId: {
      id = R.id.language_icon;
      ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.language_label;
      TextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      // The root is cast again for the constructor. This cannot fail, because the same cast
      // already succeeded above.
      return new LanguageItemBinding((LinearLayout) rootView, languageBlock, languageIcon, languageLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
