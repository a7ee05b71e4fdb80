/*
 * Registers MediaLibraryActivity with dagger-android: the factory of its subcomponent goes into
 * the injector map keyed by the activity class, and that subcomponent adds MediaLibraryModule and
 * DialogFragmentProvider to the parent's bindings.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.DialogFragmentProvider;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryModule;

@dagger.Module(subcomponents = ActivityBuilder_BindMediaLibraryActivity.MediaLibraryActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMediaLibraryActivity {

    private ActivityBuilder_BindMediaLibraryActivity() {
        super();
    }

    @Binds
    @IntoMap
    @ClassKey(MediaLibraryActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MediaLibraryActivitySubcomponent.Factory factory);

    /**
     * Bindings from these two modules are visible only inside this activity's subcomponent, not to
     * sibling activity subcomponents.
     */
    @Subcomponent(modules = {MediaLibraryModule.class, DialogFragmentProvider.class})
    public interface MediaLibraryActivitySubcomponent extends AndroidInjector<MediaLibraryActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<MediaLibraryActivity> {}
    }

}
