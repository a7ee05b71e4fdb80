/*
 * Gives typed access to the views of the document selector layout, where some views are required
 * and others may be absent. inflate builds the tree and passes it to bind. bind looks up every
 * view, fails with a NullPointerException on the first missing required one, and leaves the
 * optional ones null. Each of the two included layouts gets its own binding: the bottom one is
 * required and the info row is optional. The private constructor builds the object once, and it is
 * read-only afterwards.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ImageWithBubbleCounterView;
import eu.weldador.mozabook.ui.views.ImageWithBubbleView;
import eu.weldador.mozabook.ui.views.StatefulImageView;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ActivityDocumentSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nullable fields are the ones bind looks up without a missing-id check. Callers must test them
   * for null before use.
   */
  @Nullable
  public final ImageWithBubbleView accountIcon;

  @Nullable
  public final LinearLayout accountIconContainer;

  @NonNull
  public final ViewPager detailViewPager;

  @NonNull
  public final ImageView dummyBird;

  @NonNull
  public final Group emptyListGroup;

  @Nullable
  public final ImageView forest;

  @NonNull
  public final View grass;

  @Nullable
  public final StatefulImageView iconClasswork;

  @Nullable
  public final StatefulImageView iconHamburger;

  @Nullable
  public final ImageWithBubbleCounterView iconHomework;

  @Nullable
  public final ImageView iconQrReader;

  /**
   * Binding over the required included bottom layout, found under the id include.
   */
  @NonNull
  public final BookBottomBinding include;

  /**
   * Null when the inflated tree has no info_row view; otherwise a binding over that included
   * layout.
   */
  @Nullable
  public final HeaderDocumentSelectorBinding infoRow;

  @NonNull
  public final TranslatedTextView infoText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView mountain;

  @Nullable
  public final TranslatedTextView user;

  private ActivityDocumentSelectorBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageWithBubbleView accountIcon,
      @Nullable LinearLayout accountIconContainer, @NonNull ViewPager detailViewPager,
      @NonNull ImageView dummyBird, @NonNull Group emptyListGroup, @Nullable ImageView forest,
      @NonNull View grass, @Nullable StatefulImageView iconClasswork,
      @Nullable StatefulImageView iconHamburger, @Nullable ImageWithBubbleCounterView iconHomework,
      @Nullable ImageView iconQrReader, @NonNull BookBottomBinding include,
      @Nullable HeaderDocumentSelectorBinding infoRow, @NonNull TranslatedTextView infoText,
      @NonNull ImageView logo, @NonNull ImageView mountain, @Nullable TranslatedTextView user) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.accountIconContainer = accountIconContainer;
    this.detailViewPager = detailViewPager;
    this.dummyBird = dummyBird;
    this.emptyListGroup = emptyListGroup;
    this.forest = forest;
    this.grass = grass;
    this.iconClasswork = iconClasswork;
    this.iconHamburger = iconHamburger;
    this.iconHomework = iconHomework;
    this.iconQrReader = iconQrReader;
    this.include = include;
    this.infoRow = infoRow;
    this.infoText = infoText;
    this.logo = logo;
    this.mountain = mountain;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_document_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional lookups pass the id directly and leave id untouched, because a missing optional
      // view never reaches the error path.
      ImageWithBubbleView accountIcon = ViewBindings.findChildViewById(rootView, R.id.account_icon);

      LinearLayout accountIconContainer = ViewBindings.findChildViewById(rootView, R.id.account_icon_container);

      id = R.id.detail_view_pager;
      ViewPager detailViewPager = ViewBindings.findChildViewById(rootView, id);
      if (detailViewPager == null) {
        break missingId;
      }

      id = R.id.dummy_bird;
      ImageView dummyBird = ViewBindings.findChildViewById(rootView, id);
      if (dummyBird == null) {
        break missingId;
      }

      id = R.id.empty_list_group;
      Group emptyListGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyListGroup == null) {
        break missingId;
      }

      // forest is optional in this layout, unlike in the device licence binding, where its absence
      // aborts binding.
      ImageView forest = ViewBindings.findChildViewById(rootView, R.id.forest);

      id = R.id.grass;
      View grass = ViewBindings.findChildViewById(rootView, id);
      if (grass == null) {
        break missingId;
      }

      StatefulImageView iconClasswork = ViewBindings.findChildViewById(rootView, R.id.icon_classwork);

      StatefulImageView iconHamburger = ViewBindings.findChildViewById(rootView, R.id.icon_hamburger);

      ImageWithBubbleCounterView iconHomework = ViewBindings.findChildViewById(rootView, R.id.icon_homework);

      ImageView iconQrReader = ViewBindings.findChildViewById(rootView, R.id.icon_qr_reader);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      BookBottomBinding binding_include = BookBottomBinding.bind(include);

      // id is set here, but info_row is optional. A null result only leaves binding_infoRow null,
      // and the next required lookup overwrites id before any error could read it.
      id = R.id.info_row;
      View infoRow = ViewBindings.findChildViewById(rootView, id);
      HeaderDocumentSelectorBinding binding_infoRow;
      if (infoRow != null) {
        binding_infoRow = HeaderDocumentSelectorBinding.bind(infoRow);
      } else {
        binding_infoRow = null;
      }

      id = R.id.info_text;
      TranslatedTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mountain;
      ImageView mountain = ViewBindings.findChildViewById(rootView, id);
      if (mountain == null) {
        break missingId;
      }

      TranslatedTextView user = ViewBindings.findChildViewById(rootView, R.id.user);

      // Optional references are passed as found, possibly null. Only the required ones are known
      // to be non-null at this point.
      return new ActivityDocumentSelectorBinding((ConstraintLayout) rootView, accountIcon,
          accountIconContainer, detailViewPager, dummyBird, emptyListGroup, forest, grass,
          iconClasswork, iconHamburger, iconHomework, iconQrReader, binding_include, binding_infoRow,
          infoText, logo, mountain, user);
    }
    // Example: if every required view is present except logo, id holds R.id.logo when the block
    // breaks. The error then names logo, even if optional views such as user were also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
