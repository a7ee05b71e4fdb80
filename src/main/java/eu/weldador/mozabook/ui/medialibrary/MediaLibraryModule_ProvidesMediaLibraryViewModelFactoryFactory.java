/*
 * Wraps the module's providesMediaLibraryViewModelFactory method as a Dagger Factory for
 * ViewModelProvider.Factory. Each get() resolves a MediaLibraryViewModelProvider, calls the module
 * method on the stored module and rejects a null result. Every call asks the module again, so
 * nothing is cached here.
 */
package eu.weldador.mozabook.ui.medialibrary;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaLibraryModule_ProvidesMediaLibraryViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * Kept because the provides method is called on this module instance and not statically.
   */
  private final MediaLibraryModule module;

  private final Provider<MediaLibraryViewModelProvider> viewModelProvider;

  public MediaLibraryModule_ProvidesMediaLibraryViewModelFactoryFactory(
      MediaLibraryModule module, Provider<MediaLibraryViewModelProvider> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return providesMediaLibraryViewModelFactory(module, viewModelProvider.get());
  }

  public static MediaLibraryModule_ProvidesMediaLibraryViewModelFactoryFactory create(
      MediaLibraryModule module, Provider<MediaLibraryViewModelProvider> viewModelProvider) {
    return new MediaLibraryModule_ProvidesMediaLibraryViewModelFactoryFactory(module, viewModelProvider);
  }

  public static ViewModelProvider.Factory providesMediaLibraryViewModelFactory(
      MediaLibraryModule instance, MediaLibraryViewModelProvider viewModelProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null factory never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.providesMediaLibraryViewModelFactory(viewModelProvider));
  }
}
