/*
 * Wires ToolActivity into dagger-android: it declares a subcomponent for the activity and places
 * that subcomponent's factory in the injector map under the activity class.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.toolplayer.ToolActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindToolActivity.ToolActivitySubcomponent.class)
public abstract class ActivityBuilder_BindToolActivity {

    private ActivityBuilder_BindToolActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(ToolActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ToolActivitySubcomponent.Factory factory);

    /**
     * No modules here, so the activity relies entirely on the parent component's bindings.
     */
    @Subcomponent(modules = { })
    public interface ToolActivitySubcomponent extends AndroidInjector<ToolActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ToolActivity> {}
    }
}
