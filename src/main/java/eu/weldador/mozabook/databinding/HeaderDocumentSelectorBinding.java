/*
 * Binds the document-selector header: a FrameLayout root with an account icon inside its own
 * container, classwork, hamburger, homework and QR-reader icons, a divider and a user label. All
 * eight children are required. bind looks them up one by one in the order the fields are declared
 * and stops at the first one absent, throwing with that id's resource name. Both inflate overloads
 * end in bind, so every instance returned has all fields set.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ImageWithBubbleCounterView;
import eu.weldador.mozabook.ui.views.ImageWithBubbleView;
import eu.weldador.mozabook.ui.views.StatefulImageView;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class HeaderDocumentSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithBubbleView accountIcon;

  @NonNull
  public final LinearLayout accountIconContainer;

  @NonNull
  public final StatefulImageView iconClasswork;

  @NonNull
  public final StatefulImageView iconHamburger;

  @NonNull
  public final ImageWithBubbleCounterView iconHomework;

  @NonNull
  public final ImageView iconQrReader;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TranslatedTextView user;

  private HeaderDocumentSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithBubbleView accountIcon, @NonNull LinearLayout accountIconContainer,
      @NonNull StatefulImageView iconClasswork, @NonNull StatefulImageView iconHamburger,
      @NonNull ImageWithBubbleCounterView iconHomework, @NonNull ImageView iconQrReader,
      @NonNull View topDivider, @NonNull TranslatedTextView user) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.accountIconContainer = accountIconContainer;
    this.iconClasswork = iconClasswork;
    this.iconHamburger = iconHamburger;
    this.iconHomework = iconHomework;
    this.iconQrReader = iconQrReader;
    this.topDivider = topDivider;
    this.user = user;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDocumentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDocumentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The header is inflated detached and attached by hand only when requested; passing true with
    // no parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.header_document_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDocumentSelectorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // account_icon is searched before its container, each among the root's descendants, so the
      // icon is found independently of the container lookup.
      id = R.id.account_icon;
      ImageWithBubbleView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.account_icon_container;
      LinearLayout accountIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountIconContainer == null) {
        break missingId;
      }

      id = R.id.icon_classwork;
      StatefulImageView iconClasswork = ViewBindings.findChildViewById(rootView, id);
      if (iconClasswork == null) {
        break missingId;
      }

      id = R.id.icon_hamburger;
      StatefulImageView iconHamburger = ViewBindings.findChildViewById(rootView, id);
      if (iconHamburger == null) {
        break missingId;
      }

      id = R.id.icon_homework;
      // A view with this id but of another class is not returned as null. The assignment to
      // ImageWithBubbleCounterView fails at runtime with ClassCastException.
      ImageWithBubbleCounterView iconHomework = ViewBindings.findChildViewById(rootView, id);
      if (iconHomework == null) {
        break missingId;
      }

      id = R.id.icon_qr_reader;
      ImageView iconQrReader = ViewBindings.findChildViewById(rootView, id);
      if (iconQrReader == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // user is looked up last, so a layout missing only the user label still performs all seven
      // earlier lookups before failing.
      id = R.id.user;
      TranslatedTextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Cast to FrameLayout; a different root type throws ClassCastException instead of building
      // the binding.
      return new HeaderDocumentSelectorBinding((FrameLayout) rootView, accountIcon,
          accountIconContainer, iconClasswork, iconHamburger, iconHomework, iconQrReader, topDivider,
          user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
