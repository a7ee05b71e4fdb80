/*
 * Maps GalleryPagerActivity's class to the factory of a subcomponent that installs
 * ImageFragmentProvider, so injecting the pager activity also brings that module's bindings into
 * scope.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.extraplayers.gallery.GalleryPagerActivity;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageFragmentProvider;

@dagger.Module(
  subcomponents = ActivityBuilder_BindGalleryPagerActivity.GalleryPagerActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindGalleryPagerActivity {
  private ActivityBuilder_BindGalleryPagerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GalleryPagerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GalleryPagerActivitySubcomponent.Factory builder);

  /**
   * ImageFragmentProvider is installed only in this subcomponent, so anything it provides reaches
   * only GalleryPagerActivity and whatever that subcomponent creates.
   */
  @Subcomponent(
    modules = ImageFragmentProvider.class
  )
  public interface GalleryPagerActivitySubcomponent extends AndroidInjector<GalleryPagerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GalleryPagerActivity> {}
  }
}
