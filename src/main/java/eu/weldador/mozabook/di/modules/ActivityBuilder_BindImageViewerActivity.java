/*
 * Registers ImageViewerActivity for dagger-android injection by declaring a subcomponent for it
 * and binding the subcomponent's factory into the map of injector factories under the activity
 * class.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.extraplayers.image.ImageViewerActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindImageViewerActivity.ImageViewerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindImageViewerActivity {

    private ActivityBuilder_BindImageViewerActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(ImageViewerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImageViewerActivitySubcomponent.Factory factory);

    @Subcomponent(modules = { })
    public interface ImageViewerActivitySubcomponent extends AndroidInjector<ImageViewerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ImageViewerActivity> {}
    }
}
