/*
 * Supplies a FragmentManager by fetching the ContentActivity from its provider on each get() and
 * asking ContentParamsModule to derive the manager from that activity.
 */
package eu.weldador.mozabook.ui.content;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentParamsModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final ContentParamsModule module;

  private final Provider<ContentActivity> activityProvider;

  public ContentParamsModule_ProvideFragmentManagerFactory(ContentParamsModule module,
      Provider<ContentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module, activityProvider.get());
  }

  public static ContentParamsModule_ProvideFragmentManagerFactory create(
      ContentParamsModule module, Provider<ContentActivity> activityProvider) {
    return new ContentParamsModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null. No consumer
   * of this binding ever receives a null FragmentManager, and the failure surfaces at the get()
   * that requested it.
   */
  public static FragmentManager provideFragmentManager(ContentParamsModule instance,
      ContentActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager(activity));
  }
}
