/*
 * Maps HomeworkNotificationsActivity's class to the factory of a subcomponent that installs
 * HomeworkNotificationsModule, so injecting that activity combines the parent bindings with that
 * module's.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsModule;

@dagger.Module(
  subcomponents = ActivityBuilder_BindHomeworkNotificationsActivity.HomeworkNotificationsActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindHomeworkNotificationsActivity {
  private ActivityBuilder_BindHomeworkNotificationsActivity() {}

  /**
   * The binding only re-exposes the nested Factory as the map's wildcard value type; the object
   * the map holds for this key is still the subcomponent's own factory.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeworkNotificationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeworkNotificationsActivitySubcomponent.Factory builder);

  /**
   * HomeworkNotificationsModule is listed only here, so its bindings are visible to this
   * activity's subcomponent and not to the parent graph.
   */
  @Subcomponent(
    modules = HomeworkNotificationsModule.class
  )
  public interface HomeworkNotificationsActivitySubcomponent extends AndroidInjector<HomeworkNotificationsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeworkNotificationsActivity> {}
  }
}
