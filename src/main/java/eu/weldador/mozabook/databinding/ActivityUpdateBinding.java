/*
 * Binds the activity_update layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload builds the view tree from R.layout.activity_update and hands
 * the root to bind. bind finds each child by id and checks that the required ones are present,
 * then passes them all to the private constructor. getRoot returns the ScrollView at the top of
 * the tree. Only horizontalBtnGuideline may be absent; any other missing id makes bind throw, so
 * callers never receive a partly filled binding.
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
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the references cannot change once binding succeeds.
 */
public final class ActivityUpdateBinding implements ViewBinding {
  /**
   * Top of the layout, kept private and exposed only through getRoot; bind fills it by casting the
   * view it was given to ScrollView.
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
   * The one field allowed to be null: bind stores whatever the lookup for horizontal_btn_guideline
   * returns without checking it, so callers must test it before use.
   */
  @Nullable
  public final Guideline horizontalBtnGuideline;

  @NonNull
  public final Guideline horizontalCloudsGuideline;

  @NonNull
  public final ImageView languageSelector;

  @NonNull
  public final TranslatedButton laterBtn;

  @NonNull
  public final Guideline leftCloudGuideline;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView mountain;

  @NonNull
  public final Guideline rightCloudGuideline;

  @NonNull
  public final TranslatedButton updateBtn;

  @NonNull
  public final TranslatedTextView updateInfo;

  /**
   * Stores the references exactly as given with no checks of its own; bind is the only place that
   * verifies the non-null ones.
   */
  private ActivityUpdateBinding(@NonNull ScrollView rootView, @NonNull Barrier bottomBarrier,
      @NonNull Barrier cloudsBarrier, @NonNull ImageView cloudsLeft,
      @NonNull ImageView cloudsRight, @NonNull ImageView forest, @NonNull View grass,
      @Nullable Guideline horizontalBtnGuideline, @NonNull Guideline horizontalCloudsGuideline,
      @NonNull ImageView languageSelector, @NonNull TranslatedButton laterBtn,
      @NonNull Guideline leftCloudGuideline, @NonNull ImageView logo, @NonNull ImageView mountain,
      @NonNull Guideline rightCloudGuideline, @NonNull TranslatedButton updateBtn,
      @NonNull TranslatedTextView updateInfo) {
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
    this.laterBtn = laterBtn;
    this.leftCloudGuideline = leftCloudGuideline;
    this.logo = logo;
    this.mountain = mountain;
    this.rightCloudGuideline = rightCloudGuideline;
    this.updateBtn = updateBtn;
    this.updateInfo = updateInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies suitable
    // layout parameters and the attachment is the explicit addView below. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Looks up each child by id in a fixed order inside the labeled block, assigning id before every
   * lookup; the first required view that comes back null breaks out with its id still in id. For
   * example, if bottom_barrier is found but clouds_barrier is not, id holds R.id.clouds_barrier at
   * the break and the exception names that resource.
   */
  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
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

      // No null check here, matching the nullable field; a missing guideline flows on to the
      // constructor as null instead of ending the block.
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

      id = R.id.later_btn;
      TranslatedButton laterBtn = ViewBindings.findChildViewById(rootView, id);
      if (laterBtn == null) {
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

      id = R.id.right_cloud_guideline;
      Guideline rightCloudGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightCloudGuideline == null) {
        break missingId;
      }

      id = R.id.update_btn;
      TranslatedButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_info;
      TranslatedTextView updateInfo = ViewBindings.findChildViewById(rootView, id);
      if (updateInfo == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. If rootView is not a ScrollView, the
      // cast throws ClassCastException rather than the missing-view exception below.
      return new ActivityUpdateBinding((ScrollView) rootView, bottomBarrier, cloudsBarrier,
          cloudsLeft, cloudsRight, forest, grass, horizontalBtnGuideline, horizontalCloudsGuideline,
          languageSelector, laterBtn, leftCloudGuideline, logo, mountain, rightCloudGuideline,
          updateBtn, updateInfo);
    }
    // Runs only after a break; getResourceName turns the last assigned id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
