/*
 * Supplies a String by resolving the ContentViewerActivity from its provider and passing it to
 * BookModule.provideMsCode on every get call.
 */
package eu.weldador.mozabook.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.ui.ContentViewerActivity;

import javax.inject.Provider;

public final class BookModule_ProvideMsCodeFactory implements Factory<String> {
  private final BookModule module;

  /**
   * The activity is fetched only when get runs, not when the factory is built.
   */
  private final Provider<ContentViewerActivity> activityProvider;

  public BookModule_ProvideMsCodeFactory(BookModule module,
      Provider<ContentViewerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideMsCode(module, activityProvider.get());
  }

  public static BookModule_ProvideMsCodeFactory create(BookModule module,
      Provider<ContentViewerActivity> activityProvider) {
    return new BookModule_ProvideMsCodeFactory(module, activityProvider);
  }

  public static String provideMsCode(BookModule instance, ContentViewerActivity activity) {
    // A null from the module becomes a NullPointerException here, so injected String fields
    // receive a value or injection fails.
    return Preconditions.checkNotNullFromProvides(instance.provideMsCode(activity));
  }
}
