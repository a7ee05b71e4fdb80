/*
 * Adds a HomeworkActivity entry to the class-keyed factory map, backed by a subcomponent that
 * installs HomeworkFragmentProvider alongside the parent graph's bindings.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.homework.HomeworkActivity;
import eu.weldador.mozabook.ui.homework.HomeworkFragmentProvider;

@dagger.Module(
  subcomponents = ActivityBuilder_BindHomeworkActivity.HomeworkActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindHomeworkActivity {
  private ActivityBuilder_BindHomeworkActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HomeworkActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeworkActivitySubcomponent.Factory builder);

  /**
   * Bindings from HomeworkFragmentProvider stay inside this subcomponent;
   * HomeworkExerciseActivity, registered separately, does not get them.
   */
  @Subcomponent(
    modules = HomeworkFragmentProvider.class
  )
  public interface HomeworkActivitySubcomponent extends AndroidInjector<HomeworkActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeworkActivity> {}
  }
}
