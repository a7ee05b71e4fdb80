package eu.weldador.mozabook.ui.extraplayers.gallery;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is a Dagger module. We use this to bind our Fragment class (key)
 * with its corresponding
 * {@link AndroidInjector.Factory}
 */
@dagger.Module(
    subcomponents = ImageFragmentProvider_ProvideImageDetailFragment.ImageDetailFragmentSubcomponent.class
)
public abstract class ImageFragmentProvider_ProvideImageDetailFragment {
  /**
   * Private constructor so the class is never instantiated. It exists only to declare bindings.
   */
  private ImageFragmentProvider_ProvideImageDetailFragment() {}

  /**
   * Registers the subcomponent factory under ImageDetailFragment.class. The dispatching injector
   * can then find it when a fragment of that class asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(ImageDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ImageDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ImageDetailFragmentSubcomponent extends AndroidInjector<ImageDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImageDetailFragment> {}
  }
}
