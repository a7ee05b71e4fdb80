/*
 * Binds the activity_webshop layout, a FrameLayout root, to typed fields: back and forward
 * StatefulImageView buttons, title and url TextViews, a separator, a Toolbar and a WebView. Either
 * inflate overload builds the tree and calls bind. bind checks every looked-up view, throws on the
 * first one missing, and otherwise builds the instance through the private constructor. No field
 * is nullable.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.StatefulImageView;

public final class ActivityWebshopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StatefulImageView backButton;

  @NonNull
  public final StatefulImageView forwardButton;

  /**
   * Same object as rootView: bind fills both from the root view it was given, each through its own
   * cast, and never looks mainContent up by id.
   */
  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView url;

  @NonNull
  public final WebView webView;

  private ActivityWebshopBinding(@NonNull FrameLayout rootView,
      @NonNull StatefulImageView backButton, @NonNull StatefulImageView forwardButton,
      @NonNull FrameLayout mainContent, @NonNull View separator, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView url, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.mainContent = mainContent;
    this.separator = separator;
    this.title = title;
    this.toolbar = toolbar;
    this.url = url;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attachment is the explicit addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order, assigning id first, and breaks out of the labeled block
   * at the first null; for example, if back_button is found but forward_button is not, id holds
   * R.id.forward_button and the exception names it.
   */
  @NonNull
  public static ActivityWebshopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_button;
      StatefulImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.forward_button;
      StatefulImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, and id is not updated, so a root of the wrong type
      // throws ClassCastException instead of the missing-view message.
      FrameLayout mainContent = (FrameLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every non-null field is filled.
      return new ActivityWebshopBinding((FrameLayout) rootView, backButton, forwardButton,
          mainContent, separator, title, toolbar, url, webView);
    }
    // id still holds the failed lookup, which getResourceName turns into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
