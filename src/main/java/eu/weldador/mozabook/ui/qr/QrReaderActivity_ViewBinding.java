/*
 * Binds the QR reader activity's layout views to its fields and wires the permission request
 * button to the activity's handler. One constructor binds against a given root view. The other
 * passes the window's decor view, so the activity must have set its content view before binding.
 * unbind() nulls every bound field, removes the single click listener and can run only once.
 */
package eu.weldador.mozabook.ui.qr;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public class QrReaderActivity_ViewBinding implements Unbinder {
  private QrReaderActivity target;

  /**
   * Holds the permission button only so unbind() can detach its listener.
   */
  private View permissionGrantBtnViewCOM8;

  public QrReaderActivity_ViewBinding(QrReaderActivity target) {
    // The decor view is the window's top view. Lookups succeed only after the layout has been set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public QrReaderActivity_ViewBinding(final QrReaderActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'container'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // No type cast is requested, so this field is typed as a plain View.
    target.decoderSquare = Utils.findRequiredView(source, R.id.decoder_square, "field 'decoderSquare'");
    target.permissionInfo = Utils.findRequiredViewAsType(source, R.id.permission_container, "field 'permissionInfo'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.request_permission, "field 'permissionGrantBtn' and method 'onPermissionButtonClick'");
    target.permissionGrantBtn = Utils.castView(view, R.id.request_permission, "field 'permissionGrantBtn'", Button.class);
    permissionGrantBtnViewCOM8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped here.
        target.onPermissionButtonClick();
      }
    });
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QrReaderActivity target = this.target;
    // A second unbind() fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbar = null;
    target.decoderSquare = null;
    target.permissionInfo = null;
    target.permissionGrantBtn = null;
    target.frame = null;

    // Removing the listener breaks the view's reference back to the activity.
    permissionGrantBtnViewCOM8.setOnClickListener(null);
    permissionGrantBtnViewCOM8 = null;
  }
}
