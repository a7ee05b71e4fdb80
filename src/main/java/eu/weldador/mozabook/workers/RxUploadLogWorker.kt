/*
 * Gathers the current log files from the log folder, zips them into one archive, uploads it
 * through LogService, and deletes the originals only after a successful upload. The path runs
 * getFilesToZip, filtered by shouldUploadFile, then getZippedLoggedFiles, the upload, and
 * deleteLogFiles. The archive is written into the same log folder, and shouldUploadFile skips .zip
 * names so a leftover archive is not zipped again. The upload time preference is written in
 * doOnSuccess, which fires for any emitted Result, failure included.
 */
package eu.weldador.mozabook.workers

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import eu.weldador.mozabook.data.preferences.StringPreferenceType
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.LogService
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.FileZipper

import io.reactivex.Single

import timber.log.Timber

import java.io.File

class RxUploadLogWorker(
    appContext: Context,
    params: WorkerParameters,
    private val fileManager: FileManager,
    private val logService: LogService,
    private val filesZipper: FileZipper,
    private val logUploadDateTime: StringPreferenceType
) : RxWorker(appContext, params) {

    override fun createWork(): Single<Result> {
        return Single.fromCallable {
            // This string is matched as a file-name prefix, so only files whose names start with
            // it, or with "error_" plus it, are selected.
            val todaysFileName = DateUtils.formatDateToString(1, null)
            val logsDirectory = fileManager.logFolder
            fileManager.checkLogFolder()
            val logFiles = getFilesToZip(todaysFileName, logsDirectory)
            if (logFiles.isEmpty()) return@fromCallable Result.success()
            // A failed zip gives null and ends as success, leaving the log files on disk for a
            // later run.
            val zipContents = getZippedLoggedFiles(logFiles) ?: return@fromCallable Result.success()
            val result = logService.uploadLogs(zipContents)
            // The archive is deleted before the result is checked, so it is never kept after an
            // upload attempt. If uploadLogs throws, this line is skipped and the Single errors.
            zipContents.delete()
            // This when has no else branch, so it relies on Error and Success covering the net
            // Result type. That type is fully qualified to keep it apart from WorkManager's
            // Result.
            when (result) {
                is eu.weldador.mozabook.net.Result.Error -> {
                    Timber.e(result.exception, "log_upload")
                    // The log files are not deleted here, so they remain available to a later run
                    // as long as their names still match the prefix.
                    Result.failure()
                }
                is eu.weldador.mozabook.net.Result.Success -> {
                    deleteLogFiles(logFiles)
                    Timber.d("log files uploaded")
                    Result.success()
                }
            }
        }.doOnSuccess {
            Timber.d("work complete")
            logUploadDateTime.set(DateUtils.formatDateToString(3, null))
        }
    }

    private fun getZippedLoggedFiles(files: List<File>): File? {
        if (files.isEmpty()) return null
        Timber.d("nmb of files: ${files.size}")
        val zipFileName = DateUtils.formatDateToString(2, null) + ".zip"
        val zipFile = File(fileManager.logFolder, zipFileName)
        return if (filesZipper.createZip(files, zipFile)) {
            Timber.d("log files compressed; zip file: $zipFileName")
            zipFile
        } else {
            Timber.d("log files compress failed")
            null
        }
    }

    private fun getFilesToZip(prefix: String, folder: File): List<File> {
        val logFilesToUpload = mutableListOf<File>()
        // listFiles returns null when the folder is missing or unreadable. The list then stays
        // empty and createWork ends as success without uploading.
        folder.listFiles()?.forEach { file ->
            if (shouldUploadFile(file, prefix)) {
                Timber.d("file: ${file.name}")
                logFilesToUpload.add(file)
            }
        }
        return logFilesToUpload
    }

    /**
     * With prefix P, "P.log" and "error_P.log" are selected and "P.zip" is not. The .zip exclusion
     * applies only to the first rule, so "error_P.zip" would still match.
     */
    private fun shouldUploadFile(file: File, prefix: String): Boolean {
        if (file.name.startsWith(prefix) && !file.extension.equals("zip"))
            return true
        if (file.name.startsWith("error_$prefix"))
            return true

        // Event logs (events_*) are left for the event-log upload, which sends them.
        return false
    }

    private fun deleteLogFiles(files: List<File>) {
        if (files.isEmpty()) return
        // The delete result is logged but not acted on. A file that fails to delete stays in the
        // folder and can be uploaded again by a later run.
        files.forEach { file -> Timber.d("%s deleted: %b", file.name, file.delete()) }
    }
}
