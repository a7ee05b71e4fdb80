/*
 * Builds HomeworkRepository objects around a HomeworkService taken from the injected provider;
 * get() resolves the service each time, and newInstance makes the plain constructor call, while
 * create() and the constructor only store the provider.
 */
package eu.weldador.mozabook.data.homework;

import dagger.internal.Factory;

import eu.weldador.mozabook.net.HomeworkService;

import javax.inject.Provider;

public final class HomeworkRepository_Factory implements Factory<HomeworkRepository> {
  private final Provider<HomeworkService> homeworkServiceProvider;

  public HomeworkRepository_Factory(Provider<HomeworkService> homeworkServiceProvider) {
    this.homeworkServiceProvider = homeworkServiceProvider;
  }

  @Override
  public HomeworkRepository get() {
    return newInstance(homeworkServiceProvider.get());
  }

  public static HomeworkRepository_Factory create(
      Provider<HomeworkService> homeworkServiceProvider) {
    return new HomeworkRepository_Factory(homeworkServiceProvider);
  }

  public static HomeworkRepository newInstance(HomeworkService homeworkService) {
    return new HomeworkRepository(homeworkService);
  }
}
