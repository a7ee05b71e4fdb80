/*
 * Builds the dependency graph for Android screens with Dagger's Android injection: each nested
 * class is a subcomponent tied to one fragment instance and holds its parent components, an
 * app-level component and an activity-level one. A factory's create call builds a subcomponent,
 * and the subcomponent's inject call fills the fragment's fields. Most values come from the
 * app-level component's providers, and some are built fresh at inject time. The layers
 * subcomponent also publishes a class-keyed map of injector factories, covering app, activity and
 * its own dialog levels, so the fragment can later inject its child dialogs through a
 * DispatchingAndroidInjector.
 */
package eu.weldador.mozabook.di;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.LocalBooksRepository;
import eu.weldador.mozabook.services.DownloadService;
import eu.weldador.mozabook.services.ToolsService;
import eu.weldador.mozabook.services.ToolsUpdateService;
import eu.weldador.mozabook.services.classwork.ClassworkService;
import eu.weldador.mozabook.tools.ToolsListActivity;
import eu.weldador.mozabook.ui.BaseFragment_MembersInjector;
import eu.weldador.mozabook.ui.ChangePasswordActivity;
import eu.weldador.mozabook.ui.ContentViewerActivity;
import eu.weldador.mozabook.ui.DeviceLicenceActivity;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideBookDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideLayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.DialogFragmentProvider_ProvideUpdateBookDialogFragment;
import eu.weldador.mozabook.ui.Html5AppActivity;
import eu.weldador.mozabook.ui.MozaBookSettingsActivity;
import eu.weldador.mozabook.ui.SettingsActivity;
import eu.weldador.mozabook.ui.activate.ActivateActivity;
import eu.weldador.mozabook.ui.booklet.BookletActivity;
import eu.weldador.mozabook.ui.booklet.BookletInfoActivity;
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity;
import eu.weldador.mozabook.ui.classwork.ClassworkJoinActivity;
import eu.weldador.mozabook.ui.content.ContentActivity;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideLayersFragment;
import eu.weldador.mozabook.ui.content.LayersModule;
import eu.weldador.mozabook.ui.content.LayersModule_ProvidesDownloadedBooksRepositoryFactory;
import eu.weldador.mozabook.ui.content.UniversalFragment_MembersInjector;
import eu.weldador.mozabook.ui.content.extras.ExtraListFragment;
import eu.weldador.mozabook.ui.content.info.BookInfoFragment;
import eu.weldador.mozabook.ui.content.layers.LayersFragment;
import eu.weldador.mozabook.ui.content.layers.LayersFragment_MembersInjector;
import eu.weldador.mozabook.ui.content.toc.TableOfContentsFragment;
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity;
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasActivity;
import eu.weldador.mozabook.ui.extraplayers.audio.MediaPlayerActivity;
import eu.weldador.mozabook.ui.extraplayers.gallery.GalleryPagerActivity;
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageGridActivity;
import eu.weldador.mozabook.ui.extraplayers.image.ImageViewerActivity;
import eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity;
import eu.weldador.mozabook.ui.extraplayers.image.OnlineImageViewerActivity;
import eu.weldador.mozabook.ui.feedback.FeedbackActivity;
import eu.weldador.mozabook.ui.fragments.BookDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.LayerDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.ToolDownloadDialogFragment;
import eu.weldador.mozabook.ui.fragments.UpdateBookDialogFragment;
import eu.weldador.mozabook.ui.homework.HomeworkActivity;
import eu.weldador.mozabook.ui.homework.HomeworkExerciseActivity;
import eu.weldador.mozabook.ui.homework.HomeworkExerciseToExerciseItemMapper;
import eu.weldador.mozabook.ui.homework.HomeworkFragmentProvider_ProvideInactiveExerciseFragment;
import eu.weldador.mozabook.ui.homework.InactiveExercisesFragment;
import eu.weldador.mozabook.ui.homework.InactiveExercisesFragment_MembersInjector;
import eu.weldador.mozabook.ui.homework.InactiveExercisesPresenter;
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity;
import eu.weldador.mozabook.ui.institutions.AddInstitutionActivity;
import eu.weldador.mozabook.ui.institutions.SearchInstitutionActivity;
import eu.weldador.mozabook.ui.log.LogsActivity;
import eu.weldador.mozabook.ui.login.LoginActivity;
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity;
import eu.weldador.mozabook.ui.pdfviewer.PdfViewerActivity;
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity;
import eu.weldador.mozabook.ui.qr.QrReaderActivity;
import eu.weldador.mozabook.ui.search.SearchActivity;
import eu.weldador.mozabook.ui.splash.SplashActivity;
import eu.weldador.mozabook.ui.toolplayer.ToolActivity;
import eu.weldador.mozabook.ui.update.UpdateActivity;
import eu.weldador.mozabook.ui.vote.VoteActivity;
import eu.weldador.mozabook.ui.warning.WarningActivity;
import eu.weldador.mozabook.ui.webview.WebViewActivity;
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider;

import java.util.Map;

public final class DaggerAppComponent {
    /**
     * Creates one LayersFragmentSubcomponentImpl per LayersFragment handed to it, passing along
     * the app-level and content-activity-level components it was built with so the new
     * subcomponent can reach their bindings.
     */
    private static final class LayersFragmentSubcomponentFactory implements ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent.Factory {
        private LayersFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                                                  ContentActivitySubcomponentImpl contentActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
        }

        /**
         * Parent components captured at construction and shared, not copied, with every
         * subcomponent this factory creates.
         */
        private final AppComponentImpl appComponentImpl;

        private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

        @Override
        public ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent create(LayersFragment instance) {
            // A null fragment fails here with an exception, before any module or subcomponent is
            // allocated.
            Preconditions.checkNotNull(instance);
            // A new LayersModule is made on every create call, so each LayersFragment gets its own
            // module instance, which localBooksRepository later passes to the module's provider
            // method.
            return new LayersFragmentSubcomponentImpl(appComponentImpl, contentActivitySubcomponentImpl, new LayersModule(), instance);
        }
    }

    /**
     * Holds the bindings for a single LayersFragment: it reaches app-wide and content-activity
     * bindings through the two parent references and adds four dialog-fragment subcomponent
     * factories of its own.
     */
    private static final class LayersFragmentSubcomponentImpl implements ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent {
        private LayersFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                               ContentActivitySubcomponentImpl contentActivitySubcomponentImpl,
                                               LayersModule layersModule, LayersFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.contentActivitySubcomponentImpl = contentActivitySubcomponentImpl;
            this.layersModule = layersModule;

            // Runs after the three fields above are assigned; the anonymous providers read
            // appComponentImpl and contentActivitySubcomponentImpl when get() is called, so those
            // fields must already be set by then.
            initialize(layersModule, fragment);
        }

        /**
         * Self-reference handed to the dialog subcomponent factories so dialogs opened from this
         * fragment are built beneath this fragment's scope as well as the activity and app scopes.
         */
        private final LayersFragmentSubcomponentImpl layersFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        private final ContentActivitySubcomponentImpl contentActivitySubcomponentImpl;

        /**
         * Kept so localBooksRepository can pass the same module instance to its provider method on
         * every call.
         */
        private final LayersModule layersModule;

        /**
         * These four providers stay null until initialize runs; the injector map reads them, so
         * the map must not be built before construction finishes.
         */
        private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

        private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory> layerDownloadDialogFragmentSubcomponentFactoryProvider;

        private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory> toolDownloadDialogFragmentSubcomponentFactoryProvider;

        private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory> updateBookDialogFragmentSubcomponentFactoryProvider;

        /**
         * Each provider below returns a brand new factory on every get(), with no caching, and
         * every factory receives all three enclosing levels: app, content activity and this
         * fragment.
         */
        private void initialize(final LayersModule module, final LayersFragment fragment) {
            this.bookDownloadDialogFragmentSubcomponentFactoryProvider =
                    new Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory>() {
                        @Override
                        public DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory get() {
                            return new DFP_PBDDF2_BookDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl);
                        }
                    };
            this.layerDownloadDialogFragmentSubcomponentFactoryProvider =
                    new Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory>() {
                        @Override
                        public DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory get() {
                            return new DFP_PLDDF2_LayerDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl);
                        }
                    };
            this.toolDownloadDialogFragmentSubcomponentFactoryProvider =
                    new Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory>() {
                        @Override
                        public DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory get() {
                            return new DFP_PTDDF2_ToolDownloadDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl);
                        }
                    };
            this.updateBookDialogFragmentSubcomponentFactoryProvider =
                    new Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory>() {
                        @Override
                        public DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory get() {
                            return new DFP_PUBDF2_UpdateBookDialogFragmentSubcomponentFactory(appComponentImpl, contentActivitySubcomponentImpl, layersFragmentSubcomponentImpl);
                        }
                    };
        }

        /**
         * Merges injector factories from three levels into one lookup table keyed by the concrete
         * class to inject. Worked count: 40 activities plus 4 services from the app component, 4
         * content fragments from the content activity, and 4 dialog fragments from this
         * subcomponent give 52, the size hint passed to the builder. Guava's builder rejects
         * duplicate keys at build(), so a class registered twice would fail here. The raw Provider
         * casts widen each specifically typed factory provider to the map's
         * AndroidInjector.Factory value type without a compile-time check.
         */
        private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            return
                    ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>
                            builderWithExpectedSize(52)
                            .put(ContentActivity.class, (Provider) appComponentImpl.contentActivitySubcomponentFactoryProvider)
                            .put(BookletInfoActivity.class, (Provider) appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider)
                            .put(SplashActivity.class, (Provider) appComponentImpl.splashActivitySubcomponentFactoryProvider)
                            .put(UpdateActivity.class, (Provider) appComponentImpl.updateActivitySubcomponentFactoryProvider)
                            .put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider)
                            .put(ToolsListActivity.class, (Provider) appComponentImpl.toolsListActivitySubcomponentFactoryProvider)
                            .put(DocumentSelectorActivity.class, (Provider) appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider)
                            .put(PdfBookActivity.class, (Provider) appComponentImpl.pdfBookActivitySubcomponentFactoryProvider)
                            .put(BookletActivity.class, (Provider) appComponentImpl.bookletActivitySubcomponentFactoryProvider)
                            .put(MozaBookSettingsActivity.class, (Provider) appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider)
                            .put(HomeworkActivity.class, (Provider) appComponentImpl.homeworkActivitySubcomponentFactoryProvider)
                            .put(HomeworkExerciseActivity.class, (Provider) appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider)
                            .put(ClassworkJoinActivity.class, (Provider) appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider)
                            .put(SettingsActivity.class, (Provider) appComponentImpl.settingsActivitySubcomponentFactoryProvider)
                            .put(AlertDialogActivity.class, (Provider) appComponentImpl.alertDialogActivitySubcomponentFactoryProvider)
                            .put(ToolActivity.class, (Provider) appComponentImpl.toolActivitySubcomponentFactoryProvider)
                            .put(MediaPlayerActivity.class, (Provider) appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider)
                            .put(ActivateActivity.class, (Provider) appComponentImpl.activateActivitySubcomponentFactoryProvider)
                            .put(ImageGridActivity.class, (Provider) appComponentImpl.imageGridActivitySubcomponentFactoryProvider)
                            .put(GalleryPagerActivity.class, (Provider) appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider)
                            .put(ImageViewerActivity.class, (Provider) appComponentImpl.imageViewerActivitySubcomponentFactoryProvider)
                            .put(LocalImageViewerActivity.class, (Provider) appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider)
                            .put(OnlineImageViewerActivity.class, (Provider) appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider)
                            .put(ChangePasswordActivity.class, (Provider) appComponentImpl.changePasswordActivitySubcomponentFactoryProvider)
                            .put(QrReaderActivity.class, (Provider) appComponentImpl.qrReaderActivitySubcomponentFactoryProvider)
                            .put(FeedbackActivity.class, (Provider) appComponentImpl.feedbackActivitySubcomponentFactoryProvider)
                            .put(DeviceLicenceActivity.class, (Provider) appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider)
                            .put(WebViewActivity.class, (Provider) appComponentImpl.webViewActivitySubcomponentFactoryProvider)
                            .put(Html5AppActivity.class, (Provider) appComponentImpl.html5AppActivitySubcomponentFactoryProvider)
                            .put(PdfViewerActivity.class, (Provider) appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider)
                            .put(SearchActivity.class, (Provider) appComponentImpl.searchActivitySubcomponentFactoryProvider)
                            .put(MediaLibraryActivity.class, (Provider) appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider)
                            .put(VoteActivity.class, (Provider) appComponentImpl.voteActivitySubcomponentFactoryProvider)
                            .put(DownloadedExtrasActivity.class, (Provider) appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider)
                            .put(LogsActivity.class, (Provider) appComponentImpl.logsActivitySubcomponentFactoryProvider)
                            .put(SearchInstitutionActivity.class, (Provider) appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider)
                            .put(AddInstitutionActivity.class, (Provider) appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider)
                            .put(ContentViewerActivity.class, (Provider) appComponentImpl.contentViewerActivitySubcomponentFactoryProvider)
                            .put(WarningActivity.class, (Provider) appComponentImpl.warningActivitySubcomponentFactoryProvider)
                            .put(HomeworkNotificationsActivity.class, (Provider) appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider)
                            .put(DownloadService.class, (Provider) appComponentImpl.downloadServiceSubcomponentFactoryProvider)
                            .put(ToolsService.class, (Provider) appComponentImpl.toolsServiceSubcomponentFactoryProvider)
                            .put(ClassworkService.class, (Provider) appComponentImpl.classworkServiceSubcomponentFactoryProvider)
                            .put(ToolsUpdateService.class, (Provider) appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider)
                            .put(ExtraListFragment.class, (Provider) contentActivitySubcomponentImpl.extraListFragmentSubcomponentFactoryProvider)
                            .put(TableOfContentsFragment.class, (Provider) contentActivitySubcomponentImpl.tableOfContentsFragmentSubcomponentFactoryProvider)
                            .put(LayersFragment.class, (Provider) contentActivitySubcomponentImpl.layersFragmentSubcomponentFactoryProvider)
                            .put(BookInfoFragment.class, (Provider) contentActivitySubcomponentImpl.bookInfoFragmentSubcomponentFactoryProvider)
                            .put(BookDownloadDialogFragment.class, (Provider) bookDownloadDialogFragmentSubcomponentFactoryProvider)
                            .put(LayerDownloadDialogFragment.class, (Provider) layerDownloadDialogFragmentSubcomponentFactoryProvider)
                            .put(ToolDownloadDialogFragment.class, (Provider) toolDownloadDialogFragmentSubcomponentFactoryProvider)
                            .put(UpdateBookDialogFragment.class, (Provider) updateBookDialogFragmentSubcomponentFactoryProvider)
                            .build();
        }

        /**
         * Wraps the class-keyed map with an empty second map, so lookups go only by class. The map
         * is rebuilt on every call, and this method runs once per injectLayersFragment.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

        /**
         * Builds a new LocalBooksRepository on each call through the module's provider method,
         * combining the app-wide context, extras DAO, file manager and tools repository with the
         * content activity's namedString value; nothing here caches the result.
         */
        private LocalBooksRepository localBooksRepository() {
            return LayersModule_ProvidesDownloadedBooksRepositoryFactory.providesDownloadedBooksRepository(layersModule, appComponentImpl.provideContextProvider.get(), contentActivitySubcomponentImpl.namedString(), appComponentImpl.provideExtrasDaoProvider.get(), appComponentImpl.fileManagerProvider.get(), appComponentImpl.toolsRepository());
        }

        /**
         * Entry point that delegates to injectLayersFragment; the return value of that method is
         * discarded here.
         */
        @Override
        public void inject(LayersFragment fragment) {
            injectLayersFragment(fragment);
        }

        /**
         * Fills fields level by level, in order: the DaggerFragment injector, then BaseFragment
         * fields, then UniversalFragment fields, then LayersFragment fields. Every injector is
         * applied to the same instance, which is then returned.
         */
        private LayersFragment injectLayersFragment(LayersFragment instance) {
            // The injector set here is what the fragment later uses to inject its own children, so
            // the dialog fragments reachable from it are exactly the 52 classes in the map above.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
            BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
            // Comes from the content-activity component, so the use case is tied to that activity
            // rather than to the whole app.
            UniversalFragment_MembersInjector.injectGetBookUseCase(instance, contentActivitySubcomponentImpl.getBookUseCase());
            // Receives a freshly built repository, so each LayersFragment injection gets its own
            // instance rather than one shared across fragments.
            UniversalFragment_MembersInjector.injectLocalBooksRepository(instance, localBooksRepository());
            UniversalFragment_MembersInjector.injectLoginRepository(instance, appComponentImpl.loginRepositoryProvider.get());
            UniversalFragment_MembersInjector.injectExtraManager(instance, appComponentImpl.extraManagerProvider.get());
            UniversalFragment_MembersInjector.injectEventBus(instance, appComponentImpl.provideEventBusProvider.get());
            // A new MbSchedulerProvider is created per injection instead of taken from the app
            // component's provider.
            UniversalFragment_MembersInjector.injectSchedulers(instance, new MbSchedulerProvider());
            // The last three fields come from app-level providers; whether they return shared or
            // new instances depends on how those providers are scoped in the app component.
            LayersFragment_MembersInjector.injectLayersRepository(instance, appComponentImpl.provideLayersRepositoryProvider.get());
            LayersFragment_MembersInjector.injectLayersDownloadManager(instance, appComponentImpl.layersDownloadManagerProvider.get());
            LayersFragment_MembersInjector.injectBooksRepository(instance, appComponentImpl.booksRepositoryProvider.get());
            return instance;
        }
    }

    private static final class InactiveExercisesFragmentSubcomponentFactory implements HomeworkFragmentProvider_ProvideInactiveExerciseFragment.InactiveExercisesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
    }

    /**
     * Per-fragment subcomponent for an InactiveExercisesFragment. Unlike the layers subcomponent,
     * it defines no dialog factories and no injector map of its own, and relies entirely on the
     * homework activity and app components.
     */
    private static final class InactiveExercisesFragmentSubcomponentImpl implements HomeworkFragmentProvider_ProvideInactiveExerciseFragment.InactiveExercisesFragmentSubcomponent {
        private InactiveExercisesFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                                                          HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl,
                                                          InactiveExercisesFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.homeworkActivitySubcomponentImpl = homeworkActivitySubcomponentImpl;
        }

        /**
         * Self-reference of this subcomponent, kept in the same form as the one in the layers
         * subcomponent.
         */
        private final InactiveExercisesFragmentSubcomponentImpl inactiveExercisesFragmentSubcomponentImpl = this;

        private final AppComponentImpl appComponentImpl;

        /**
         * Parent component that supplies this fragment's child injector in place of a map built
         * here.
         */
        private final HomeworkActivitySubcomponentImpl homeworkActivitySubcomponentImpl;

        /**
         * Builds a new presenter on every call from app-level pieces: the homework repository, the
         * login repository, a fresh HomeworkExerciseToExerciseItemMapper, the network connectivity
         * publisher and the scheduler provider.
         */
        private InactiveExercisesPresenter inactiveExercisesPresenter() {
            return new InactiveExercisesPresenter(appComponentImpl.homeworkRepository(), appComponentImpl.loginRepositoryProvider.get(), new HomeworkExerciseToExerciseItemMapper(), appComponentImpl.networkConnectivityPublisherProvider.get(), appComponentImpl.providesMbSchedulerProvider.get());
        }

        @Override
        public void inject(InactiveExercisesFragment fragment) {
            injectInactiveExercisesFragment(fragment);
        }

        /**
         * Injects the DaggerFragment and BaseFragment fields first, then the presenter, and
         * returns the same instance it was given.
         */
        private InactiveExercisesFragment injectInactiveExercisesFragment(InactiveExercisesFragment instance) {
            // Reuses the homework activity's dispatching injector, so children of this fragment
            // can be injected only for classes that activity's map knows about.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, homeworkActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            BaseFragment_MembersInjector.injectAnalyticsUtil(instance, appComponentImpl.provideAnalyticsProvider.get());
            BaseFragment_MembersInjector.injectFileManager(instance, appComponentImpl.fileManagerProvider.get());
            BaseFragment_MembersInjector.injectMozaBookLogger(instance, appComponentImpl.mozaBookLoggerProvider.get());
            // Each injection gets a newly built presenter, so a fragment that is injected again,
            // for example after being recreated, never shares presenter state with an earlier
            // instance.
            InactiveExercisesFragment_MembersInjector.injectPresenter(instance, inactiveExercisesPresenter());
            return instance;
        }
    }

}
