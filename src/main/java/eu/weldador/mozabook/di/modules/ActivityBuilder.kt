/*
 * Registers one Dagger-Android injector per activity. Each annotated method makes Dagger generate
 * a subcomponent for its return type, and that subcomponent binds the activity instance itself. A
 * subcomponent sees every binding of the parent graph plus the modules listed in its annotation.
 * Those extra bindings exist only while that activity is being injected. Adding an activity means
 * adding a method here whose return type is that activity class.
 */
package eu.weldador.mozabook.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector

import eu.weldador.mozabook.tools.ToolsListActivity
import eu.weldador.mozabook.ui.AudioPlayerActivity
import eu.weldador.mozabook.ui.ChangePasswordActivity
import eu.weldador.mozabook.ui.ContentViewerActivity
import eu.weldador.mozabook.ui.DeviceLicenceActivity
import eu.weldador.mozabook.ui.DialogFragmentProvider
import eu.weldador.mozabook.ui.DocumentFragmentProvider
import eu.weldador.mozabook.ui.Html5AppActivity
import eu.weldador.mozabook.ui.MozaBookSettingsActivity
import eu.weldador.mozabook.ui.SettingsActivity
import eu.weldador.mozabook.ui.activate.ActivateActivity
import eu.weldador.mozabook.ui.booklet.BookletActivity
import eu.weldador.mozabook.ui.booklet.BookletInfoActivity
import eu.weldador.mozabook.ui.booklet.BookletInfoModule
import eu.weldador.mozabook.ui.bookpartviewer.BookPartFragmentProvider
import eu.weldador.mozabook.ui.bookviewer.PdfBookActivity
import eu.weldador.mozabook.ui.bookviewer.PdfBookModule
import eu.weldador.mozabook.ui.classwork.ClassworkJoinActivity
import eu.weldador.mozabook.ui.content.ContentActivity
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider
import eu.weldador.mozabook.ui.content.ContentParamsModule
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity
import eu.weldador.mozabook.ui.downloaded_extras.DownloadedExtrasActivity
import eu.weldador.mozabook.ui.extraplayers.audio.MediaPlayerActivity
import eu.weldador.mozabook.ui.extraplayers.gallery.GalleryPagerActivity
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageFragmentProvider
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageGridActivity
import eu.weldador.mozabook.ui.extraplayers.image.ImageViewerActivity
import eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity
import eu.weldador.mozabook.ui.extraplayers.image.OnlineImageViewerActivity
import eu.weldador.mozabook.ui.extraplayers.video.VideoPlayerActivity
import eu.weldador.mozabook.ui.feedback.FeedbackActivity
import eu.weldador.mozabook.ui.homework.HomeworkActivity
import eu.weldador.mozabook.ui.homework.HomeworkExerciseActivity
import eu.weldador.mozabook.ui.homework.HomeworkFragmentProvider
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsActivity
import eu.weldador.mozabook.ui.homeworknotifications.HomeworkNotificationsModule
import eu.weldador.mozabook.ui.institutions.AddInstitutionActivity
import eu.weldador.mozabook.ui.institutions.SearchInstitutionActivity
import eu.weldador.mozabook.ui.log.ClassworkLogFragmentsModule
import eu.weldador.mozabook.ui.log.LogsActivity
import eu.weldador.mozabook.ui.login.LoginActivity
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryActivity
import eu.weldador.mozabook.ui.medialibrary.MediaLibraryModule
import eu.weldador.mozabook.ui.pdfviewer.PdfViewerActivity
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity
import eu.weldador.mozabook.ui.qr.QrReaderActivity
import eu.weldador.mozabook.ui.search.SearchActivity
import eu.weldador.mozabook.ui.splash.SplashActivity
import eu.weldador.mozabook.ui.toolplayer.ToolActivity
import eu.weldador.mozabook.ui.update.UpdateActivity
import eu.weldador.mozabook.ui.vote.VoteActivity
import eu.weldador.mozabook.ui.warning.WarningActivity
import eu.weldador.mozabook.ui.webview.WebViewActivity

/**
 * Dagger only reads the annotations on these abstract methods to generate code, so the class is
 * abstract and is never instantiated.
 */
@Module
abstract class ActivityBuilder {

    /**
     * An annotation with no modules gives the activity only the parent graph's bindings and its
     * own instance.
     */
    @ContributesAndroidInjector
    abstract fun bindActivateActivity(): ActivateActivity

    @ContributesAndroidInjector
    abstract fun bindAddInstituteActivity(): AddInstitutionActivity

    @ContributesAndroidInjector
    abstract fun bindAlertDialogActivity(): AlertDialogActivity

    @ContributesAndroidInjector
    abstract fun bindAudioPlayerActivity(): AudioPlayerActivity

    @ContributesAndroidInjector
    abstract fun bindBookletActivity(): BookletActivity

    /**
     * BookletInfoModule's bindings are visible only inside BookletInfoActivity's injector, not to
     * the other booklet activity above.
     */
    @ContributesAndroidInjector(modules = [BookletInfoModule::class])
    abstract fun bindBookletInfoActivity(): BookletInfoActivity

    @ContributesAndroidInjector
    abstract fun bindChangePasswordActivity(): ChangePasswordActivity

    @ContributesAndroidInjector
    abstract fun bindClassworkJoinActivity(): ClassworkJoinActivity

    /**
     * The return type decides which activity gets ClassworkLogFragmentsModule. Here it is
     * LogsActivity, whatever the method is called.
     */
    @ContributesAndroidInjector(modules = [ClassworkLogFragmentsModule::class])
    abstract fun bindClassworkLogActivity(): LogsActivity

    /**
     * DialogFragmentProvider is installed separately in several injectors in this class, so each
     * of those activities gets its own copy of its bindings rather than a shared one.
     */
    @ContributesAndroidInjector(modules =
        [
            ContentParamsModule::class,
            ContentFragmentsProvider::class,
            DialogFragmentProvider::class
    ])
    abstract fun bindContentActivity(): ContentActivity

    /**
     * BookModule's book id provider takes a ContentViewerActivity, which is bound only in this
     * injector. Installing BookModule under an injector for another activity type fails at compile
     * time.
     */
    @ContributesAndroidInjector(modules = [BookModule::class, BookPartFragmentProvider::class])
    abstract fun bindContentViewerActivity(): ContentViewerActivity

    @ContributesAndroidInjector
    abstract fun bindDeviceLicenceActivity(): DeviceLicenceActivity

    /**
     * DocumentSelectorActivity gets the document fragment injectors together with the shared
     * dialog fragment ones.
     */
    @ContributesAndroidInjector(modules =
        [
            DocumentFragmentProvider::class,
            DialogFragmentProvider::class
    ])
    abstract fun bindDocumentSelectorActivity(): DocumentSelectorActivity

    @ContributesAndroidInjector
    abstract fun bindDownloadedExtrasActivity(): DownloadedExtrasActivity

    @ContributesAndroidInjector
    abstract fun bindFeedbackActivity(): FeedbackActivity

    /**
     * ImageFragmentProvider is installed only for the gallery pager, not for ImageGridActivity
     * below.
     */
    @ContributesAndroidInjector(modules = [ImageFragmentProvider::class])
    abstract fun bindGalleryPagerActivity(): GalleryPagerActivity

    @ContributesAndroidInjector(modules = [HomeworkFragmentProvider::class])
    abstract fun bindHomeworkActivity(): HomeworkActivity

    @ContributesAndroidInjector
    abstract fun bindHomeworkExerciseActivity(): HomeworkExerciseActivity

    @ContributesAndroidInjector(modules = [HomeworkNotificationsModule::class])
    abstract fun bindHomeworkNotificationsActivity(): HomeworkNotificationsActivity

    @ContributesAndroidInjector
    abstract fun bindHtml5AppActivity(): Html5AppActivity

    @ContributesAndroidInjector
    abstract fun bindImageGridActivity(): ImageGridActivity

    @ContributesAndroidInjector
    abstract fun bindImageViewerActivity(): ImageViewerActivity

    @ContributesAndroidInjector
    abstract fun bindLocalImageViewerActivity(): LocalImageViewerActivity

    @ContributesAndroidInjector
    abstract fun bindLoginActivity(): LoginActivity

    /**
     * MediaLibraryModule's bindings and the dialog fragment injectors are scoped to
     * MediaLibraryActivity.
     */
    @ContributesAndroidInjector(modules = [MediaLibraryModule::class, DialogFragmentProvider::class])
    abstract fun bindMediaLibraryActivity(): MediaLibraryActivity

    @ContributesAndroidInjector
    abstract fun bindMediaPlayerActivity(): MediaPlayerActivity

    @ContributesAndroidInjector
    abstract fun bindMozaBookSettingsActivity(): MozaBookSettingsActivity

    @ContributesAndroidInjector
    abstract fun bindOnlineImageViewerActivity(): OnlineImageViewerActivity

    /**
     * PdfBookActivity shares BookPartFragmentProvider with ContentViewerActivity but not
     * BookModule. The "book_id" String and the DocumentDao from BookModule are therefore not
     * available in this injector.
     */
    @ContributesAndroidInjector(modules =
        [
            PdfBookModule::class,
            DialogFragmentProvider::class,
            BookPartFragmentProvider::class
    ])
    abstract fun bindPdfBookActivity(): PdfBookActivity

    @ContributesAndroidInjector
    abstract fun bindPdfViewerActivity(): PdfViewerActivity

    @ContributesAndroidInjector
    abstract fun bindQrReaderActivity(): QrReaderActivity

    /**
     * Only the dialog fragment injectors are added for SearchActivity.
     */
    @ContributesAndroidInjector(modules = [DialogFragmentProvider::class])
    abstract fun bindSearchActivity(): SearchActivity

    @ContributesAndroidInjector
    abstract fun  bindSearchInstituteActivity(): SearchInstitutionActivity

    @ContributesAndroidInjector
    abstract fun bindSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun bindSplashActivity(): SplashActivity

    @ContributesAndroidInjector
    abstract fun bindToolActivity(): ToolActivity

    @ContributesAndroidInjector
    abstract fun bindToolsListActivity(): ToolsListActivity

    @ContributesAndroidInjector
    abstract fun bindUpdateActivity(): UpdateActivity

    @ContributesAndroidInjector
    abstract fun bindVideoPlayerActivity(): VideoPlayerActivity

    @ContributesAndroidInjector
    abstract fun bindVoteActivity(): VoteActivity

    /**
     * ExtrasModule's bindings reach WarningActivity only and no other activity listed here.
     */
    @ContributesAndroidInjector(modules = [ExtrasModule::class])
    abstract fun bindWarningActivity(): WarningActivity

    @ContributesAndroidInjector
    abstract fun bindWebViewActivity(): WebViewActivity
}
