/*
 * Binds the web view screen's title, URL text, web view, toolbar and two navigation buttons into
 * the activity, and wires the buttons to the activity's back and forward handlers. The button
 * views are also kept in this object, so unbind can detach their click listeners as well as null
 * the activity's fields. Once unbound, the object cannot be unbound again.
 */
package eu.weldador.mozabook.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept beside the activity's field so unbind can still reach the view to remove its listener
   * after that field is nulled.
   */
  private View backButtonView;

  private View forwardButtonView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.urlText = Utils.findRequiredViewAsType(source, R.id.url, "field 'urlText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackButtonClick'");
    // The view is found once and then cast, so a wrong view type reports only the field name.
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forward_button, "field 'forwardButton' and method 'onForwardButtonClick'");
    target.forwardButton = Utils.castView(view, R.id.forward_button, "field 'forwardButton'", ImageView.class);
    forwardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForwardButtonClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.urlText = null;
    target.webView = null;
    target.backButton = null;
    target.forwardButton = null;
    target.toolbar = null;

    // Clearing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    forwardButtonView.setOnClickListener(null);
    forwardButtonView = null;
  }
}
