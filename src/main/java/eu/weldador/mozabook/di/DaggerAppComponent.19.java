/*
 * Dagger dependency-injection wiring that fills in two members of UpdateBookDialogFragment and
 * ToolDownloadDialogFragment, once for each screen that can host them. Each host has a pair of
 * nested classes: a Factory that holds references to the enclosing component objects, and a
 * SubcomponentImpl that the Factory builds. Control always runs the same way: Dagger's Android
 * support calls create(fragment), which rejects null and returns a fresh impl, and then calls
 * inject(fragment) on that impl. inject sets the fragment's AndroidInjector from the nearest
 * enclosing scope, then sets its logger from the application-wide provider in AppComponentImpl,
 * which every pair shares.
 */
package eu.weldador.mozabook.di;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.Preconditions;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideUpdateBookDialogFragment;
import eu.weldador.mozabook.ui.fragments.DownloadDialogFragment_MembersInjector;
import eu.weldador.mozabook.ui.fragments.ToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment;

/**
 * Top-level component class. Its nested private classes can only be built from code inside it, so
 * a parent subcomponent must pass in its own references when it creates a factory.
 */
public final class DaggerAppComponent {
  /**
   * Factory for UpdateBookDialogFragment when it is opened inside the BookInfo fragment, which
   * itself lives inside the Content activity. It holds all three enclosing levels so it can hand
   * the whole chain to the impl it builds.
   */
  private static final class DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;

    /**
     * Stores the references exactly as given and never copies them, so every impl built here sees
     * the same parent component objects as its siblings.
     */
    private DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(UpdateBookDialogFragment fragment) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on a null fragment, so a
      // missing fragment fails at create time and never reaches inject.
      Preconditions.checkNotNull(fragment);
      // A new impl is built on every call and none is cached. Two dialogs shown one after the
      // other therefore get two separate subcomponents, which share only the parent objects.
      return new DFP_PUBDF3_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Same role as the BookInfo factory above, but for an UpdateBookDialogFragment opened under the
   * Layers fragment inside the Content activity. The only difference is which fragment-level
   * parent is carried through.
   */
  private static final class DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;

    private DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent create(UpdateBookDialogFragment fragment) {
      // Rejects a null fragment before any impl is built, the same as every other factory in this
      // class.
      Preconditions.checkNotNull(fragment);
      // Passes the Layers parent so the impl can take the android injector from that fragment's
      // scope.
      return new DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for an UpdateBookDialogFragment hosted under the Layers fragment. It is built only by
   * the matching factory, which has already checked the fragment for null.
   */
  private static final class DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl;

    private final DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentImpl dFP_PUBDF2_UpdateBookDialogFragmentSubcomponentImpl = this;

    private DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl,
        UpdateBookDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.layersFragmentSubcomponentImpl = layersFragmentSubcomponentImpl;
    }

    @Override
    public void inject(UpdateBookDialogFragment fragment) {
      injectUpdateBookDialogFragment(fragment);
    }

    /**
     * Sets the members in a fixed order: first the AndroidInjector, then the logger. It returns
     * the fragment it was given.
     */
    private UpdateBookDialogFragment injectUpdateBookDialogFragment(UpdateBookDialogFragment fragment) {
      // The dispatcher comes from the Layers fragment scope, not from the activity. Any child this
      // dialog later injects through its AndroidInjector is resolved by the Layers fragment's
      // dispatcher.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, layersFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Calls get() on the application-level logger provider once per inject. Whether repeated
      // dialogs get the same logger depends on how that provider is scoped in AppComponentImpl.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for a ToolDownloadDialogFragment opened directly under the Content activity, with no
   * fragment level in between. It therefore carries only the app and activity references.
   */
  private static final class DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(ToolDownloadDialogFragment fragment) {
      // Rejects a null fragment up front, so inject is never reached with null.
      Preconditions.checkNotNull(fragment);
      // Builds a new impl on every call, tied to this factory's Content activity subcomponent.
      return new DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for a ToolDownloadDialogFragment whose nearest scope is the Content activity itself.
   */
  private static final class DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentImpl dFP_PTDDF_ToolDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PTDDF_ToolDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        ToolDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
    }

    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(ToolDownloadDialogFragment fragment) {
      // Takes the dispatcher from the Content activity subcomponent, because no fragment scope
      // sits between this dialog and the activity.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, contentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The logger always comes from AppComponentImpl, whatever the host screen, so every dialog
      // in this class takes the same provider.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for a ToolDownloadDialogFragment hosted by the MediaLibrary activity. It holds that
   * activity's subcomponent in place of the Content one.
   */
  private static final class DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;

    private DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(ToolDownloadDialogFragment fragment) {
      // Null check, the same as every other create in this class.
      Preconditions.checkNotNull(fragment);
      // The impl gets the MediaLibrary activity subcomponent, which decides where the dialog's
      // AndroidInjector comes from.
      return new DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, mediaLibraryActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for a ToolDownloadDialogFragment in the MediaLibrary activity scope.
   */
  private static final class DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl;

    private final DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentImpl dFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PTDDF7_ToolDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        MediaLibraryActivitySubcomponentImpl mediaLibraryActivitySubcomponentImpl,
        ToolDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.mediaLibraryActivitySubcomponentImpl = mediaLibraryActivitySubcomponentImpl;
    }

    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(ToolDownloadDialogFragment fragment) {
      // Uses the MediaLibrary activity's dispatcher. Children of this dialog therefore resolve
      // against the MediaLibrary bindings, not against the Content activity's.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, mediaLibraryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The logger is taken from the shared application provider, one get() per inject.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for a ToolDownloadDialogFragment hosted by the Search activity.
   */
  private static final class DFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;

    private DFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(ToolDownloadDialogFragment fragment) {
      // Throws NullPointerException for a null fragment before any impl exists.
      Preconditions.checkNotNull(fragment);
      // Hands the Search activity subcomponent to the new impl.
      return new DFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, searchActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for a ToolDownloadDialogFragment in the Search activity scope.
   */
  private static final class DFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl;

    private final DFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentImpl dFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PTDDF6_ToolDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SearchActivitySubcomponentImpl searchActivitySubcomponentImpl,
        ToolDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.searchActivitySubcomponentImpl = searchActivitySubcomponentImpl;
    }

    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(ToolDownloadDialogFragment fragment) {
      // Uses the Search activity's dispatcher as the fragment's AndroidInjector.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, searchActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Logger injection happens after the AndroidInjector, the same order as in every impl here.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for a ToolDownloadDialogFragment hosted by the PdfBook activity.
   */
  private static final class DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(ToolDownloadDialogFragment fragment) {
      // Null fragments are rejected here, so the impl never has to handle them.
      Preconditions.checkNotNull(fragment);
      // Builds a fresh impl bound to the PdfBook activity subcomponent.
      return new DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, pdfBookActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for a ToolDownloadDialogFragment in the PdfBook activity scope.
   */
  private static final class DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl;

    private final DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentImpl dFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PTDDF5_ToolDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PdfBookActivitySubcomponentImpl pdfBookActivitySubcomponentImpl,
        ToolDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.pdfBookActivitySubcomponentImpl = pdfBookActivitySubcomponentImpl;
    }

    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(ToolDownloadDialogFragment fragment) {
      // Uses the PdfBook activity's dispatcher, so nested injections follow that activity's
      // bindings.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, pdfBookActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Same application-level logger provider as every other host in this class.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for a ToolDownloadDialogFragment hosted by the DocumentSelector activity.
   */
  private static final class DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(ToolDownloadDialogFragment fragment) {
      // Fails fast on a null fragment.
      Preconditions.checkNotNull(fragment);
      // The DocumentSelector activity subcomponent goes to the impl as the source of the
      // dispatcher.
      return new DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, documentSelectorActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for a ToolDownloadDialogFragment in the DocumentSelector activity scope.
   */
  private static final class DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl;

    private final DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentImpl dFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PTDDF4_ToolDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DocumentSelectorActivitySubcomponentImpl documentSelectorActivitySubcomponentImpl,
        ToolDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.documentSelectorActivitySubcomponentImpl = documentSelectorActivitySubcomponentImpl;
    }

    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(ToolDownloadDialogFragment fragment) {
      // Uses the DocumentSelector activity's dispatcher as the AndroidInjector.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, documentSelectorActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // Logger from the shared application provider, set second.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }

  /**
   * Factory for a ToolDownloadDialogFragment opened under the BookInfo fragment inside the Content
   * activity. It mirrors the UpdateBookDialogFragment factory at the top for the same host chain.
   */
  private static final class DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentFactory implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;

    private DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent create(ToolDownloadDialogFragment fragment) {
      // Null check before construction, the same as in the other factories.
      Preconditions.checkNotNull(fragment);
      // Passes the full Content-to-BookInfo chain so the impl can pick the fragment-level
      // dispatcher.
      return new DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, bookInfoFragmentSubcomponentImpl, fragment);
    }
  }

  /**
   * Injector for a ToolDownloadDialogFragment nested under the BookInfo fragment.
   */
  private static final class DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentImpl implements DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

    private final BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl;

    private final DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentImpl dFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentImpl = this;

    private DFP_PTDDF3_ToolDownloadDialogFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
        BookInfoFragmentSubcomponentImpl bookInfoFragmentSubcomponentImpl,
        ToolDownloadDialogFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
      this.bookInfoFragmentSubcomponentImpl = bookInfoFragmentSubcomponentImpl;
    }

    @Override
    public void inject(ToolDownloadDialogFragment fragment) {
      injectToolDownloadDialogFragment(fragment);
    }

    private ToolDownloadDialogFragment injectToolDownloadDialogFragment(ToolDownloadDialogFragment fragment) {
      // Although the impl holds both the activity and the BookInfo references, the dispatcher
      // comes from bookInfoFragmentSubcomponentImpl, the nearest scope. Child injections therefore
      // go through the BookInfo fragment first.
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, bookInfoFragmentSubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The logger is set last, from the application provider, just as for every other dialog
      // host.
      DownloadDialogFragment_MembersInjector.injectMozaBookLogger(fragment, appComponentImpl.mozaBookLoggerProvider.get());
      return fragment;
    }
  }
}
