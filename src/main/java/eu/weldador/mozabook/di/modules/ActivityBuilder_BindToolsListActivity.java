/*
 * Registers ToolsListActivity for injection: the module declares its subcomponent and binds that
 * factory into the injector-factory map keyed by the activity class, so injecting the activity
 * creates the subcomponent.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.tools.ToolsListActivity;

/**
 * Binding Activity to the library
 */
@dagger.Module(subcomponents = ActivityBuilder_BindToolsListActivity.ToolsListActivitySubcomponent.class)
public abstract class ActivityBuilder_BindToolsListActivity {

    private ActivityBuilder_BindToolsListActivity() {
        super();
    }

    /**
     * The key has to be the concrete activity class, since lookup uses the runtime class of the
     * instance being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(ToolsListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ToolsListActivitySubcomponent.Factory factory);

    @Subcomponent(modules = { })
    public interface ToolsListActivitySubcomponent extends AndroidInjector<ToolsListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ToolsListActivity> {}
    }
}
