/*
 * Makes MediaPlayerActivity injectable: its factory builds the subcomponent declared below, and
 * this module binds that factory into the injector-factory map under the activity class.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.extraplayers.audio.MediaPlayerActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindMediaPlayerActivity.MediaPlayerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMediaPlayerActivity {

    private ActivityBuilder_BindMediaPlayerActivity() {
        super();
    }

    /**
     * The key is the concrete activity class, so the factory is found only when that exact class
     * is injected, not a subclass.
     */
    @Binds
    @IntoMap
    @ClassKey(MediaPlayerActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MediaPlayerActivitySubcomponent.Factory factory);

    @Subcomponent(modules = { })
    public interface MediaPlayerActivitySubcomponent extends AndroidInjector<MediaPlayerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MediaPlayerActivity> {}
    }
}
