/*
 * Binds the QR reader screen's views into final fields of one object: a camera area, a permission
 * area with its request button, and an included base toolbar. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which checks each id in turn and throws a NullPointerException naming the first
 * absent one. Unlike the other children, mainContainer is not looked up: it is the root itself.
 */
package eu.weldador.mozabook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.weldador.mozabook.R;

public final class ActivityQrReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final FrameLayout cameraViewContainer;

  @NonNull
  public final View decoderSquare;

  @NonNull
  public final LinearLayout frame;

  /**
   * Binding of the included toolbar layout. Its own bind runs inside this class's bind and can
   * throw for views missing inside the include.
   */
  @NonNull
  public final LayoutBaseToolbarBinding include;

  /**
   * Refers to the same FrameLayout object that getRoot returns.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout permissionContainer;

  @NonNull
  public final Button requestPermission;

  @NonNull
  public final View view2;

  private ActivityQrReaderBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cameraContainer, @NonNull FrameLayout cameraViewContainer,
      @NonNull View decoderSquare, @NonNull LinearLayout frame,
      @NonNull LayoutBaseToolbarBinding include, @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout permissionContainer, @NonNull Button requestPermission,
      @NonNull View view2) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.cameraViewContainer = cameraViewContainer;
    this.decoderSquare = decoderSquare;
    this.frame = frame;
    this.include = include;
    this.mainContainer = mainContainer;
    this.permissionContainer = permissionContainer;
    this.requestPermission = requestPermission;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build layout parameters.
    // Attaching is left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrReaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.camera_container;
      ConstraintLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.camera_view_container;
      FrameLayout cameraViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewContainer == null) {
        break missingId;
      }

      id = R.id.decoder_square;
      View decoderSquare = ViewBindings.findChildViewById(rootView, id);
      if (decoderSquare == null) {
        break missingId;
      }

      id = R.id.frame;
      LinearLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The include's root is found by this id and then handed to the toolbar binding, so the
      // exposed field is the nested binding, not the raw view.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutBaseToolbarBinding binding_include = LayoutBaseToolbarBinding.bind(include);

      // Reuses the root as mainContainer with no lookup and no update to id, so this step can
      // never be the one reported missing. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.permission_container;
      FrameLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.request_permission;
      Button requestPermission = ViewBindings.findChildViewById(rootView, id);
      if (requestPermission == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ActivityQrReaderBinding((FrameLayout) rootView, cameraContainer, cameraViewContainer,
          decoderSquare, frame, binding_include, mainContainer, permissionContainer,
          requestPermission, view2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a missing view2 gives a name ending in id/view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
