/*
 * Makes WebViewActivity injectable: the module declares a subcomponent for it and binds the
 * subcomponent's factory into the injector map under the activity class.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.webview.WebViewActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindWebViewActivity.WebViewActivitySubcomponent.class)
public abstract class ActivityBuilder_BindWebViewActivity {

    private ActivityBuilder_BindWebViewActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(WebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Factory factory);

    /**
     * No modules are listed, so the activity's dependencies all come from the parent component's
     * bindings.
     */
    @Subcomponent(modules = { })
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewActivity> {}
    }
}
