/*
 * Gives OnlineImageViewerActivity a dagger-android subcomponent and binds that subcomponent's
 * factory into the class-keyed injector map, so injecting the activity creates the subcomponent
 * and fills the activity's fields.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.extraplayers.image.OnlineImageViewerActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindOnlineImageViewerActivity.OnlineImageViewerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindOnlineImageViewerActivity {

    private ActivityBuilder_BindOnlineImageViewerActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(OnlineImageViewerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnlineImageViewerActivitySubcomponent.Factory factory);

    /**
     * Because no modules are listed, any binding the activity needs has to exist in the parent
     * component or the build fails.
     */
    @Subcomponent(modules = { })
    public interface OnlineImageViewerActivitySubcomponent extends AndroidInjector<OnlineImageViewerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OnlineImageViewerActivity> {}
    }
}
