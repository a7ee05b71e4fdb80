/*
 * Adds DownloadedExtrasActivity's subcomponent factory to the class-keyed map of AndroidInjector
 * factories, and that subcomponent injects the activity from parent bindings only.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasActivity;

@dagger.Module(
  subcomponents = ActivityBuilder_BindDownloadedExtrasActivity.DownloadedExtrasActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindDownloadedExtrasActivity {
  private ActivityBuilder_BindDownloadedExtrasActivity() {}

  /**
   * The ClassKey and the Factory's type argument must name the same activity class, so the factory
   * found by that key injects the right type.
   */
  @Binds
  @IntoMap
  @ClassKey(DownloadedExtrasActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DownloadedExtrasActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DownloadedExtrasActivitySubcomponent extends AndroidInjector<DownloadedExtrasActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadedExtrasActivity> {}
  }
}
