/*
 * Supplies a String to Dagger by calling the module's provideMsCode with the ContentActivity from
 * its provider. The activity is fetched again on every get call, and the module's result is
 * checked so that null is never handed on.
 */
package eu.weldador.mozabook.ui.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentParamsModule_ProvideMsCodeFactory implements Factory<String> {
  private final ContentParamsModule module;

  private final Provider<ContentActivity> activityProvider;

  public ContentParamsModule_ProvideMsCodeFactory(ContentParamsModule module,
      Provider<ContentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideMsCode(module, activityProvider.get());
  }

  public static ContentParamsModule_ProvideMsCodeFactory create(ContentParamsModule module,
      Provider<ContentActivity> activityProvider) {
    return new ContentParamsModule_ProvideMsCodeFactory(module, activityProvider);
  }

  /**
   * This static form lets callers that already hold the module and activity skip the providers.
   * The not-null check throws a NullPointerException if the module returns null.
   */
  public static String provideMsCode(ContentParamsModule instance, ContentActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideMsCode(activity));
  }
}
