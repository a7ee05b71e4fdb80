/*
 * Binds the activity_warning layout to typed fields, among them a title and body text, a next
 * button and the surrounding image and guideline views. Either inflate overload builds the tree
 * from R.layout.activity_warning and passes the root to bind. bind checks each looked-up child and
 * either throws on the first missing required one or builds the instance through the private
 * constructor. getRoot returns the ScrollView at the top. Only horizontalBtnGuideline may be null.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedButton;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

/**
 * Instances exist only through bind because the constructor is private, and all fields are final,
 * so the view references are fixed for the binding's lifetime.
 */
public final class ActivityWarningBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind obtains it by casting the passed view to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Barrier cloudsBarrier;

  @NonNull
  public final ImageView cloudsLeft;

  @NonNull
  public final ImageView cloudsRight;

  @NonNull
  public final ImageView forest;

  @NonNull
  public final View grass;

  /**
   * The only nullable field: bind stores the horizontal_btn_guideline lookup without a null check,
   * so code using it has to handle null.
   */
  @Nullable
  public final Guideline horizontalBtnGuideline;

  @NonNull
  public final Guideline horizontalCloudsGuideline;

  @NonNull
  public final ImageView languageSelector;

  @NonNull
  public final Guideline leftCloudGuideline;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView mountain;

  @NonNull
  public final TranslatedButton nextBtn;

  @NonNull
  public final Guideline rightCloudGuideline;

  @NonNull
  public final TranslatedTextView warningText;

  @NonNull
  public final TranslatedTextView warningTitle;

  /**
   * Assigns the references as given with no validation; bind has already checked every non-null
   * one before calling this.
   */
  private ActivityWarningBinding(@NonNull ScrollView rootView, @NonNull Barrier bottomBarrier,
      @NonNull Barrier cloudsBarrier, @NonNull ImageView cloudsLeft,
      @NonNull ImageView cloudsRight, @NonNull ImageView forest, @NonNull View grass,
      @Nullable Guideline horizontalBtnGuideline, @NonNull Guideline horizontalCloudsGuideline,
      @NonNull ImageView languageSelector, @NonNull Guideline leftCloudGuideline,
      @NonNull ImageView logo, @NonNull ImageView mountain, @NonNull TranslatedButton nextBtn,
      @NonNull Guideline rightCloudGuideline, @NonNull TranslatedTextView warningText,
      @NonNull TranslatedTextView warningTitle) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.cloudsBarrier = cloudsBarrier;
    this.cloudsLeft = cloudsLeft;
    this.cloudsRight = cloudsRight;
    this.forest = forest;
    this.grass = grass;
    this.horizontalBtnGuideline = horizontalBtnGuideline;
    this.horizontalCloudsGuideline = horizontalCloudsGuideline;
    this.languageSelector = languageSelector;
    this.leftCloudGuideline = leftCloudGuideline;
    this.logo = logo;
    this.mountain = mountain;
    this.nextBtn = nextBtn;
    this.rightCloudGuideline = rightCloudGuideline;
    this.warningText = warningText;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the inflated root's layout parameters are not resolved against a
   * container and it is not attached anywhere.
   */
  @NonNull
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attachment happens only through the addView below; the parent
    // still provides the root's layout parameters. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order, setting id before each lookup, and breaks out of the
   * labeled block at the first null result. For example, if everything up to logo is found but
   * mountain is missing, id equals R.id.mountain when control leaves the block and the message
   * names it.
   */
  @NonNull
  public static ActivityWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.clouds_barrier;
      Barrier cloudsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cloudsBarrier == null) {
        break missingId;
      }

      id = R.id.clouds_left;
      ImageView cloudsLeft = ViewBindings.findChildViewById(rootView, id);
      if (cloudsLeft == null) {
        break missingId;
      }

      id = R.id.clouds_right;
      ImageView cloudsRight = ViewBindings.findChildViewById(rootView, id);
      if (cloudsRight == null) {
        break missingId;
      }

      id = R.id.forest;
      ImageView forest = ViewBindings.findChildViewById(rootView, id);
      if (forest == null) {
        break missingId;
      }

      id = R.id.grass;
      View grass = ViewBindings.findChildViewById(rootView, id);
      if (grass == null) {
        break missingId;
      }

      // Left unchecked on purpose to match the nullable field, so a missing guideline reaches the
      // constructor as null instead of stopping the binding.
      id = R.id.horizontal_btn_guideline;
      Guideline horizontalBtnGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.horizontal_clouds_guideline;
      Guideline horizontalCloudsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCloudsGuideline == null) {
        break missingId;
      }

      id = R.id.language_selector;
      ImageView languageSelector = ViewBindings.findChildViewById(rootView, id);
      if (languageSelector == null) {
        break missingId;
      }

      id = R.id.left_cloud_guideline;
      Guideline leftCloudGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftCloudGuideline == null) {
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

      id = R.id.next_btn;
      TranslatedButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.right_cloud_guideline;
      Guideline rightCloudGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightCloudGuideline == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TranslatedTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TranslatedTextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // Only reached after every required lookup succeeded; a root that is not a ScrollView fails
      // here with ClassCastException, not with the missing-view exception.
      return new ActivityWarningBinding((ScrollView) rootView, bottomBarrier, cloudsBarrier,
          cloudsLeft, cloudsRight, forest, grass, horizontalBtnGuideline, horizontalCloudsGuideline,
          languageSelector, leftCloudGuideline, logo, mountain, nextBtn, rightCloudGuideline,
          warningText, warningTitle);
    }
    // getResourceName converts the id left by the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends binding with this exception, so no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
