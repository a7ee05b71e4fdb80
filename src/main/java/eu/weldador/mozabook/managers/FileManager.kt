/*
 * Resolves and creates the app's folders and files in two places: internal storage
 * (context.filesDir) and a dot-prefixed public external folder named after the package. These hold
 * books, extras, tools, thumbnails, drawings, classwork and logs. Most getters build a path from
 * rootPath or externalPath, create any missing directory as a side effect and return it, so even
 * reading a property can touch the disk. Log files always live under the internal log folder, and
 * construction first trims that folder and then opens the events log. Book lookups try rootPath
 * before externalPath and return null when neither holds the book directory.
 */
package eu.weldador.mozabook.managers

import android.content.Context
import android.os.Environment

import eu.weldador.mozabook.data.properties.AppProperties
import eu.weldador.mozabook.database.entities.ExtraFile
import eu.weldador.mozabook.utils.DateUtils
import eu.weldador.mozabook.utils.Utils

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.regex.Pattern

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class FileManager @Inject constructor(private val context: Context,
                                      private val appProperties: AppProperties) {

    private val baseInternalRoot: File = context.filesDir

    /**
     * Hidden folder in public external storage, named "." plus the package name; externalPath and
     * rootDir resolve the same folder again on each read.
     */
    private val baseExternalRoot: File = Environment.getExternalStoragePublicDirectory(".${context.packageName}")

    var eventsLogFile: File

    /**
     * Chooses between the internal and external roots for rootPath and rootDir; starts as
     * internal.
     */
    private var storageType = STORAGE_TYPE_INTERNAL

    private val internalStoragePath: String
        get() = baseInternalRoot.path

    private val externalStoragePath: String
        get() = baseExternalRoot.path

    val rootPath: String
        get() = if (storageType == STORAGE_TYPE_INTERNAL) internalStoragePath else externalStoragePath

    val rootDir: File
        get() = if (storageType == STORAGE_TYPE_INTERNAL) context.filesDir else Environment.getExternalStoragePublicDirectory(".${context.packageName}")

    /**
     * checkLogFolder runs before the events log is created, so purging an oversized log folder
     * cannot delete the file opened just below.
     */
    init {
        checkLogFolder()
        // The name comes from DateUtils.formatDateToString(1, null), so every construction that
        // gets the same date string shares one events file.
        eventsLogFile = File(logFolder, "events_${DateUtils.formatDateToString(1, null)}.log")
        if (!eventsLogFile.exists()) {
            try {
                if (eventsLogFile.createNewFile()) {
                    Timber.d("new log file created: %s", eventsLogFile.name)
                }
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
        // mkdir returns false when the folder already exists, so the isDirectory check still logs
        // the message for an existing folder.
        if (baseExternalRoot.mkdir() || baseExternalRoot.isDirectory) {
            Timber.d("external directory created")
        }
        Timber.d("inernal path: %s", baseInternalRoot.path)
    }

    /**
     * Creates an empty file at rootPath/path if none exists. Parent folders are not created, so a
     * missing parent makes createNewFile throw; that is only logged and the path is still
     * returned.
     */
    fun getFilePath(path: String): String {
        val file = File("$rootPath/$path")
        try {
            if (file.createNewFile()) Timber.d("%s created", file.path) else Timber.d("%s already exists", file.path)
        } catch (e: IOException) {
            Timber.e(e)
        }
        return file.path
    }

    /**
     * mkdirs creates every missing level. A false result means the folder exists or could not be
     * made, and the path is returned either way; a null path makes the File constructor throw.
     */
    fun getDirPath(path: String?): String {
        val file = File(rootPath, path)
        if (file.mkdirs()) Timber.d("%s created", file.path) else Timber.d("%s already exists", file.path)
        return file.path
    }

    /**
     * Looks under rootPath first, then under externalPath, whose getter creates the external root.
     * Only an existing directory counts, so a plain file named after the book code is ignored.
     */
    fun getBookPath(msCode: String?): String? {
        val book = File(rootPath, msCode)
        if (book.exists() && book.isDirectory) return book.path
        val externalBook = File(externalPath, msCode)
        return if (externalBook.exists() && externalBook.isDirectory) externalBook.path else null
    }

    /**
     * getDirPath has already created the folder, so the mkdirs below normally returns false and
     * logs the second message.
     */
    fun getExtraFolderPath(lexiconId: String): String {
        val file = File(getDirPath("EXTRAS/$lexiconId"))
        if (file.mkdirs())
            Timber.d("extra folder %s created", lexiconId)
        else
            Timber.d("cannot create extra folder %s or already exists", lexiconId)
        Timber.d("extra folder: %s", file.path)
        return file.path
    }

    /**
     * Creates the parent folders of a relative file path: for "a/b/c.png" it makes
     * extraBaseDir/a/b, while a path with no slash resolves to extraBaseDir itself.
     */
    fun createExtraDirIfNotExists(extraBaseDir: File?, path: String) {
        val directoryPath = if (path.lastIndexOf("/") != -1) File(extraBaseDir, "${path.substring(0, path.lastIndexOf("/"))}/") else File(extraBaseDir, "")
        if (!directoryPath.exists()) directoryPath.mkdirs()
    }

    /**
     * When getBookPath returns null, the File constructor drops the null parent, so the first
     * check looks for a relative "<msCode>.pdf". The external book folder is tried next, and null
     * means neither exists.
     */
    fun getPdfFile(msCode: String): File? {
        val removedDirPdf = File(getBookPath(msCode), "$msCode.pdf")
        if (removedDirPdf.exists()) return removedDirPdf
        val externalPdf = File("$externalPath/$msCode/$msCode.pdf")
        return if (externalPdf.exists()) externalPdf else null
    }

    fun getTempDirectory(): File {
        val dir = File("$rootPath/temp")
        if (!dir.exists()) {
            if (dir.mkdir()) Timber.d("temp directory created") else Timber.d("something went wrong")
        }
        Timber.d(dir.path)
        return dir
    }

    fun getExternalTempDirectory(): File {
        val dir = File(externalPath, "temp")
        if (!dir.exists()) {
            if (dir.mkdir()) Timber.d("temp directory created") else Timber.d("something went wrong")
        }
        Timber.d(dir.path)
        return dir
    }

    fun filePath(msCode: String, file: String): String {
        return "$rootPath/$msCode/toc/$file"
    }

    /**
     * With onlyPath false, an existing external "<msCode>/temp" directory wins. Otherwise the
     * book's thumbs folder is created and returned, or null comes back when the book is not found.
     */
    private fun getThumbsDir(msCode: String, onlyPath: Boolean): File? {
        val removedDirExtractDir = File("$externalPath/$msCode/temp")
        if (!onlyPath && removedDirExtractDir.exists() && removedDirExtractDir.isDirectory) return removedDirExtractDir
        val bookPath = getBookPath(msCode) ?: return null
        val thumbPath = File(bookPath, "thumbs")
        thumbPath.mkdir()
        return thumbPath
    }

    fun deleteRecursive(fileOrDirectoryPath: String?) {
        deleteRecursive(File(fileOrDirectoryPath))
    }

    /**
     * Deletes children before their folder because File.delete removes only empty directories.
     * With deleteBase false the top folder is emptied but kept, while nested folders are always
     * removed. A null argument throws at the !!.
     */
    @JvmOverloads
    fun deleteRecursive(fileOrDirectory: File?, deleteBase: Boolean = true) {
        if (fileOrDirectory!!.isDirectory) for (child in fileOrDirectory.listFiles()) deleteRecursive(child)
        if (deleteBase) fileOrDirectory.delete()
    }

    /**
     * Reading this property creates the external root folder when it is missing.
     */
    val externalPath: String
        get() {
            val dir = Environment.getExternalStoragePublicDirectory(".${context.packageName}")
            if (!dir.exists() || !dir.isDirectory) dir.mkdir()
            return dir.path
        }

    private val externalExtrasPath: String
        get() {
            val extra = File("$externalPath/EXTRAS")
            if (extra.mkdirs()) Timber.d("external extras folder created") else Timber.d("cannot create external extras folder or already exists")
            return extra.toString()
        }

    private fun getExternalExtraFolderPath(lexiconId: String): String {
        val file = File("$externalExtrasPath/$lexiconId")
        if (file.mkdirs()) Timber.d("extra folder %s created", lexiconId) else Timber.d("cannot create extra folder %s or already exists", lexiconId)
        Timber.d("extra folder: %s", file.path)
        return file.path
    }

    /**
     * The external tool folder is used only when AppProperties.toolPathOnExternal is set and that
     * folder already exists; otherwise the internal folder is created and returned.
     */
    fun getToolPath(toolName: String): String {
        if (appProperties.toolPathOnExternal) {
            val externalPath = getExternalToolPath(toolName)
            if (externalPath != null) return externalPath
        }
        return getInternalToolPath(toolName)
    }

    private fun getExternalToolPath(toolName: String): String? {
        val file = File("$externalPath/www/var/mozaTool/$toolName")
        return if (file.exists() && file.isDirectory) file.path else null
    }

    private fun getInternalToolPath(toolName: String): String {
        val file = File("$rootPath/www/var/mozaTool/$toolName")
        if (file.mkdirs()) Timber.d("%s folder created", file.path) else Timber.d("cannot create %s folder or already exists", file.path)
        return file.path
    }

    fun getToolImagesPath(): String {
        val toolsTipsDir = File(rootPath, "tools/images")
        if (!toolsTipsDir.exists()) {
            toolsTipsDir.mkdirs()
        }
        return toolsTipsDir.path
    }

    /**
     * Both getters create their folder before it is deleted, so the call works whether or not
     * either copy existed.
     */
    fun deleteExtra(lexikonId: String) {
        deleteRecursive(File(getExtraFolderPath(lexikonId)))
        deleteRecursive(File(getExternalExtraFolderPath(lexikonId)))
    }

    /**
     * Resolves the current dated log through getLastModifiedLogFile and creates it on disk if it
     * is new; a failed creation is only logged.
     */
    fun getLogFile(createNewFile: Boolean): File {
        val logFile = getLastModifiedLogFile(createNewFile)
        if (!logFile.exists()) {
            try {
                if (logFile.createNewFile()) {
                    Timber.d("new log file created: %s", logFile.name)
                }
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
        return logFile
    }

    /**
     * Picks the most recently modified file whose name starts with the DateUtils date string, or
     * returns "<date>.log" when there is none. Once that file reaches 300000 bytes and createNew
     * is set, the next number comes from the text after the first underscore. If the date string
     * holds no underscore, "<date>.log" rolls to "<date>_1.log" and "<date>_3.log" to
     * "<date>_4.log". Files named events_, error_ or classwork_ never match this prefix.
     */
    private fun getLastModifiedLogFile(createNew: Boolean): File {
        val logDir = logFolder
        val files = logDir.listFiles()
        val dateName = DateUtils.formatDateToString(1, null)
        val newLogName = "$dateName.log"
        if (files == null || files.size == 0) return File(logDir, newLogName)
        var last: File? = null
        for (log in files) {
            if (log.name.startsWith(dateName)) {
                if (last == null || log.lastModified() > last.lastModified()) last = log
            }
        }
        if (last == null) return File(logDir, newLogName)
        // once today's log is large enough, continue in the next numbered file
        if (last.length() >= 300000L && createNew) {
            val parts = last.name.split("_".toRegex()).dropLastWhile{ it.isEmpty() }.toTypedArray()
            return if (parts.size <= 1) {
                File(logDir, "${dateName}_1.log")
            } else {
                // "3.log" splits on the dot to "3", which parses to 3; a non-numeric part throws
                // NumberFormatException.
                val num = parts[1].split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                File(logDir, "${dateName}_${num + 1}.log")
            }
        }
        return last
    }

    fun getClassworkLogFile(id: Int, name: String): File {
        val currentDateForLog = DateUtils.getCurrentDateStringForFiles()
        val logFile = File(logFolder, "classwork_${id}_${name}_$currentDateForLog.log")
        if (!logFile.exists()) {
            try {
                if (logFile.createNewFile()) {
                    Timber.d("new log file created: %s", logFile.name)
                }
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
        return logFile
    }

    /**
     * The prefix includes the trailing underscore, so id 1 matches "classwork_1_..." but not
     * "classwork_12_...". The first match in listFiles order is returned; null comes back when the
     * folder cannot be listed or nothing matches.
     */
    fun getCurrentClassworkLogFile(connectionId: Int, date: String): File? {
        val files = logFolder.listFiles() ?: return null
        for (log in files) {
            if (log.name.startsWith("classwork_${connectionId}_")) {
                if (log.name.endsWith(date + ".log")) {
                    return log
                }
            }
        }
        return null
    }

    /**
     * Unlike createErrorLogFile, this never creates the file, so it returns null until the file
     * exists.
     */
    val errorLogFile: File?
        get() {
            val logDir = logFolder
            val todayErrorLog = File(logDir, "error_" +
                    DateUtils.formatDateToString(1, null) + ".log")
            return if (!todayErrorLog.exists()) {
                null
            } else todayErrorLog
        }

    fun createErrorLogFile(): File {
        val logDir = logFolder
        val todayErrorLog = File(logDir, "error_" +
                DateUtils.formatDateToString(1, null) + ".log")
        if (!todayErrorLog.exists()) {
            try {
                if (todayErrorLog.createNewFile()) {
                    Timber.d("new log file created: %s", todayErrorLog.name)
                }
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
        return todayErrorLog
    }

    /**
     * Returns every log whose name starts with type; a null type throws at the !!.
     */
    fun getLogFiles(type: String?): List<File> {
        val logDir = logFolder
        val logs: MutableList<File> = ArrayList()
        for (log in logDir.listFiles()) {
            if (log.name.startsWith(type!!)) {
                logs.add(log)
            }
        }
        return logs
    }

    /**
     * Always under internal storage, whatever storageType is; File joins the child with the
     * leading slash onto the parent, giving filesDir/log.
     */
    val logFolder: File
        get() {
            val logDir = File(internalStoragePath, "/log")
            if (!logDir.exists() || !logDir.isDirectory) {
                logDir.mkdir()
            }
            return logDir
        }

    /**
     * Above 10 MB, every entry in the log folder is deleted, not just the oldest.
     */
    fun checkLogFolder() {
        val folderSizeInMb = getLogFolderSizeInMB(logFolder)
        if (folderSizeInMb > 10) {
            deleteLogFilesIfMoreThan10Mb()
        }
    }

    private fun deleteLogFilesIfMoreThan10Mb() {
        val files = ArrayList<File>()
        for (child in logFolder.listFiles()) {
            files.add(child)
        }
        deleteLogFiles(files)
    }

    /**
     * Sums the file lengths and divides by 1024*1024; 15,728,640 bytes gives 15.0, which
     * checkLogFolder treats as over the limit.
     */
    fun getLogFolderSizeInMB(dir: File): Double {
        var size: Long = 0
        if (dir.exists() && dir.isDirectory) {
            val files = dir.listFiles()
            if (files != null) {
                for (file in files) {
                    size += if (file.isFile) file.length() else getLogFolderSizeInMB(file).toLong()
                }
            }
        }
        return size / (1024.0 * 1024) // return size in MB
    }

    /**
     * File.delete fails on a non-empty subfolder; each result is logged and failures are not
     * retried.
     */
    fun deleteLogFiles(files: List<File>) {
        if (files.isEmpty()) return
        for (file in files) {
            val deleted = file.delete()
            Timber.i("%s deleted: %b", file.name, deleted)
        }
    }

    /**
     * With no book folder, the result starts with "null/" because the null path is concatenated as
     * text.
     */
    fun getBookCover(docCode: String): String {
        return getBookPath(docCode) + "/" + docCode + ".png"
    }

    /**
     * Copies an extra file or folder into the external temp folder under lexikonId. A folder's
     * contents go straight into that target, while a single file keeps its name inside it. Returns
     * false on an IOException.
     */
    fun copyExtraFileToExternal(lexikonId: String, fileName: String): Boolean {
        val src = File("${getExtraFolderPath(lexikonId)}/$fileName")
        val dest = File(getExternalTempDirectory(), lexikonId)
        dest.mkdirs()
        Timber.d("src: %s", src.path)
        if (src.isDirectory) {
            try {
                Utils.copyDirectory(src, dest)
                return true
            } catch (e: IOException) {
                Timber.e(e)
                return false
            }
        } else {
            val destFile = File(dest, fileName)
            Timber.d("dest: %s", destFile.path)
            return copyFile(src, destFile)
        }
    }

    /**
     * Streams in 1 KB chunks until read returns -1. use closes both streams even when copying
     * fails, and an IOException yields false.
     */
    private fun copyFile(src: File, dest: File): Boolean {
        try {
            Files.newInputStream(src.toPath()).use { inS ->
                Files.newOutputStream(dest.toPath()).use { outS ->
                    val b = ByteArray(1024)
                    var read = 0
                    while (inS.read(b).also { read = it } > 0) {
                        outS.write(b, 0, read)
                    }
                }
            }
            return true
        } catch (e: IOException) {
            Timber.e(e)
            return false
        }
    }

    /**
     * The lazy group stops at the first "/bundle" after "mozaik3D/", so
     * ".../mozaik3D/cars/red/bundle.zip" yields "cars/red". With several matches the last one
     * wins, and with none the result is empty; Pattern.matcher throws on a null url.
     */
    fun getSubFoldersFor3D(remoteUrl: String?): String {
        val pattern = Pattern.compile("mozaik3D/(.+?)/bundle.*?")
        val matcher = pattern.matcher(remoteUrl)
        var receivedPath = ""
        while (matcher.find()) {
            receivedPath = matcher.group(1)
        }
        return receivedPath
    }

    /**
     * Returns the first non-empty subfolder found among the files' urls, or "" for a null or empty
     * list or no match.
     */
    fun getSubFoldersFor3D(extraFiles: List<ExtraFile>?): String {
        if (extraFiles == null) return ""
        if (extraFiles.isNotEmpty()) {
            for (file in extraFiles) {
                val subfolder = getSubFoldersFor3D(file.url)
                if (subfolder.isNotEmpty()) return subfolder
            }
        }
        return ""
    }

    /**
     * Same first-match search as the ExtraFile overload, run over plain urls.
     */
    fun getSubfolderPathFor3D(urls: List<String>?): String {
        if (urls == null) return ""
        val count = urls.size
        for (i in 0 until count) {
            val subfolder = getSubFoldersFor3D(urls[i])
            if (subfolder.isNotEmpty()) return subfolder
        }
        return ""
    }

    /**
     * Creates book/layers and then book/layers/<layerId>; returns null when the book directory is
     * not found.
     */
    fun getLayersFolder(msCode: String?, layerId: String?): String? {
        val book = getBookPath(msCode) ?: return null
        val layersDir = File(book, "layers")
        if (!layersDir.isDirectory) {
            layersDir.mkdir()
        }
        val currentDir = File(layersDir.path, layerId)
        if (!currentDir.exists()) {
            currentDir.mkdir()
        }
        return currentDir.path
    }

    /**
     * With no book folder, this resolves to the relative path "toc".
     */
    fun getTocPath(msCode: String?): String {
        return File(getBookPath(msCode), "toc").path
    }

    /**
     * Calls mkdir on every read and ignores a false result.
     */
    val qrCodeFolder: File
        get() {
            val fileDir = File(rootPath, "qr")
            fileDir.mkdir()
            return fileDir
        }

    /**
     * Only builds the path; neither the preview folder nor the file is created. For example,
     * position 5 gives preview/preview_5.png.
     */
    fun getPreviewFile(msCode: String?, readingPosition: Int): File {
        val bookPath = getBookPath(msCode)
        val previewFolder = File(bookPath, "preview")
        return File(previewFolder, "preview_" + readingPosition + ".png")
    }

    fun isThumbsDirExists(bookId: String): Boolean {
        val thumbsDir = getThumbsDir(bookId, false)
        return if (thumbsDir == null) false else thumbsDir.exists() && thumbsDir.isDirectory
    }

    /**
     * Removes whichever folder getThumbsDir picks, so an existing external temp folder is deleted
     * in place of the book's thumbs.
     */
    fun deleteThumbs(msCode: String) {
        deleteRecursive(getThumbsDir(msCode, false))
    }

    val classworkDir: File
        get() {
            val catalog = File(rootPath, "classwork")
            catalog.mkdir()
            return catalog
        }

    /**
     * Uses rootDir, which resolves to the same folder as rootPath; mkdirs runs only when the
     * folder is missing, and its result is logged.
     */
    fun getDrawingFolder(userId: Int): File {
        val folder = File(rootDir, "USER_DRAWINGS/$userId")
        if (!folder.exists()) {
            Timber.d("drawing folder created: %s", folder.mkdirs())
        }
        return folder
    }

    fun getClassworkDrawingFolder(userId: Int): File {
        val parent = getDrawingFolder(userId)
        val folder = File(parent, "classwork")
        if (!folder.exists()) {
            Timber.d("drawing folder created: %s", folder.mkdirs())
        }
        return folder
    }

    /**
     * humanReadable selects the "_1" suffix, otherwise "_0"; the file sits under rootPath, not in
     * the log folder.
     */
    fun getLogEndpointsFile(humanReadable: Boolean): File {
        return File(rootPath, "log_endpoints" + (if (humanReadable) "_1" else "_0") + ".log")
    }

    fun getEventLogFileForUser(username: String): File {
        return File(logFolder, "event_logs_$username.log")
    }

    /**
     * Uses DateUtils format 2 instead of the 1 used by the other dated logs, so these names follow
     * a separate date string.
     */
    fun getEventLogFileToParseForUser(username: String): File {
        val currentDate = DateUtils.formatDateToString(2, null)
        return File(logFolder, "event_logs_to_parse_${username}_$currentDate.log")
    }

    fun getServerLogPointForUser(username: String, serverId: String): File {
        val currentDate = DateUtils.formatDateToString(2, null)
        return File(logFolder, "logtoserver_$serverId" + "_" + username + "_" + currentDate + ".log")
    }

    /**
     * STORAGE_TYPE_EXTERNAL is public while STORAGE_TYPE_INTERNAL is private; storageType is only
     * ever compared against the internal value.
     */
    companion object {
        const val STORAGE_TYPE_EXTERNAL = 1
        private const val STORAGE_TYPE_INTERNAL = 0
    }
}
