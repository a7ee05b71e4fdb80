/*
 * Decides whether the 3D extra for a lexikon id can be played from local storage or must be
 * fetched first. getOrDownloadExtra checks both the database record and the extra folder on disk,
 * and returns an offline-play state only when both are present. In every other case it hands over
 * to downloadExtraFiles. That method asks the web API for the file list, records the expected
 * size, and downloads every non-iOS file into one computed 3D subfolder. It then stores a
 * downloaded-extra row that expires thirty days later; if any single file fails, the extra is
 * removed again and online playback is returned instead.
 */
package eu.weldador.mozabook.services.classwork

import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.entities.ExtraFile
import eu.weldador.mozabook.managers.ExtraManager
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.MozaWebApi
import eu.weldador.mozabook.net.entities.ExtraFiles
import eu.weldador.mozabook.ui.login.DownloadExtraFiles
import eu.weldador.mozabook.ui.login.DownloadExtraFilesError
import eu.weldador.mozabook.ui.login.ExtraQrState
import eu.weldador.mozabook.ui.login.PlayExtraOffline
import eu.weldador.mozabook.ui.login.PlayExtraOnline
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider

import io.reactivex.Single

import java.io.File
import java.time.ZonedDateTime

import javax.inject.Inject

import timber.log.Timber

class ExtraDownloader @Inject constructor(
    val mozaWebApi: MozaWebApi,
    val extraManager: ExtraManager,
    val mozaBookLogger: MozaBookLogger,
    val extrasDao: ExtrasDao,
    val fileManager: FileManager,
    val schedulers: BaseSchedulerProvider
) {



    /**
     * DownloadExtraFiles serves only as an internal marker here, because flatMap replaces any
     * non-offline result with a real download. Callers therefore get PlayExtraOffline,
     * PlayExtraOnline or DownloadExtraFilesError. The DAO and disk checks run on whatever thread
     * subscribes.
     */
    fun getOrDownloadExtra(lexikonId: String, title: String) : Single<ExtraQrState> {
        return Single.fromCallable {
            val downloadedExtra = extrasDao.getDownloadedExtra(lexikonId)
            if (downloadedExtra == null) {
                DownloadExtraFiles
            } else {
                val extraFiles = File(fileManager.getExtraFolderPath(lexikonId))
                // A database record alone is not enough: if the folder is missing or holds no
                // files, the extra is downloaded again.
                if (!extraFiles.exists() || extraFiles.listFiles().isEmpty()){
                    DownloadExtraFiles
                }else {
                    // Copies the stored record and sets its subfolder to the 3D subfolder chosen
                    // from the record's own files.
                    val extra = Extra.Builder(downloadedExtra)
                        .subfolder(fileManager.getSubFoldersFor3D((downloadedExtra.extraFiles)))
                        .build()
                    PlayExtraOffline(extra)
                }
            }
        }
            .flatMap {
                if (it is PlayExtraOffline) {
                    Single.just(it)
                } else {
                    downloadExtraFiles(lexikonId, title)
                }
            }
    }

    private fun downloadExtraFiles(lexikonId: String, title: String) : Single<ExtraQrState> {
        // Only the first emission of the permission stream is used; if the stream completes empty,
        // an ERROR item takes its place, so the error check below also covers that case.
        return mozaWebApi.requestPermissionForClassworkExtra(lexikonId)
            .first(ExtraFiles.ERROR("extra files null"))
            .flatMap<ExtraQrState> { extraFiles->
                if (!extraFiles.error.isNullOrEmpty()){
                    return@flatMap Single.just(DownloadExtraFilesError)
                }
                val files = extraFiles.extraFiles
                val destinationFoldersForFiles : MutableList<String> = ArrayList(files.size)
                var folderSize = 0L
                // Files whose URL contains the iOS bundle path count toward neither the size nor
                // the subfolder choice; sizes 100 and 200 plus an iOS file of 50 give a total of
                // 300.
                files.forEach {
                    if (!it.extraUrl.contains("/bundle_s/ios/")) {
                        folderSize += it.filesize.toLong()
                        destinationFoldersForFiles.add(it.extraUrl)
                    }
                }
                // The expected total is registered with extraManager before the first download
                // starts.
                extraManager.addSizeToMap(lexikonId, folderSize)
                val subfolderPathFor3D =
                    fileManager.getSubfolderPathFor3D(destinationFoldersForFiles)
                // Reset, so that from here on folderSize sums the sizes of the files actually
                // saved, and that total is what the downloaded-extra row stores.
                folderSize=0L
                for (i in 0 until files.size) {
                    val extraFile = ExtraFile.fromPermissionExtraFile(files[i], lexikonId)
                    if (extraFile.url.contains("/bundle_s/ios/")) {
                        Timber.d("skip file for ios platform")
                    } else {
                        val state = extraManager.downloadExtraFileForPromoOrDemo(
                            extraFile,
                            File(fileManager.getExtraFolderPath(lexikonId), subfolderPathFor3D).path,
                            -1,
                            -1
                        )
                        Timber.d("download file state: %s", state)
                        // The first failed file stops the loop and deletes any files already
                        // written along with the record, then falls back to streaming from m3dUrl.
                        if (!state.isSuccess) {
                            deleteExtra(lexikonId)
                            return@flatMap Single.just(PlayExtraOnline(extraFiles.m3dUrl))
                        }
                        // A file's version is recorded only after that file has downloaded
                        // successfully.
                        extrasDao.updateDocumentExtra(extraFile, extraFile.latestVersion)
                        folderSize += extraFile.size
                    }
                }
                val expirationTime: ZonedDateTime = ZonedDateTime.now().plusDays(30)
                val readableDateTime = DateUtils.getReadableDateTime(expirationTime)
                // This row is written only after every file succeeds, so the next
                // getOrDownloadExtra call can find it and play offline.
                extrasDao.insertDownloadedExtra("", lexikonId, title, "3d", folderSize, readableDateTime)
                val extra = Extra.Builder()
                    .lexikonId(lexikonId)
                    .subfolder(subfolderPathFor3D)
                    .argument("")
                    .build()
                Single.just(PlayExtraOffline(extra))
            }
    }

    /**
     * Deletes the files on disk first and then the database entry; the download failure path calls
     * this as well.
     */
    fun deleteExtra(lexikonId: String){
        fileManager.deleteExtra(lexikonId)
        extrasDao.removeExtra(lexikonId)
    }

}
