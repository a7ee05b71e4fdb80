/*
 * Lets LocalImageViewerActivity receive injection: its factory creates the subcomponent declared
 * here, and it is stored in the injector-factory map under the activity's class and chosen by that
 * key when the activity is injected.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindLocalImageViewerActivity.LocalImageViewerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLocalImageViewerActivity {

    /**
     * Never instantiated: Dagger only reads the abstract binding, so the constructor stays
     * private.
     */
    private ActivityBuilder_BindLocalImageViewerActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(LocalImageViewerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocalImageViewerActivitySubcomponent.Factory factory);

    @Subcomponent(modules = { })
    public interface LocalImageViewerActivitySubcomponent extends AndroidInjector<LocalImageViewerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocalImageViewerActivity> {}
    }
}
