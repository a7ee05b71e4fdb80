/*
 * Creates ClassworkHelper objects around ClassworkServerPreferences. get() asks the provider for
 * preferences on every call and wraps them in a new helper via newInstance.
 */
package eu.weldador.mozabook.services.classwork;

import dagger.internal.Factory;

import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;

import javax.inject.Provider;

public final class ClassworkHelper_Factory implements Factory<ClassworkHelper> {
  private final Provider<ClassworkServerPreferences> classworkServerPreferencesProvider;

  public ClassworkHelper_Factory(
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider) {
    this.classworkServerPreferencesProvider = classworkServerPreferencesProvider;
  }

  @Override
  public ClassworkHelper get() {
    return newInstance(classworkServerPreferencesProvider.get());
  }

  /**
   * Only stores the provider, so the preferences are not read until the first get() call.
   */
  public static ClassworkHelper_Factory create(
      Provider<ClassworkServerPreferences> classworkServerPreferencesProvider) {
    return new ClassworkHelper_Factory(classworkServerPreferencesProvider);
  }

  public static ClassworkHelper newInstance(
      ClassworkServerPreferences classworkServerPreferences) {
    return new ClassworkHelper(classworkServerPreferences);
  }
}
