package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.social_connect.SocialConnectActivity;

/**
 * This module relates {@link Class} keys of {@link eu.weldador.mozabook.ui.social_connect.SocialConnectActivity}
 * to its associated {@linkplain ActivityBuilder_BindSocialConnectActivity.SocialConnectActivitySubcomponent
 * subcomponent}.
 */
@Module(subcomponents = ActivityBuilder_BindSocialConnectActivity.SocialConnectActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSocialConnectActivity {
  /**
   * Private constructor because the class only carries binding declarations and is never
   * instantiated.
   */
  private ActivityBuilder_BindSocialConnectActivity() {}

  /**
   * Puts the subcomponent factory into the class-keyed injector map, which is how a
   * SocialConnectActivity is injected. A second binding for the same key fails the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(SocialConnectActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SocialConnectActivitySubcomponent.Factory builder);

  /** Subcomponent for {@link SocialConnectActivity}. */
  @Subcomponent()
  public interface SocialConnectActivitySubcomponent
      extends AndroidInjector<SocialConnectActivity> {
    /** A factory for creating instances of {@link SocialConnectActivity}. */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<SocialConnectActivity> {}
  }
}
