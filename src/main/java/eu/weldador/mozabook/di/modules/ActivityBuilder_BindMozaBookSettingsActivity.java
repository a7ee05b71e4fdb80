/*
 * Registers MozaBookSettingsActivity for dagger-android injection through a subcomponent of its
 * own, whose factory is bound into the injector map under the activity class.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.MozaBookSettingsActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindMozaBookSettingsActivity.MozaBookSettingsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMozaBookSettingsActivity {

    private ActivityBuilder_BindMozaBookSettingsActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(MozaBookSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MozaBookSettingsActivitySubcomponent.Factory factory);

    /**
     * No extra modules: the activity can only get dependencies that the parent component already
     * binds, and a missing one fails the build.
     */
    @Subcomponent(modules = { })
    public interface MozaBookSettingsActivitySubcomponent extends AndroidInjector<MozaBookSettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MozaBookSettingsActivity> {}
    }
}
