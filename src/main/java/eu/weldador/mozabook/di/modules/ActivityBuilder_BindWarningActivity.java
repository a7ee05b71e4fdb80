/*
 * Registers WarningActivity with dagger-android: its subcomponent factory goes into the injector
 * map keyed by the activity class, and the subcomponent installs ExtrasModule on top of the
 * parent's bindings.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.warning.WarningActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindWarningActivity.WarningActivitySubcomponent.class)
public abstract class ActivityBuilder_BindWarningActivity {

    private ActivityBuilder_BindWarningActivity() {
        super();
    }

    /**
     * Dagger fails the build if another contribution in the same component uses this class key.
     */
    @Binds
    @IntoMap
    @ClassKey(WarningActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WarningActivitySubcomponent.Factory factory);

    /**
     * ExtrasModule gives the presenter its scene file helper; everything else comes from the
     * parent.
     */
    @Subcomponent(modules = {ExtrasModule.class})
    public interface WarningActivitySubcomponent extends AndroidInjector<WarningActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WarningActivity> {}
    }
}
