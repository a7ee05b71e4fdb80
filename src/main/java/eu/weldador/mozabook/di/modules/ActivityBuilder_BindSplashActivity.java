/*
 * Registers SplashActivity for dagger-android injection by declaring a subcomponent for it and
 * binding its factory into the class-keyed injector-factory map.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.splash.SplashActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSplashActivity {
    /**
     * Private and never called: Dagger uses the abstract binding without creating an instance of
     * this module class.
     */
    private ActivityBuilder_BindSplashActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory factory);

    @Subcomponent(modules = {})
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> {}
    }
}
