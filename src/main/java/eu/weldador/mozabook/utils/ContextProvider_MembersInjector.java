/*
 * Sets seven fields on a ContextProvider from providers kept by this injector. injectMembers
 * resolves each provider at once, in a fixed order, and hands the value to a public static setter
 * that writes the field directly. The setters can also be called on their own. Two of the
 * dependencies are Timber trees of the same type, told apart only by their position.
 */
package eu.weldador.mozabook.utils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.workers.DeleteExpiredExtrasWorkerFactory;
import eu.weldador.mozabook.workers.HomeworkNotificationWorkerFactory;
import eu.weldador.mozabook.workers.UploadLogWorkerFactory;

import javax.inject.Provider;

import timber.log.Timber.Tree;

public final class ContextProvider_MembersInjector implements MembersInjector<ContextProvider> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<UploadLogWorkerFactory> uploadLogWorkerFactoryProvider;

  /**
   * Supplies the DeleteExpiredExtrasWorkerFactory that ends up in the field named
   * extrasWorkerFactory.
   */
  private final Provider<DeleteExpiredExtrasWorkerFactory> extrasWorkerFactoryProvider;

  private final Provider<HomeworkNotificationWorkerFactory> homeworkNotificationWorkerFactoryProvider;

  /**
   * Shares its type with debugTreeProvider, so the compiler cannot catch the two being swapped.
   * The constructor and create both take the release tree before the debug tree, and callers must
   * keep that order.
   */
  private final Provider<Tree> releaseTreeProvider;

  private final Provider<Tree> debugTreeProvider;

  private final Provider<MbAnalytics> analyticsProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public ContextProvider_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<UploadLogWorkerFactory> uploadLogWorkerFactoryProvider,
      Provider<DeleteExpiredExtrasWorkerFactory> extrasWorkerFactoryProvider,
      Provider<HomeworkNotificationWorkerFactory> homeworkNotificationWorkerFactoryProvider,
      Provider<Tree> releaseTreeProvider, Provider<Tree> debugTreeProvider,
      Provider<MbAnalytics> analyticsProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.uploadLogWorkerFactoryProvider = uploadLogWorkerFactoryProvider;
    this.extrasWorkerFactoryProvider = extrasWorkerFactoryProvider;
    this.homeworkNotificationWorkerFactoryProvider = homeworkNotificationWorkerFactoryProvider;
    this.releaseTreeProvider = releaseTreeProvider;
    this.debugTreeProvider = debugTreeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a fresh injector per call and forwards the arguments in the same order as the
   * constructor.
   */
  public static MembersInjector<ContextProvider> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<UploadLogWorkerFactory> uploadLogWorkerFactoryProvider,
      Provider<DeleteExpiredExtrasWorkerFactory> extrasWorkerFactoryProvider,
      Provider<HomeworkNotificationWorkerFactory> homeworkNotificationWorkerFactoryProvider,
      Provider<Tree> releaseTreeProvider, Provider<Tree> debugTreeProvider,
      Provider<MbAnalytics> analyticsProvider) {
    return new ContextProvider_MembersInjector(dispatchingAndroidInjectorProvider, uploadLogWorkerFactoryProvider, extrasWorkerFactoryProvider, homeworkNotificationWorkerFactoryProvider, releaseTreeProvider, debugTreeProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ContextProvider instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectUploadLogWorkerFactory(instance, uploadLogWorkerFactoryProvider.get());
    injectExtrasWorkerFactory(instance, extrasWorkerFactoryProvider.get());
    injectHomeworkNotificationWorkerFactory(instance, homeworkNotificationWorkerFactoryProvider.get());
    // Both trees are injected on every call; this injector does not choose between them.
    injectReleaseTree(instance, releaseTreeProvider.get());
    injectDebugTree(instance, debugTreeProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectDispatchingAndroidInjector(ContextProvider instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Writes the field directly, so the field must remain accessible from this package; the same
    // holds for every setter below.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectUploadLogWorkerFactory(ContextProvider instance,
      UploadLogWorkerFactory uploadLogWorkerFactory) {
    instance.uploadLogWorkerFactory = uploadLogWorkerFactory;
  }

  public static void injectExtrasWorkerFactory(ContextProvider instance,
      DeleteExpiredExtrasWorkerFactory extrasWorkerFactory) {
    instance.extrasWorkerFactory = extrasWorkerFactory;
  }

  public static void injectHomeworkNotificationWorkerFactory(ContextProvider instance,
      HomeworkNotificationWorkerFactory homeworkNotificationWorkerFactory) {
    instance.homeworkNotificationWorkerFactory = homeworkNotificationWorkerFactory;
  }

  public static void injectReleaseTree(ContextProvider instance, Tree releaseTree) {
    instance.releaseTree = releaseTree;
  }

  public static void injectDebugTree(ContextProvider instance, Tree debugTree) {
    instance.debugTree = debugTree;
  }

  public static void injectAnalytics(ContextProvider instance, MbAnalytics analytics) {
    instance.analytics = analytics;
  }
}
