/*
 * Builds ContentPagerAdapter objects from a FragmentManager, a string code and a current page
 * number. Each value is pulled from its own provider on every get() and passed through newInstance
 * to the adapter constructor.
 */
package eu.weldador.mozabook.ui.content;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentPagerAdapter_Factory implements Factory<ContentPagerAdapter> {
  private final Provider<FragmentManager> fmProvider;

  private final Provider<String> msCodeProvider;

  /**
   * Boxed as Integer because Provider needs an object type. newInstance takes an int, so a null
   * from this provider would throw NullPointerException when get() unboxes it.
   */
  private final Provider<Integer> currentPageProvider;

  public ContentPagerAdapter_Factory(
      Provider<FragmentManager> fmProvider, Provider<String> msCodeProvider,
      Provider<Integer> currentPageProvider) {
    this.fmProvider = fmProvider;
    this.msCodeProvider = msCodeProvider;
    this.currentPageProvider = currentPageProvider;
  }

  @Override
  public ContentPagerAdapter get() {
    return newInstance(fmProvider.get(), msCodeProvider.get(), currentPageProvider.get());
  }

  public static ContentPagerAdapter_Factory create(Provider<FragmentManager> fmProvider,
      Provider<String> msCodeProvider, Provider<Integer> currentPageProvider) {
    return new ContentPagerAdapter_Factory(fmProvider, msCodeProvider, currentPageProvider);
  }

  /**
   * The page is passed on unchanged. For example, an Integer 3 from the provider is unboxed and
   * reaches the adapter constructor as 3.
   */
  public static ContentPagerAdapter newInstance(FragmentManager fm, String msCode,
      int currentPage) {
    return new ContentPagerAdapter(fm, msCode, currentPage);
  }
}
