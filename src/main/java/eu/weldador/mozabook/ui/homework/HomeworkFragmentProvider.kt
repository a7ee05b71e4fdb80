/*
 * Dagger module that generates an injector for HomeworkListFragment and one for
 * InactiveExercisesFragment, so a DispatchingAndroidInjector can inject both fragments.
 */
package eu.weldador.mozabook.ui.homework

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HomeworkFragmentProvider {
    @ContributesAndroidInjector
    abstract fun provideHomeworkListFragment(): HomeworkListFragment

    @ContributesAndroidInjector
    abstract fun provideInactiveExerciseFragment(): InactiveExercisesFragment
}
