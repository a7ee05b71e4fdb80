/*
 * Supplies the per-book StringPreferenceType by passing a SharedPreferences instance and a book
 * id, both taken from providers, to PdfBookModule.provideBookSettingsPreference. Nothing is cached
 * at this level, so each get builds a value again from fresh provider results.
 */
package eu.weldador.mozabook.ui.bookviewer;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import eu.weldador.mozabook.data.preferences.StringPreferenceType;

import javax.inject.Provider;

public final class PdfBookModule_ProvideBookSettingsPreferenceFactory implements Factory<StringPreferenceType> {
  private final PdfBookModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<String> bookIdProvider;

  public PdfBookModule_ProvideBookSettingsPreferenceFactory(PdfBookModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> bookIdProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.bookIdProvider = bookIdProvider;
  }

  @Override
  public StringPreferenceType get() {
    // Both providers are asked again on every call, so a book id that changes between calls gives
    // a preference for the new id.
    return provideBookSettingsPreference(module, preferencesProvider.get(), bookIdProvider.get());
  }

  public static PdfBookModule_ProvideBookSettingsPreferenceFactory create(PdfBookModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<String> bookIdProvider) {
    return new PdfBookModule_ProvideBookSettingsPreferenceFactory(module, preferencesProvider, bookIdProvider);
  }

  public static StringPreferenceType provideBookSettingsPreference(PdfBookModule instance,
      SharedPreferences preferences, String bookId) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, so callers never receive a null preference.
    return Preconditions.checkNotNull(instance.provideBookSettingsPreference(preferences, bookId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
