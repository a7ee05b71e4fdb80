/*
 * Adds one entry, keyed by InactiveExercisesFragment.class, to the map of AndroidInjector
 * factories, pointing at a subcomponent that injects only an InactiveExercisesFragment.
 */
package eu.weldador.mozabook.ui.homework;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that contributes the AndroidInjector factory for {@link InactiveExercisesFragment}.
 */
@dagger.Module(subcomponents = HomeworkFragmentProvider_ProvideInactiveExerciseFragment.InactiveExercisesFragmentSubcomponent.class)
public abstract class HomeworkFragmentProvider_ProvideInactiveExerciseFragment {

    private HomeworkFragmentProvider_ProvideInactiveExerciseFragment() {}

    /**
     * Binds the subcomponent's own Factory as the wider AndroidInjector.Factory<?> so it fits the
     * class-keyed map. A second binding under the same key would be a duplicate map key and fail
     * the build.
     */
    @Binds
    @IntoMap
    @ClassKey(InactiveExercisesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InactiveExercisesFragmentSubcomponent.Factory builder);


    @Subcomponent
    public interface InactiveExercisesFragmentSubcomponent extends AndroidInjector<InactiveExercisesFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InactiveExercisesFragment> {}
    }
}
