/*
 * Wires the dependencies for one content activity by building each object on demand from two
 * sources: providers held by the parent application component, and a ContentParamsModule that
 * reads values from the activity instance. Use cases are built fresh on every call, and some of
 * them chain. Log-downloaded-books wraps get-downloaded-books, which wraps get-all-books, which
 * builds its own book-licenses use case. The pager adapter combines three module values taken from
 * the activity. The injector map joins the parent's 44 activity and service factories with the 8
 * fragment and dialog factories kept here, so fragments attached to this activity resolve through
 * one dispatcher.
 */
package eu.weldador.mozabook.di;

import androidx.fragment.app.FragmentManager;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import eu.weldador.mozabook.data.login.PhpSessionRemoteDataSource;
import eu.weldador.mozabook.data.mappers.MbBookWithDownloadAndLicenseDataMapper;
import eu.weldador.mozabook.data.mappers.MwBookToMbBookMapper;
import eu.weldador.mozabook.di.modules.ActivityBuilder_BindContentActivity;
import eu.weldador.mozabook.domain.license.GetBookLicensesUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase;
import eu.weldador.mozabook.domain.login.AutoLoginUseCase_Factory;
import eu.weldador.mozabook.domain.publications.DeleteBookUseCase;
import eu.weldador.mozabook.domain.publications.DownloadBookUseCase;
import eu.weldador.mozabook.domain.publications.GetAllBookUseCase;
import eu.weldador.mozabook.domain.publications.GetBookUseCase;
import eu.weldador.mozabook.domain.publications.GetDownloadedBooksUseCase;
import eu.weldador.mozabook.domain.publications.LogDownloadedBooksUseCase;
import eu.weldador.mozabook.services.DownloadService;
import eu.weldador.mozabook.services.ToolsService;
import eu.weldador.mozabook.services.ToolsUpdateService;
import eu.weldador.mozabook.services.classwork.ClassworkService;
import eu.weldador.mozabook.tools.ToolsListActivity;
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
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideBookInfoFragment;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideExtraListFragment;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideLayersFragment;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider_ProvideTableOfContentsFragment;
import eu.weldador.mozabook.ui.content.ContentPagerAdapter;
import eu.weldador.mozabook.ui.content.ContentParamsModule;
import eu.weldador.mozabook.ui.content.ContentParamsModule_ProvideFragmentManagerFactory;
import eu.weldador.mozabook.ui.content.ContentParamsModule_ProvideMsCodeFactory;
import eu.weldador.mozabook.ui.content.extras.ExtraListFragment;
import eu.weldador.mozabook.ui.content.info.BookInfoFragment;
import eu.weldador.mozabook.ui.content.layers.LayersFragment;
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

import java.util.Map;

/**
 * Top-level holder for the component implementations; only the content activity's nested
 * subcomponent appears here, and it reaches everything app-wide through its appComponentImpl
 * reference.
 */
public final class DaggerAppComponent {

  /*
   * Builds the use cases, the content pager and the injector map for the
   * content activity.
   */
  private static final class ContentActivitySubcomponentImpl implements ActivityBuilder_BindContentActivity.ContentActivitySubcomponent {
    /**
     * Source of the activity-scoped values (fragment manager, the code string and the current
     * page); every call passes it the same instance, so these values always come from this one
     * activity.
     */
    private final ContentParamsModule contentParamsModule;

    /**
     * Parent component; supplies the repository, logger, API and download providers, plus the 44
     * activity and service factory providers copied into the injector map.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The activity this subcomponent serves; it is the argument to every ContentParamsModule call
     * below, so the pager adapter reflects this activity's state.
     */
    private final ContentActivity instance;

    /**
     * This and the seven fields after it are the fragment and dialog factory providers owned by
     * this subcomponent rather than the parent; they fill the last eight entries of the injector
     * map.
     */
    private Provider<DialogFragmentProvider_ProvideBookDownloadDialogFragment.BookDownloadDialogFragmentSubcomponent.Factory> bookDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideLayerDownloadDialogFragment.LayerDownloadDialogFragmentSubcomponent.Factory> layerDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideToolDownloadDialogFragment.ToolDownloadDialogFragmentSubcomponent.Factory> toolDownloadDialogFragmentSubcomponentFactoryProvider;

    private Provider<DialogFragmentProvider_ProvideUpdateBookDialogFragment.UpdateBookDialogFragmentSubcomponent.Factory> updateBookDialogFragmentSubcomponentFactoryProvider;

    private Provider<ContentFragmentsProvider_ProvideExtraListFragment.ExtraListFragmentSubcomponent.Factory> extraListFragmentSubcomponentFactoryProvider;

    private Provider<ContentFragmentsProvider_ProvideTableOfContentsFragment.TableOfContentsFragmentSubcomponent.Factory> tableOfContentsFragmentSubcomponentFactoryProvider;

    private Provider<ContentFragmentsProvider_ProvideLayersFragment.LayersFragmentSubcomponent.Factory> layersFragmentSubcomponentFactoryProvider;

    private Provider<ContentFragmentsProvider_ProvideBookInfoFragment.BookInfoFragmentSubcomponent.Factory> bookInfoFragmentSubcomponentFactoryProvider;

    /**
     * Returns a new use case on each call, so every caller higher up the chain gets its own
     * instance. Whether the login and licenses repositories are shared is decided by the parent's
     * providers, not here.
     */
    private GetBookLicensesUseCase getBookLicensesUseCase() {
      return new GetBookLicensesUseCase(appComponentImpl.loginRepositoryProvider.get(),
          appComponentImpl.licensesRepositoryProvider.get());
    }

    /**
     * Each call builds a separate GetBookLicensesUseCase and a new
     * MbBookWithDownloadAndLicenseDataMapper, so two GetAllBookUseCase instances never share a
     * mapper or a licenses use case.
     */
    private GetAllBookUseCase getAllBookUseCase() {
      return new GetAllBookUseCase(appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(), getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * Adds nothing of its own beyond wrapping a fresh GetAllBookUseCase, so building it pulls in
     * the whole books, downloads and licenses chain.
     */
    private GetDownloadedBooksUseCase getDownloadedBooksUseCase() {
      return new GetDownloadedBooksUseCase(getAllBookUseCase());
    }

    /**
     * The deepest chain here: one call builds LogDownloadedBooksUseCase →
     * GetDownloadedBooksUseCase → GetAllBookUseCase → GetBookLicensesUseCase, plus the logger from
     * the parent.
     */
    private LogDownloadedBooksUseCase logDownloadedBooksUseCase() {
      return new LogDownloadedBooksUseCase(getDownloadedBooksUseCase(),
          appComponentImpl.mozaBookLoggerProvider.get());
    }

    /**
     * DoubleCheck.lazy wraps the licenses provider, so the licenses repository is not fetched
     * until the use case calls get() on the Lazy; after that the first value is reused. The
     * constructed instance then goes through injectAutoLoginUseCase before it is returned. The
     * log-endpoints repository comes from a method on the parent rather than a provider field.
     * Building this also builds the full downloaded-books logging chain traced above.
     */
    private AutoLoginUseCase autoLoginUseCase() {
      return injectAutoLoginUseCase(AutoLoginUseCase_Factory.newInstance(appComponentImpl.loginRepositoryProvider.get(),
          appComponentImpl.userRepositoryProvider.get(),
          DoubleCheck.lazy(appComponentImpl.licensesRepositoryProvider),
          appComponentImpl.provideLastAppVersionCodeProvider.get(), appComponentImpl.logEndpointsRepository(),
          logDownloadedBooksUseCase()));
    }

    /**
     * Pairs the web API with the PHP session data source, both taken from the parent; a new
     * wrapper is built on every call.
     */
    private PhpSessionRemoteDataSource phpSessionRemoteDataSource() {
      return new PhpSessionRemoteDataSource(appComponentImpl.mozaWebApiProvider.get(),
          appComponentImpl.phpSessionDataSourceProvider.get());
    }

    /**
     * Takes the same four dependencies as getAllBookUseCase, each built fresh, so the two use
     * cases share no mapper or licenses use case.
     */
    private GetBookUseCase getBookUseCase() {
      return new GetBookUseCase(appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(), getBookLicensesUseCase(),
          new MbBookWithDownloadAndLicenseDataMapper());
    }

    /**
     * The MwBookToMbBookMapper is created inline because it has no dependencies; the books
     * repository, download manager and device helper all come from the parent.
     */
    private DownloadBookUseCase downloadBookUseCase() {
      return new DownloadBookUseCase(appComponentImpl.booksRepositoryProvider.get(),
          appComponentImpl.downloadManagerProvider.get(), appComponentImpl.deviceHelperProvider.get(),
          new MwBookToMbBookMapper());
    }

    /**
     * Needs the extras DAO alongside the downloaded-books repository. Keep both from the same
     * parent component so deletion touches the same stored data that reads see.
     */
    private DeleteBookUseCase deleteBookUseCase() {
      return new DeleteBookUseCase(appComponentImpl.fileManagerProvider.get(),
          appComponentImpl.mozaBookLoggerProvider.get(),
          appComponentImpl.downloadedBooksRepositoryProvider.get(),
          appComponentImpl.provideExtrasDaoProvider.get());
    }

    /**
     * Goes through the static factory method with the module and the activity, rather than a
     * cached field, so the manager is read from the activity on every call.
     */
    private FragmentManager fragmentManager() {
      return ContentParamsModule_ProvideFragmentManagerFactory.provideFragmentManager(contentParamsModule,
          instance);
    }

    /**
     * The string returned here becomes the second ContentPagerAdapter argument. Its value depends
     * entirely on what provideMsCode reads from the activity.
     */
    private String namedString() {
      return ContentParamsModule_ProvideMsCodeFactory.provideMsCode(contentParamsModule, instance);
    }

    /**
     * Called directly on the module, not through a static factory method like the two methods
     * above. The result is a primitive int, so it can never be null.
     */
    private int namedInteger() {
      return contentParamsModule.provideCurrentPage(instance);
    }

    /**
     * Fetches all three arguments again on each call. An adapter built later sees the activity's
     * fragment manager, code and page as they are at that moment.
     */
    private ContentPagerAdapter contentPagerAdapter() {
      return new ContentPagerAdapter(fragmentManager(), namedString(), namedInteger());
    }

    /**
     * Expected size 52 matches the entries exactly: 40 activities and 4 services from the parent,
     * then 4 content fragments and 4 download or update dialogs from this subcomponent.
     * ImmutableMap.Builder rejects a repeated key when build() runs, so each class may appear only
     * once. The raw (Map) cast lets the builder's result be returned under the declared value
     * type; it is unchecked, so a wrongly typed provider would only fail when it is used. The map
     * is rebuilt on every call.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return (Map) ImmutableMap.builderWithExpectedSize(52)
          .put(ContentActivity.class, appComponentImpl.contentActivitySubcomponentFactoryProvider)
          .put(BookletInfoActivity.class, appComponentImpl.bookletInfoActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, appComponentImpl.splashActivitySubcomponentFactoryProvider)
          .put(UpdateActivity.class, appComponentImpl.updateActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, appComponentImpl.loginActivitySubcomponentFactoryProvider)
          .put(ToolsListActivity.class, appComponentImpl.toolsListActivitySubcomponentFactoryProvider)
          .put(DocumentSelectorActivity.class,
              appComponentImpl.documentSelectorActivitySubcomponentFactoryProvider)
          .put(PdfBookActivity.class, appComponentImpl.pdfBookActivitySubcomponentFactoryProvider)
          .put(BookletActivity.class, appComponentImpl.bookletActivitySubcomponentFactoryProvider)
          .put(MozaBookSettingsActivity.class,
              appComponentImpl.mozaBookSettingsActivitySubcomponentFactoryProvider)
          .put(HomeworkActivity.class, appComponentImpl.homeworkActivitySubcomponentFactoryProvider)
          .put(HomeworkExerciseActivity.class,
              appComponentImpl.homeworkExerciseActivitySubcomponentFactoryProvider)
          .put(ClassworkJoinActivity.class, appComponentImpl.classworkJoinActivitySubcomponentFactoryProvider)
          .put(SettingsActivity.class, appComponentImpl.settingsActivitySubcomponentFactoryProvider)
          .put(AlertDialogActivity.class, appComponentImpl.alertDialogActivitySubcomponentFactoryProvider)
          .put(ToolActivity.class, appComponentImpl.toolActivitySubcomponentFactoryProvider)
          .put(MediaPlayerActivity.class, appComponentImpl.mediaPlayerActivitySubcomponentFactoryProvider)
          .put(ActivateActivity.class, appComponentImpl.activateActivitySubcomponentFactoryProvider)
          .put(ImageGridActivity.class, appComponentImpl.imageGridActivitySubcomponentFactoryProvider)
          .put(GalleryPagerActivity.class, appComponentImpl.galleryPagerActivitySubcomponentFactoryProvider)
          .put(ImageViewerActivity.class, appComponentImpl.imageViewerActivitySubcomponentFactoryProvider)
          .put(LocalImageViewerActivity.class,
              appComponentImpl.localImageViewerActivitySubcomponentFactoryProvider)
          .put(OnlineImageViewerActivity.class,
              appComponentImpl.onlineImageViewerActivitySubcomponentFactoryProvider)
          .put(ChangePasswordActivity.class,
              appComponentImpl.changePasswordActivitySubcomponentFactoryProvider)
          .put(QrReaderActivity.class, appComponentImpl.qrReaderActivitySubcomponentFactoryProvider)
          .put(FeedbackActivity.class, appComponentImpl.feedbackActivitySubcomponentFactoryProvider)
          .put(DeviceLicenceActivity.class, appComponentImpl.deviceLicenceActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, appComponentImpl.webViewActivitySubcomponentFactoryProvider)
          .put(Html5AppActivity.class, appComponentImpl.html5AppActivitySubcomponentFactoryProvider)
          .put(PdfViewerActivity.class, appComponentImpl.pdfViewerActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, appComponentImpl.searchActivitySubcomponentFactoryProvider)
          .put(MediaLibraryActivity.class, appComponentImpl.mediaLibraryActivitySubcomponentFactoryProvider)
          .put(VoteActivity.class, appComponentImpl.voteActivitySubcomponentFactoryProvider)
          .put(DownloadedExtrasActivity.class,
              appComponentImpl.downloadedExtrasActivitySubcomponentFactoryProvider)
          .put(LogsActivity.class, appComponentImpl.logsActivitySubcomponentFactoryProvider)
          .put(SearchInstitutionActivity.class,
              appComponentImpl.searchInstitutionActivitySubcomponentFactoryProvider)
          .put(AddInstitutionActivity.class,
              appComponentImpl.addInstitutionActivitySubcomponentFactoryProvider)
          .put(ContentViewerActivity.class, appComponentImpl.contentViewerActivitySubcomponentFactoryProvider)
          .put(WarningActivity.class, appComponentImpl.warningActivitySubcomponentFactoryProvider)
          .put(HomeworkNotificationsActivity.class,
              appComponentImpl.homeworkNotificationsActivitySubcomponentFactoryProvider)
          .put(DownloadService.class, appComponentImpl.downloadServiceSubcomponentFactoryProvider)
          .put(ToolsService.class, appComponentImpl.toolsServiceSubcomponentFactoryProvider)
          .put(ClassworkService.class, appComponentImpl.classworkServiceSubcomponentFactoryProvider)
          .put(ToolsUpdateService.class, appComponentImpl.toolsUpdateServiceSubcomponentFactoryProvider)
          .put(ExtraListFragment.class, extraListFragmentSubcomponentFactoryProvider)
          .put(TableOfContentsFragment.class, tableOfContentsFragmentSubcomponentFactoryProvider)
          .put(LayersFragment.class, layersFragmentSubcomponentFactoryProvider)
          .put(BookInfoFragment.class, bookInfoFragmentSubcomponentFactoryProvider)
          .put(BookDownloadDialogFragment.class, bookDownloadDialogFragmentSubcomponentFactoryProvider)
          .put(LayerDownloadDialogFragment.class, layerDownloadDialogFragmentSubcomponentFactoryProvider)
          .put(ToolDownloadDialogFragment.class, toolDownloadDialogFragmentSubcomponentFactoryProvider)
          .put(UpdateBookDialogFragment.class, updateBookDialogFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The class-keyed map comes from the method above, and the string-keyed map passed second is
     * always empty, so lookup works only by class. A target whose class is in neither map cannot
     * be injected through this dispatcher. Each call also builds a new map and a new injector.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }
  }
}
