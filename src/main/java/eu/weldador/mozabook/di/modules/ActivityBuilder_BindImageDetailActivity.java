package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.extraplayers.gallery.ImageDetailActivity;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageFragmentProvider;

/**
 * This module relates {@link Class} keys of {@link eu.weldador.mozabook.ui.extraplayers.gallery.ImageDetailActivity}
 * to its associated {@linkplain ActivityBuilder_BindImageDetailActivity.ImageDetailActivitySubcomponent
 * subcomponent}.
 */
@Module(subcomponents =
    ActivityBuilder_BindImageDetailActivity.ImageDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindImageDetailActivity {
  /**
   * Private constructor because the class only carries binding declarations and is never
   * instantiated.
   */
  private ActivityBuilder_BindImageDetailActivity() {}

  /**
   * Puts the subcomponent factory into the class-keyed injector map, which is how an
   * ImageDetailActivity is injected. ImageFragmentProvider bindings exist only inside that
   * activity's subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(ImageDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ImageDetailActivitySubcomponent.Factory builder);

  /** Subcomponent for {@link ImageDetailActivity}. */
  @Subcomponent(
      modules = {
          ImageFragmentProvider.class
      }
  )
  public interface ImageDetailActivitySubcomponent
      extends AndroidInjector<ImageDetailActivity> {
    /** A factory for creating instances of {@link ImageDetailActivity}. */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<ImageDetailActivity> {}
  }
}
