/*
 * Connects ActivateActivity's toolbar, description, licence buttons and progress bar to the views
 * with matching ids in its layout, and sends taps on the buy-licence view to onWebShopClick.
 * unbind reverses this by clearing the fields and the listener, and it may run only once.
 */
package eu.weldador.mozabook.ui.activate;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public final class ActivateActivity_ViewBinding implements Unbinder {
    private ActivateActivity target;

    private View buyLicenceView;

    public ActivateActivity_ViewBinding(ActivateActivity target) {
        // Searches the window's decor view, so the activity must already have called
        // setContentView or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public ActivateActivity_ViewBinding(final ActivateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is of another type, so
        // layout changes show up here at bind time rather than as a null later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.activate_text, "field 'descriptionText'", TextView.class);
        target.sendLicence = Utils.findRequiredViewAsType(source, R.id.send_licence, "field 'sendLicence'", TranslatedTextView.class);
        View view = Utils.findRequiredView(source, R.id.buy_licence, "field 'buyLicence' and method 'onWebShopClick'");
        target.buyLicence = Utils.castView(view, R.id.buy_licence, "field 'buyLicence'", TranslatedTextView.class);
        // The raw view is kept so unbind can detach the click listener after the activity's field
        // has been cleared.
        buyLicenceView = view;
        // DebouncingOnClickListener drops further taps until the current one has been dispatched,
        // so a quick double tap opens the web shop only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWebShopClick();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ActivateActivity target = this.target;
        // A second unbind finds target already null and throws, which exposes code that unbinds
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.descriptionText = null;
        target.sendLicence = null;
        target.buyLicence = null;
        target.progressBar = null;

        buyLicenceView.setOnClickListener(null);
        buyLicenceView = null;
    }
}
