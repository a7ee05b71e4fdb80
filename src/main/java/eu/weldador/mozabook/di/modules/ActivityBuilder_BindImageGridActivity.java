/*
 * Makes ImageGridActivity injectable through dagger-android. The module declares a subcomponent
 * for it and maps that subcomponent's factory under the activity class, so injecting the activity
 * builds a fresh subcomponent.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.extraplayers.gallery.ImageGridActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindImageGridActivity.ImageGridActivitySubcomponent.class)
public abstract class ActivityBuilder_BindImageGridActivity {

    private ActivityBuilder_BindImageGridActivity() {
        super();
    }

    /**
     * Two contributions with the same class key in one component fail the Dagger build, so each
     * activity may be keyed only once.
     */
    @Binds
    @IntoMap
    @ClassKey(ImageGridActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImageGridActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {})
    public interface ImageGridActivitySubcomponent extends AndroidInjector<ImageGridActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ImageGridActivity> {}
    }
}
