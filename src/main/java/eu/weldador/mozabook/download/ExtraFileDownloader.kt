/*
 * Downloads a single extra file into a local directory and reports the outcome as a
 * DownloadFileState. downloadExtraFile runs its steps in a fixed order: log the request, make sure
 * the directory exists, skip work if the file is present and not outdated, build and check the
 * URL, require a login, resolve and confine the target path, then hand the transfer to
 * FileDownloader and log the elapsed time. The private helpers apply the same "/bundle_s" path
 * rule, so the existence check and the write look at the same relative path.
 */
package eu.weldador.mozabook.download

import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.database.ExtrasDao
import eu.weldador.mozabook.database.entities.ExtraFile
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.ApiConfig
import eu.weldador.mozabook.services.states.DownloadFileState
import eu.weldador.mozabook.services.states.Error
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.UrlUtils
import java.io.File
import java.net.URL
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import timber.log.Timber

class ExtraFileDownloader @Inject constructor(
    private val extrasDao: ExtrasDao,
    private val apiConfig: ApiConfig,
    private val loginRepository: LoginRepository,
    private val fileManager: FileManager,
    private val mozaBookLogger: MozaBookLogger,
    private val fileDownloader: FileDownloader,
) {
    /**
     * Returns alreadyDownloaded, error or success; exceptions from URL construction, version
     * parsing or the transfer are not caught here and reach the caller.
     */
    fun downloadExtraFile(
        extraFile: ExtraFile,
        dirPath: String,
        forDemo: Boolean,
        editorId: Int,
        page: Int,
    ): DownloadFileState {

        mozaBookLogger.logAction(
            "download_extra", "lexikon_id::%s##title::%s##file_name::%s",
            extraFile.lexikonId, extraFile.url, extraFile.filename
        )

        val extraDir = File(dirPath)

        createExtraDirIfNotExists(extraDir)

        // A file counts as present only if it exists on disk and the DAO marks it as downloaded;
        // even then it is fetched again when a newer version is offered.
        if (isExtraFileDownloaded(extraFile, extraDir)) {
            if (!isUpdateAvailableForExtra(extraFile)) {
                return DownloadFileState.alreadyDownloaded(extraFile)
            }
        }

        // A URL without any dot, such as "files/readme", is rejected before any network work.
        if (!extraFile.url.contains(".")) {
            return DownloadFileState.error(extraFile, Error("invalid file format"))
        }

        var downloadUrl = UrlUtils.getEncodedUrl(extraFile.url)

        // Relative URLs are resolved through apiConfig.customUrl; anything starting with "http",
        // https included, is used as is.
        if (!downloadUrl.startsWith("http")) {
            downloadUrl = apiConfig.customUrl(downloadUrl)
        }

        if (forDemo) {
            // For example "docs/a.pdf" with editorId 3 and page 5 becomes
            // "docs/a.pdf?editor_id=3&page=5&mobile_demo=1".
            downloadUrl = "$downloadUrl?editor_id=$editorId&page=$page&mobile_demo=1"
        }

        // Used only for the logged "url" value after success; constructing it throws if the string
        // is malformed.
        val url = URL(downloadUrl)


        // Start time for the elapsed milliseconds reported in the success log.
        val start = System.currentTimeMillis()

        if (!loginRepository.isLoggedIn()) {
            return DownloadFileState.error(extraFile, Error("not authenticated user"))
        }

        val path = extraFile.relPath ?: return DownloadFileState.error(
            extraFile, Error("missing rel path")
        )

        var relPath = path

        // Inside a bundle directory the prefix is dropped, so "bundle_s/img/a.png" becomes
        // "img/a.png"; replace removes every occurrence, not only the leading one.
        if (dirPath.contains("/bundle_s")) {
            relPath = path.replace("bundle_s/", "")
        }

        val file = File(extraDir, relPath)
        // Rejects a relPath that resolves outside extraDir or onto extraDir itself.
        if (!isInsideDir(extraDir, file)) {
            return DownloadFileState.error(extraFile, Error("invalid rel path"))
        }

        fileManager.createExtraDirIfNotExists(extraDir, relPath)

        // The identifier header tags the request with the lexikon id; false means a non-success
        // status or a missing body.
        val result =
            fileDownloader.download(downloadUrl, file, mapOf(Pair("identifier", "lexikon_id:${extraFile.lexikonId}")))
        if (result) {
            val data = mapOf(
                Pair("name", extraFile.filename),
                Pair("url", "$url"),
                Pair("time", "${System.currentTimeMillis() - start} ms")
            )
            mozaBookLogger.logInfo("download_extra", data = data)
        } else {
            Timber.i("lexikon id: ${extraFile.lexikonId}; name: ${extraFile.filename};)")
            return DownloadFileState.error(extraFile, Error("download failed"))
        }

        return DownloadFileState.success(extraFile)
    }
    /**
     * Applies the same bundle path rule as downloadExtraFile, so the check looks where the
     * download writes.
     */
    private fun isExtraFileDownloaded(
        extraFile: ExtraFile,
        extraDir: File,
    ): Boolean {
        val relPath = if (extraDir.path.contains("/bundle_s")) {
            extraFile.relPath?.replace("bundle_s/", "")
        } else {
            extraFile.relPath
        }
        val path = UrlUtils.createUrl(extraDir.path, relPath)
        val exists = File(path).exists()
        return exists && extrasDao.extraIsDownloaded(extraFile.lexikonId)
    }

    /**
     * Returns true when no row matches this id and URL, so such a file is fetched again.
     */
    private fun isUpdateAvailableForExtra(extraFile: ExtraFile): Boolean {
        extrasDao.getExtraItemById(extraFile.lexikonId, extraFile.url)?.let { dbItem ->
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            // Both versions must match "yyyy-MM-dd HH:mm:ss"; any other format throws
            // DateTimeParseException.
            val dbItemDate: LocalDateTime = LocalDateTime.parse(dbItem.version, formatter)
            val downloadItemDate: LocalDateTime = LocalDateTime.parse(extraFile.version, formatter)
            // Orders field by field from year down to second; a stored version equal to or later
            // than the offered one means no update.
            val comparator = compareBy<LocalDateTime> { it.year }
                .thenBy { it.month }
                .thenBy { it.dayOfMonth }
                .thenBy { it.hour }
                .thenBy { it.minute }
                .thenBy { it.second }

            val data = mapOf<String, String>(
                Pair("name", extraFile.filename),
                Pair("status", "already_downloaded"),
            )
            if (comparator.compare(dbItemDate, downloadItemDate) >= 0) {
                val fields = data + ("update_available" to "false")
                mozaBookLogger.logInfo("download_extra", data = fields)
                return false
            }
            val fields = data + ("update_available" to "true")
            mozaBookLogger.logInfo("download_extra", data = fields)
        }
        return true
    }

    /**
     * mkdir creates only the last path segment; the subfolders named in relPath are created later
     * through fileManager.
     */
    private fun createExtraDirIfNotExists(extraDir: File) {
        if (!extraDir.exists()) {
            extraDir.mkdir()
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks: with dir /data/extras, relPath "../x" gives
     * /data/x and fails, while "img/a.png" passes.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        val base = dir.canonicalFile.toPath()
        val target = file.canonicalFile.toPath()
        return target != base && target.startsWith(base)
    }

}
