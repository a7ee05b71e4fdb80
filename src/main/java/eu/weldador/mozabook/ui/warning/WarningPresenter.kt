/*
 * Finds downloaded 3D extras whose files fail the injected SceneFileHelper check and deletes them
 * through DeleteExtrasUseCase. The query and filtering run in a deferred callable on the io
 * scheduler, and the deletion Single is chained after it. The old_3d_scenes_checked preference is
 * set only once deletion succeeds. The result arrives on the ui scheduler, where the attached view
 * is finished.
 */
package eu.weldador.mozabook.ui.warning

import eu.weldador.mozabook.data.preferences.BooleanPreferenceType
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.domain.extras.DeleteExtrasUseCase
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.ui.BasePresenter
import eu.weldador.mozabook.utils.extra.SceneFileHelper
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class WarningPresenter
@Inject constructor(
        val extrasDao: ExtrasDao,
        val fileManager: FileManager,
        private val deleteExtrasUseCase: DeleteExtrasUseCase,
        @Named("old_3d_scenes_checked") val oldScenesCheckedPreference: BooleanPreferenceType,
        private val sceneFileHelper: SceneFileHelper,
        val schedulers: BaseSchedulerProvider
) : BasePresenter<WarningView>() {


    // Deletes downloaded 3D scenes whose files are no longer supported
    fun deleteOld3DScenes() {
        // The callable is deferred, so the DAO query runs only on subscription, on the io thread.
        unSubscribeOnDetachView(Single.fromCallable {
            val downloadedScenes = extrasDao.getAllDownloadedExtras("3d")
            Timber.d("nmb of downloaded scenes: ${downloadedScenes.size}")
            val oldScenes = downloadedScenes.filter {
                // Null extraFiles becomes an empty list, which the default helper reports as
                // unsupported, so such scenes are deleted.
                !sceneFileHelper.isSceneSupported(it.extraFiles ?: emptyList())
            }
            Timber.d("nmb of not supported downloaded scenes: ${oldScenes.size}")
            oldScenes
        }.flatMap {
            // Its emitted value is what gets logged below as the deleted count.
            deleteExtrasUseCase.deleteExtrasSingle(it.toMutableList())
        }.doOnSuccess {
            // Skipped on any error, leaving the preference unset.
            oldScenesCheckedPreference.set(true)
        }.subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({
                    Timber.d("nmb of extras deleted: $it")
                    // A detached view is null, so nothing is finished then.
                    view?.finishActivity()
                }, {
                    // Errors are only logged; the activity stays open.
                    Timber.e(it)
                })
        )
    }

}
