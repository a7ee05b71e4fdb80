package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.registration.RegistrationActivity;

/**
 * This module relates {@link Class} keys of {@link RegistrationActivity} to its associated {@linkplain
 * ActivityBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent subcomponent}.
 */
@Module(
    subcomponents = ActivityBuilder_BindRegistrationActivity.RegistrationActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindRegistrationActivity {
  /**
   * Private constructor because the class only carries binding declarations and is never
   * instantiated.
   */
  private ActivityBuilder_BindRegistrationActivity() {}

  /**
   * Puts the subcomponent factory into the class-keyed injector map, which is how a
   * RegistrationActivity is injected. A second binding for the same key fails the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegistrationActivitySubcomponent.Factory builder);

  /** Subcomponent for {@link RegistrationActivity}. */
  @Subcomponent()
  public interface RegistrationActivitySubcomponent
      extends AndroidInjector<RegistrationActivity> {
    /** A factory for creating instances of {@link RegistrationActivity}. */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<RegistrationActivity> {}
  }
}
