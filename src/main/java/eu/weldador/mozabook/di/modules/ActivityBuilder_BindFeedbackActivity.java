/*
 * Registers a factory for FeedbackActivity's own subcomponent under that activity's class key,
 * with no extra modules installed.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.feedback.FeedbackActivity;

@dagger.Module(
  subcomponents = ActivityBuilder_BindFeedbackActivity.FeedbackActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindFeedbackActivity {
  private ActivityBuilder_BindFeedbackActivity() {}

  /**
   * If this module is not included in the parent graph, no map entry exists for FeedbackActivity
   * and its injector cannot be found.
   */
  @Binds
  @IntoMap
  @ClassKey(FeedbackActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeedbackActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedbackActivity> {}
  }
}
