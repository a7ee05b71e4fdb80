/*
 * Connects a FeedbackActivity to its layout. The constructor finds and casts each view by id into
 * the activity's fields, wires the add-image, add-video and send buttons to their click handlers,
 * and copies two values from resources. unbind nulls every bound view field, removes the three
 * listeners and throws if it is called again. gridItemSize and nmbOfColumns are left as they are
 * by unbind, so they stay readable after the views are released.
 */
package eu.weldador.mozabook.ui.feedback;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ClearableEditText;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * These three raw views are held only so that unbind can detach their click listeners.
   */
  private View addImageView;

  private View addVideoView;

  private View sendView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the view tree searched for every id; the one-argument constructor passes the
   * activity's decor view.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException with the quoted field
    // name in its message, so layout mismatches surface at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.feedback_type, "field 'typeSpinner'", Spinner.class);
    target.subTypeSpinner = Utils.findRequiredViewAsType(source, R.id.feedback_sub_type_spinner, "field 'subTypeSpinner'", Spinner.class);
    target.subTypeEdit = Utils.findRequiredViewAsType(source, R.id.feedback_sub_type_edit, "field 'subTypeEdit'", ClearableEditText.class);
    target.messageTextEdit = Utils.findRequiredViewAsType(source, R.id.feedback_message, "field 'messageTextEdit'", ClearableEditText.class);
    target.nameTextEdit = Utils.findRequiredViewAsType(source, R.id.feedback_user_name, "field 'nameTextEdit'", ClearableEditText.class);
    target.emailTextEdit = Utils.findRequiredViewAsType(source, R.id.feedback_user_email, "field 'emailTextEdit'", ClearableEditText.class);
    target.uploadedFilesGridView = Utils.findRequiredViewAsType(source, R.id.feedback_files, "field 'uploadedFilesGridView'", RecyclerView.class);
    target.uploadedFilesText = Utils.findRequiredViewAsType(source, R.id.feedback_files_text, "field 'uploadedFilesText'", TranslatedTextView.class);
    // findRequiredView returns a plain View that can receive a listener; castView then checks that
    // it is a TranslatedTextView before storing it.
    view = Utils.findRequiredView(source, R.id.feedback_add_image, "field 'addImageButton' and method 'onFeedbackImageClick'");
    target.addImageButton = Utils.castView(view, R.id.feedback_add_image, "field 'addImageButton'", TranslatedTextView.class);
    addImageView = view;
    // Debounced, so a rapid second tap does not call onFeedbackImageClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_add_video, "field 'addVideoButton' and method 'onFeedbackVideoClick'");
    target.addVideoButton = Utils.castView(view, R.id.feedback_add_video, "field 'addVideoButton'", TranslatedTextView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackVideoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onFeedbackSendClick'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", TranslatedTextView.class);
    sendView = view;
    // Debouncing keeps a quick double tap from calling onFeedbackSendClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackSendClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);

    // Resources are taken from the source view's context, so values follow that context's current
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels, rounding and giving at least
    // one pixel for a nonzero size.
    target.gridItemSize = res.getDimensionPixelSize(R.dimen.feedback_grid_item_size);
    // Read as an integer resource, so the column count is whatever that resource defines for the
    // current configuration.
    target.nmbOfColumns = res.getInteger(R.integer.grid_column_number);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is cleared just below on the first call, so a second unbind fails here instead of
    // touching released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.typeSpinner = null;
    target.subTypeSpinner = null;
    target.subTypeEdit = null;
    target.messageTextEdit = null;
    target.nameTextEdit = null;
    target.emailTextEdit = null;
    target.uploadedFilesGridView = null;
    target.uploadedFilesText = null;
    target.addImageButton = null;
    target.addVideoButton = null;
    target.sendButton = null;
    target.progressBar = null;

    // Goes through the views saved at bind time, since the button fields were already nulled
    // above.
    addImageView.setOnClickListener(null);
    addImageView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
