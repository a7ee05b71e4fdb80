/*
 * Registers a subcomponent that injects HomeworkNotificationsActivity.SettingsFragment. It also
 * binds that subcomponent's factory into the class-keyed map of AndroidInjector factories, so the
 * fragment's injector is found by the fragment's own class.
 */
package eu.weldador.mozabook.ui.homeworknotifications;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {HomeworkNotificationsModule_ProvideNotificationsSettings.SettingsFragmentSubcomponent.class})
public abstract class HomeworkNotificationsModule_ProvideNotificationsSettings {

    private HomeworkNotificationsModule_ProvideNotificationsSettings() {
    }

    // The map key is the fragment class, so only one factory may be bound for SettingsFragment
    // across the component.
    @Binds
    @IntoMap
    @ClassKey(HomeworkNotificationsActivity.SettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SettingsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<HomeworkNotificationsActivity.SettingsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeworkNotificationsActivity.SettingsFragment> {
        }
    }
}
