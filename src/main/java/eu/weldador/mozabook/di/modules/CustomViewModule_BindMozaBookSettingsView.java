package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.views.MozaBookSettingsView;

/**
 * This module binds the {@link eu.weldador.mozabook.ui.views.MozaBookSettingsView}
 * so that it holds the injected objects
 */
@Module(subcomponents = CustomViewModule_BindMozaBookSettingsView.MozaBookSettingsViewSubcomponent.class)
public abstract class CustomViewModule_BindMozaBookSettingsView {
  /**
   * Private constructor because the class only carries binding declarations and is never
   * instantiated.
   */
  private CustomViewModule_BindMozaBookSettingsView() {}

  /**
   * The view is keyed by its class in the injector map, so injecting it needs this entry. A
   * duplicate key for MozaBookSettingsView fails the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(MozaBookSettingsView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MozaBookSettingsViewSubcomponent.Factory builder);

  /** Subcomponent for {@link MozaBookSettingsView}. */
  @Subcomponent()
  public interface MozaBookSettingsViewSubcomponent extends AndroidInjector<MozaBookSettingsView> {
    /** A factory for creating instances of {@link MozaBookSettingsView}. */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MozaBookSettingsView> {}
  }
}
