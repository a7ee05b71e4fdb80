/*
 * Supplies the current page number as an Integer. On each get() it fetches the ContentActivity
 * from its provider and asks ContentParamsModule to derive the page from it, then boxes the int
 * result.
 */
package eu.weldador.mozabook.ui.content;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentParamsModule_ProvideCurrentPageFactory implements Factory<Integer> {
  private final ContentParamsModule module;

  private final Provider<ContentActivity> activityProvider;

  public ContentParamsModule_ProvideCurrentPageFactory(ContentParamsModule module,
      Provider<ContentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideCurrentPage(module, activityProvider.get());
  }

  public static ContentParamsModule_ProvideCurrentPageFactory create(ContentParamsModule module,
      Provider<ContentActivity> activityProvider) {
    return new ContentParamsModule_ProvideCurrentPageFactory(module, activityProvider);
  }

  /**
   * Returns a primitive int, so this binding can never yield null. get() boxes it, so page 0
   * becomes Integer 0.
   */
  public static int provideCurrentPage(ContentParamsModule instance, ContentActivity activity) {
    return instance.provideCurrentPage(activity);
  }
}
