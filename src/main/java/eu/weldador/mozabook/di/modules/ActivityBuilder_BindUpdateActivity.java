/*
 * Makes UpdateActivity injectable through dagger-android: it declares a subcomponent here and
 * binds the subcomponent factory into the injector map under the activity class.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.update.UpdateActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindUpdateActivity.UpdateActivitySubcomponent.class)
public abstract class ActivityBuilder_BindUpdateActivity {

    private ActivityBuilder_BindUpdateActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(UpdateActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdateActivitySubcomponent.Factory factory);

    /**
     * Without listed modules, whatever the activity injects must already be bound in the parent
     * component.
     */
    @Subcomponent(modules = { })
    public interface UpdateActivitySubcomponent extends AndroidInjector<UpdateActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<UpdateActivity> {}
    }
}
