/*
 * Registers HomeworkExerciseActivity under its class key with a factory for a module-less
 * subcomponent that injects that activity.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.homework.HomeworkExerciseActivity;

@dagger.Module(
  subcomponents = ActivityBuilder_BindHomeworkExerciseActivity.HomeworkExerciseActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindHomeworkExerciseActivity {
  private ActivityBuilder_BindHomeworkExerciseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HomeworkExerciseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeworkExerciseActivitySubcomponent.Factory builder);

  /**
   * Because no modules are listed, each dependency that HomeworkExerciseActivity requests must
   * already be bound in the enclosing graph, or building the graph fails.
   */
  @Subcomponent
  public interface HomeworkExerciseActivitySubcomponent extends AndroidInjector<HomeworkExerciseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeworkExerciseActivity> {}
  }
}
