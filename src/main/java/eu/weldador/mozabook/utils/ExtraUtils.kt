/*
 * Turns an Extra record into something that opens it: an Intent for one of the app's viewer
 * activities, an m3d URI for 3D content, a system view intent for presentations, or a custom tab
 * for web links. getExtraLauncherIntent and getDownloadedExtraLauncherIntent dispatch on
 * extra.type to the per-type builders below. In several branches of the first,
 * RootUtils.isDeviceRooted picks between remote and local sources; the second uses the downloaded
 * builders for video, image, sound and tool. Most builders read only the first entry of
 * extra.extraFiles and find local content through FileManager.getExtraFolderPath keyed by
 * lexikonId.
 */
package eu.weldador.mozabook.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import eu.weldador.mozabook.R
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.entities.ExtraFile
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.ui.Html5AppActivity
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageGridActivity
import eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity
import eu.weldador.mozabook.ui.extraplayers.image.OnlineImageViewerActivity
import eu.weldador.mozabook.ui.pdfviewer.PdfViewerActivity
import eu.weldador.mozabook.ui.toolplayer.ToolActivity
import eu.weldador.mozabook.ui.webview.WebViewActivity
import java.io.File
import java.io.Serializable
import timber.log.Timber

/**
 * Has no fields. Members work only from their arguments, the FileManager passed in, and the global
 * RootUtils.isDeviceRooted flag, so calls can come in any order.
 */
object ExtraUtils {

    /**
     * Returns null for any type not matched below, so callers must handle a missing launcher. The
     * pdf, video and sound branches force context to be non-null and throw if it is null; the
     * other branches pass a null context straight into the Intent constructor.
     */
    fun getExtraLauncherIntent(
        context: Context?,
        fileManager: FileManager,
        extra: Extra,
        msCode: String?,
        lang: String,
        editorId: Int
    ): Intent? {
        Timber.d("type:${extra.type}, lang: $lang")
        return when (extra.type) {
            "imagegallery", "soundgallery" -> {
                getGalleryIntent(context, extra, msCode)
            }

            "video" -> {
                // RootUtils.isDeviceRooted is passed through as the online argument, so the remote
                // variant is built only on rooted devices.
                getVideoIntent(
                    context,
                    extra,
                    editorId,
                    RootUtils.isDeviceRooted
                )
            }

            "image" -> {
                // Here isDownloaded, not the rooted flag, picks the local or online viewer. The
                // local builder still leaves out its path extra on rooted devices.
                if (extra.isDownloaded) {
                    getDownloadedImageExtraIntent(context, fileManager, extra)
                } else {
                    getOnlineImageExtraIntent(context, extra, editorId)
                }
            }

            "sound" -> {
                getAudioIntent(
                    context,
                    extra,
                    editorId,
                    RootUtils.isDeviceRooted
                )
            }

            "pdf" -> {
                val extraFolder = fileManager.getExtraFolderPath(extra.lexikonId.toString())
                // extraFiles must be non-null and non-empty. A null relPath on the first file
                // makes File point at the extra folder itself.
                val pdfFile = File(extraFolder, extra.extraFiles!![0]?.relPath ?: "")
                PdfViewerActivity.starter(context!!, pdfFile.path, extra.title)
            }

            "html5" -> {
                val intent = Intent(context, Html5AppActivity::class.java)
                intent.putExtra("bid", msCode)
                intent.putExtra("type", extra.type)
                // For example, a folder of /x/42 gives the path /x/42/extra/.
                intent.putExtra("path", fileManager.getExtraFolderPath(extra.lexikonId.toString()) + "/extra/")
                intent
            }
            "tool" -> {
                // A tool whose subtype is kepgaleria opens in the image grid like a gallery. Other
                // tools and games go to ToolActivity with no additional JS parameters.
                if (extra.subtype == "kepgaleria") {
                    getGalleryIntent(context, extra, msCode)
                } else {
                    getToolExtraIntent(context, fileManager, extra, lang, null, editorId)
                }
            }

            "game" -> {
                getToolExtraIntent(context, fileManager, extra, lang, null, editorId)
            }

            else -> null
        }
    }

    /**
     * Same type dispatch as getExtraLauncherIntent, but it takes no editorId. Video and sound
     * always build with online=false, image always uses the local viewer, and tools never switch
     * to the remote base path.
     */
    fun getDownloadedExtraLauncherIntent(
        context: Context?,
        fileManager: FileManager,
        extra: Extra,
        msCode: String?,
        lang: String
    ): Intent? {
        Timber.d("type:${extra.type}, lang: $lang")
        return when (extra.type) {
            "imagegallery", "soundgallery" -> {
                getGalleryIntent(context, extra, msCode)
            }

            "video" -> {
                getDownloadedVideoIntent(context, extra)
            }

            "image" -> {
                getDownloadedImageExtraIntent(context, fileManager, extra)
            }

            "sound" -> {
                getDownloadedAudioIntent(context, extra)
            }

            "pdf" -> {
                val extraFolder = fileManager.getExtraFolderPath(extra.lexikonId.toString())
                val pdfFile = File(extraFolder, extra.extraFiles!![0]?.relPath ?: "")
                PdfViewerActivity.starter(context!!, pdfFile.path, extra.title)
            }

            "html5" -> {
                val intent = Intent(context, Html5AppActivity::class.java)
                intent.putExtra("bid", msCode)
                intent.putExtra("type", extra.type)
                intent.putExtra("path", fileManager.getExtraFolderPath(extra.lexikonId.toString()) + "/extra/")
                intent
            }

            "tool" -> {
                if (extra.subtype == "kepgaleria") {
                    getGalleryIntent(context, extra, msCode)
                } else {
                    getDownloadedToolExtraIntent(context, fileManager, extra, lang, null)
                }
            }

            "game" -> {
                getDownloadedToolExtraIntent(context, fileManager, extra, lang, null)
            }

            else -> null
        }
    }


    /**
     * galleryItems is converted to an array so it travels as one Serializable extra; a null list
     * puts a null extra. lexiconId and isDownloaded are passed so the grid activity gets both from
     * the Extra.
     */
    fun getGalleryIntent(context: Context?, extra: Extra, msCode: String?): Intent {
        val intent = Intent(context, ImageGridActivity::class.java)
        intent.putExtra("bid", msCode)
        intent.putExtra("title", extra.title)
        intent.putExtra("type", extra.type)
        intent.putExtra("items", extra.galleryItems?.toTypedArray() as Serializable?)
        intent.putExtra("lexiconId", extra.lexikonId)
        intent.putExtra("isDownloaded", extra.isDownloaded)
        return intent
    }

    fun getOnlineImageExtraIntent(context: Context?, extra: Extra, editorId: Int): Intent {
        val files = extra.extraFiles
        // Only the first file is used; a null url there turns into the text null in the template
        // below.
        val url = if (files.isNullOrEmpty()) "" else files[0]!!.url
        val intent = Intent(context, OnlineImageViewerActivity::class.java)
        intent.putExtra("title", extra.title)
        // For example, a url of u/a.jpg with editorId 7 and page 12 gives
        // u/a.jpg?editor_id=7&page=12&mobile_demo=1. With no files the value starts with ?.
        intent.putExtra("url", "$url?editor_id=$editorId&page=${extra.page}&mobile_demo=1")
        return intent
    }

    fun getDownloadedImageExtraIntent(
        context: Context?,
        fileManager: FileManager,
        extra: Extra
    ): Intent {
        val files = extra.extraFiles
        // With no files the name is empty, so the path below ends in a bare slash.
        val file = if (files.isNullOrEmpty()) "" else files[0]!!.filename
        val intent = Intent(context, LocalImageViewerActivity::class.java)
        intent.putExtra("title", extra.title)
        // On rooted devices the path extra is omitted entirely, so the viewer receives only the
        // title.
        if (!RootUtils.isDeviceRooted) {
            intent.putExtra("path", fileManager.getExtraFolderPath(extra.lexikonId.toString()) + "/" + file)
        }
        return intent
    }

    /**
     * Requires a non-null context and lexikonId, both forced with !!. The returned intent comes
     * from Activities.Video.start, built from lexikonId, title and the online flag.
     */
    fun getVideoIntent(
        context: Context?,
        extra: Extra,
        editorId: Int,
        online: Boolean
    ): Intent {
        val extraFiles = extra.extraFiles
        val url = when {
            extraFiles.isNullOrEmpty() -> {
                ""
            }

            isMozaVideo(extraFiles) -> {
                findVideoFileUrl(extraFiles, ".json")
            }

            else -> {
                findVideoFileUrl(extraFiles, ".mp4")
            }
        }
        val file = when {
            online -> "$url&editor_id=$editorId&page=${extra.page}&mobile_demo=1"
            else -> {
                var tmpFile = when {
                    extraFiles.isNullOrEmpty() -> {
                        ""
                    }

                    isMozaVideo(extraFiles) -> {
                        findVideoFile(extraFiles, ".json")
                    }

                    else -> {
                        findVideoFile(extraFiles, ".mp4")
                    }
                }
                if (tmpFile.endsWith(".flv")) {
                    tmpFile = ".flv".toRegex().replace(tmpFile, ".mp4")
                }
                tmpFile
            }
        }
        return Activities.Video.start(context!!, extra.lexikonId!!, extra.title, online)
    }

    fun getExtraFolderPath(extra: Extra, fileManager: FileManager): String {
        return "file://${fileManager.getExtraFolderPath(extra.lexikonId.toString())}/"
    }

    /**
     * Local counterpart of getVideoIntent: the intent is always built with online=false, and
     * context and lexikonId must be non-null.
     */
    fun getDownloadedVideoIntent(context: Context?, extra: Extra): Intent {
        val extraFiles = extra.extraFiles
        var file = when {
            extraFiles.isNullOrEmpty() -> {
                ""
            }

            isMozaVideo(extraFiles) -> {
                findVideoFile(extraFiles, ".json")
            }

            else -> {
                findVideoFile(extraFiles, ".mp4")
            }
        }
        if (file.endsWith(".flv")) {
            file = ".flv".toRegex().replace(file, ".mp4")
        }
        return Activities.Video.start(
            context!!,
            extra.lexikonId!!,
            extra.title,
            false
        )
    }

    /**
     * True as soon as any file's url contains mozavideo.json anywhere; an empty list gives false.
     * Every entry and its url must be non-null, or !! throws.
     */
    fun isMozaVideo(extraFiles: List<ExtraFile?>): Boolean {
        for (file in extraFiles) {
            if (file!!.url!!.contains("mozavideo.json")) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the last /-separated segment of the first url that contains fileType anywhere, not
     * only as a suffix. For example, .mp4 matches h/v/clip.mp4 and gives clip.mp4. Returns an
     * empty string when nothing matches.
     */
    fun findVideoFile(extraFiles: List<ExtraFile?>, fileType: String): String {
        for (file in extraFiles) {
            if (file!!.url!!.contains(fileType)) {
                return file.url!!.split("/").last()
            }
        }
        return ""
    }

    /**
     * Same matching and return value as findVideoFile: the last path segment of the first matching
     * url, or an empty string.
     */
    fun findVideoFileUrl(extraFiles: List<ExtraFile?>, fileType: String): String {
        for (file in extraFiles) {
            if (file!!.url!!.contains(fileType)) {
                return file.url!!.split("/").last()
            }
        }
        return ""
    }

    fun getAudioIntent(
        context: Context?,
        extra: Extra,
        editorId: Int,
        online: Boolean
    ): Intent {
        val extraFiles = extra.extraFiles
        // A null url on the first file becomes the text null inside the online path below.
        val url = if (extraFiles.isNullOrEmpty()) "" else extraFiles[0]!!.url
        var file = ""
        if (online) {
            // Parameters are appended with & rather than ?. For example, url u, editorId 7 and
            // page 3 give u&editor_id=7&page=3&mobile_demo=1, and with no files the path starts
            // with &editor_id.
            file = "$url&editor_id=$editorId&page=${extra.page}&mobile_demo=1"
        } else {
            if (!extraFiles.isNullOrEmpty()) {
                // When files exist, the first filename must be non-null or !! throws.
                file = extraFiles[0]!!.filename!!
            }
        }
        // The online flag matches RootUtils.isDeviceRooted when called from getExtraLauncherIntent.
        return Activities.Audio.start(
            context!!,
            extraId = extra.lexikonId!!,
            title = extra.title,
            path = file,
            online = online
        )
    }

    /**
     * Always local: the path is the first file's filename, or empty with no files. context and
     * lexikonId must be non-null.
     */
    fun getDownloadedAudioIntent(context: Context?, extra: Extra): Intent {
        val extraFiles = extra.extraFiles
        val file = if (extraFiles.isNullOrEmpty()) "" else extraFiles[0]!!.filename!!
        return Activities.Audio.start(
            context!!,
            extraId = extra.lexikonId!!,
            title = extra.title,
            path = file,
            online = false
        )
    }

    /**
     * Builds a ToolActivity intent that loads var/mozaTool/<toolType>/index.html under content/
     * and hands the tool its settings as key=value strings in jsParams. On rooted devices basePath
     * and savedFile point at the remote folder instead of the local extra folder.
     */
    fun getToolExtraIntent(
        context: Context?,
        fileManager: FileManager,
        extra: Extra,
        lang: String,
        additionalParams: HashMap<String, String>?,
        editorId: Int
    ): Intent {
        val extraFolder = fileManager.getExtraFolderPath(extra.lexikonId.toString()) + "/"
        var toolType = extra.subtype
        // An empty subtype selects feladatlejatszo, which also receives the upload and check flags
        // below.
        if (toolType.isEmpty()) {
            toolType = "feladatlejatszo"
        }
        val intent = Intent(context, ToolActivity::class.java)
        intent.putExtra("title", extra.title)
        intent.putExtra("toolType", toolType)
        intent.putExtra("environment", "mozaBookAndroid")
        val savedFile: String
        var basePath = extraFolder
        if (RootUtils.isDeviceRooted) {
            // Use the remote path without its last segment as the base folder
            val parts = extra.remotePath!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val builder = StringBuilder()
            // Worked example: remotePath a/b/c/ splits to a, b, c once the trailing empty part is
            // dropped, and the loop keeps all but the last, giving a/b/.
            for (i in 0 until parts.size - 1) {
                builder.append(parts[i])
                builder.append("/")
            }
            // createUrl receives that folder and state.xml, and then the editor_id and page query
            // parameters are appended; with editorId 7 and page 3 the tail is ?editor_id=7&page=3.
            savedFile = UrlUtils.createUrl(builder.toString(), "state.xml") +
                    "?editor_id=$editorId" + "&page=${extra.page}"
            basePath = builder.toString()
        } else {
            savedFile = extraFolder + "state.xml"
        }

        val jsParams = arrayListOf<String>()
        jsParams.add("basePath=${basePath}")
        jsParams.add("savedFile=${savedFile}")
        jsParams.add("lang=${lang}")
        jsParams.add("environment=mozaBookAndroid")

        // Both feladatszerkeszto and feladatlejatszo get enableUpload=0 and enableCheck=1.
        if (toolType == "feladatszerkeszto" || toolType == "feladatlejatszo") {
            jsParams.add("enableUpload=0")
            jsParams.add("enableCheck=1")
        }
        // Caller parameters go last as key=value strings, in HashMap iteration order, which is not
        // defined. Every call shown in this object passes null.
        additionalParams?.mapTo(jsParams) { "${it.key}=${it.value}" }
        // argumentPath is given next to the content/ basePath extra; for example, feladatlejatszo
        // gives var/mozaTool/feladatlejatszo/index.html.
        intent.putExtra("argumentPath", "var/mozaTool/$toolType/index.html")
        intent.putExtra("basePath", "content/")
        intent.putStringArrayListExtra("jsParams", jsParams)
        return intent
    }

    /**
     * Local-only version of getToolExtraIntent. basePath is the extra folder and savedFile is its
     * state.xml whatever the rooted flag says, and no editor or page parameters are added.
     */
    fun getDownloadedToolExtraIntent(
        context: Context?,
        fileManager: FileManager,
        extra: Extra,
        lang: String,
        additionalParams: HashMap<String, String>?
    ): Intent {
        val extraFolder = fileManager.getExtraFolderPath(extra.lexikonId.toString()) + "/"
        // As in getToolExtraIntent, an empty subtype falls back to "feladatlejatszo".
        var toolType = extra.subtype
        if (toolType.isEmpty()) {
            toolType = "feladatlejatszo"
        }
        val savedFile = extraFolder + "state.xml"
        val intent = Intent(context, ToolActivity::class.java)
        intent.putExtra("title", extra.title)
        intent.putExtra("toolType", toolType)
        intent.putExtra("environment", "mozaBookAndroid")

        val jsParams = arrayListOf<String>()
        jsParams.add("basePath=${extraFolder}")
        jsParams.add("savedFile=${savedFile}")
        jsParams.add("lang=${lang}")
        jsParams.add("environment=mozaBookAndroid")
        // Here only feladatlejatszo gets the upload and check flags; feladatszerkeszto gets none.
        if (toolType == "feladatlejatszo") {
            jsParams.add("enableUpload=0")
            jsParams.add("enableCheck=1")
        }
        additionalParams?.mapTo(jsParams) { "${it.key}=${it.value}" }
        intent.putExtra("argumentPath", "var/mozaTool/$toolType/index.html")
        intent.putExtra("basePath", "content/")
        intent.putStringArrayListExtra("jsParams", jsParams)
        return intent
    }

    /**
     * This is the method getting the uri for offline 3D extras
     * Returns the m3d:// scheme uri, or null if the lexikonId is empty
     */
    fun getOffline3DExtraUri(
        fileManager: FileManager,
        lexikonId: String,
        fileName: String,
        lang: String,
        json: String,
        startWithAnimation: Boolean,
        isVrMode: Boolean,
        availableLangs: Boolean,
        moodleSessionId: String
    ): Uri? {
        var returnUri: Uri? = null
        // An empty lexikonId yields null. Otherwise a JSON config is assembled as text and
        // Base64-encoded into the URI fragment.
        if (lexikonId.isNotEmpty()) {
            val modelName = "mozaik3D///"
            val initButtonVrValue =
                if (isVrMode) "\"initButton\": \"Seta\"" else ""
            val startWithAnimationValue: String =
                if (startWithAnimation) "\"age_group\": \"kids\"" else ""
            // Each optional fragment carries its own leading comma so it can follow an earlier
            // member; it is empty when disabled.
            val startWithAnimation =
                if (startWithAnimationValue.isNotEmpty()) ",$startWithAnimationValue" else startWithAnimationValue
            // When availableLangs is true the list is omitted. When it is false, lang de gives
            // ,"available_langs" : [ "de" ,"en"].
            val availableLangsValue: String =
                if (availableLangs) "" else ",\"available_langs\" : [ \"$lang\" ,\"en\"]"
            val initButtonNoVrValue: String =
                if (json.isNotEmpty() && json.startsWith("{") && json.endsWith("}")) {
                    val withoutCurly = json.substring(1, json.length - 1)
                    val split = withoutCurly.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (split.size > 1) "\"initButton\":" + split[1] else ""
                } else ""
            val initButton =
                if (initButtonNoVrValue.isNotEmpty() && initButtonVrValue.isNotEmpty()) ",$initButtonNoVrValue" else initButtonNoVrValue
            val content =
                "file://" + fileManager.getExtraFolderPath(lexikonId) + "/" + fileName + "/"
            val output =
                "{ \"bundleUrl\": \"$content\", \"bookSessionID\": \"$moodleSessionId\", \"globals\": { \"language\": \"" + lang + "\"" +
                        availableLangsValue + ", \"vr\": " + isVrMode + startWithAnimation + ", \"baseUrl\": " + isVrMode + "}, \"locals\": {" + initButtonVrValue + initButton + "}}"
            Timber.d("json params: %s", output)
            val parameterBytes =
                output.toByteArray(Charsets.UTF_8)
            // The UTF-8 bytes are Base64-encoded with the DEFAULT flags and placed after # in the
            // URI.
            val encodedParams =
                Base64.encodeToString(parameterBytes, Base64.DEFAULT)
            val url = "m3d://$modelName/#$encodedParams"
            returnUri = Uri.parse(url)
        }
        return returnUri
    }

    /**
     * Forwards with isVrMode fixed to false and promo passed as availableLangs, so promo true
     * leaves out the available_langs list and false restricts it to lang and en.
     */
    fun getOnline3DExtraUri(
        baseUrl: String,
        lexikonid: String,
        subfolder: String,
        lang: String,
        arguments: String,
        startWithAnimation: Boolean,
        promo: Boolean,
        phpSessionId: String
    ): Uri? {
        return getOnline3DExtraUri(
            baseUrl, lexikonid, subfolder, lang, arguments,
            startWithAnimation, false, promo, phpSessionId
        )
    }

    /**
     * Same JSON assembly as getOffline3DExtraUri, with three differences: bundleUrl is
     * <main2Url>/mozaik3D/<fileName>, the session key is webSessionID, and baseUrl is the quoted
     * server URL rather than a boolean.
     */
    private fun getOnline3DExtraUri(
        main2Url: String,
        lexikonId: String,
        fileName: String,
        lang: String,
        json: String,
        startWithAnimation: Boolean,
        isVrMode: Boolean,
        availableLangs: Boolean,
        phpSessionId: String
    ): Uri? {
        var returnUri: Uri? = null
        if (lexikonId.isNotEmpty()) {
            val initButtonVrValue =
                if (isVrMode) "\"initButton\": \"Seta\"" else ""
            val startWithAnimationValue: String =
                if (startWithAnimation) "\"age_group\": \"kids\"" else ""
            val startWithAnimation =
                if (startWithAnimationValue.isNotEmpty()) ",$startWithAnimationValue" else startWithAnimationValue
            val availableLangsValue: String =
                if (availableLangs) "" else ",\"available_langs\" : [ \"$lang\" ,\"en\"]"
            val initButtonNoVrValue: String =
                if (json.isNotEmpty() && json.startsWith("{") && json.endsWith("}")) {
                    val withoutCurly = json.substring(1, json.length - 1)
                    val split = withoutCurly.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (split.size > 1) "\"initButton\":" + split[1] else ""
                } else ""
            val initButton =
                if (initButtonNoVrValue.isNotEmpty() && initButtonVrValue.isNotEmpty()) ",$initButtonNoVrValue" else initButtonNoVrValue
            val content = "$main2Url/mozaik3D/$fileName"
            val output =
                "{ \"bundleUrl\": \"$content\", \"webSessionID\": \"$phpSessionId\", \"globals\": { \"language\": \"" +
                        lang + "\"" + availableLangsValue +
                        ", \"vr\": " + isVrMode + startWithAnimation + ", \"baseUrl\": \"$main2Url\"}, \"locals\": {" +
                        initButtonVrValue + initButton + "}}"
            Timber.i("json: %s", output)
            val parameterBytes =
                output.toByteArray(Charsets.UTF_8)
            val encodedParams =
                Base64.encodeToString(parameterBytes, Base64.DEFAULT)
            var url = "$content/index.html"
            if (url.startsWith("http://")) {
                url = url.replace("http://", "m3d://")
            } else if (url.startsWith("https://")) {
                url = url.replace("https://", "m3d://")
            }
            val uriString = "$url#$encodedParams"
            Timber.d("String url: %s", Uri.parse(uriString))
            returnUri = Uri.parse(uriString)
        }
        return returnUri
    }

    /**
     * Returns Intent for a presentation.
     *
     * @param fileManager see [FileManager].
     * @param extra see [Extra].
     */
    fun getPresentationIntent(fileManager: FileManager, extra: Extra): Intent {
        // extraFiles must be non-null and non-empty, and its first entry non-null. The file is
        // looked for in the external temp directory under lexikonId, not in the extra folder.
        val extraFile = extra.extraFiles!![0]
        val filename = extraFile!!.filename
        val presentationFile = fileManager.getExternalTempDirectory().toString() +
                "/" + extra.lexikonId + "/" + filename
        // The extension is the text after the last dot, so deck.pptx gives pptx, which is the key
        // into MimeTypes.extMimeTypes. With no dot, lastIndexOf gives -1 and the whole path is
        // taken.
        val extension = presentationFile.substring(presentationFile.lastIndexOf('.') + 1)
        val pdfUri = Uri.fromFile(File(presentationFile))
        Timber.d("presentation uri=%s", pdfUri.toString())
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(pdfUri, MimeTypes.extMimeTypes[extension])
        return intent
    }

    /**
     * When no installed app handles the intent, the ActivityNotFoundException is logged and a
     * localized info dialog is shown instead. Other exceptions propagate to the caller.
     */
    fun startPresentationExtra(context: Context, intent: Intent?) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            DialogUtils.getInfoDialog(
                context,
                Language.getLocalizedString("dialogs.extra.open.no.installed.app")
            ).show()
        }
    }

    /**
     * Tries a custom tab with a dark toolbar, pinned to one browser package. If that package is
     * absent, launchUrl throws ActivityNotFoundException and the URL opens in WebViewActivity as
     * its home_url extra.
     */
    fun openWebLinkExtra(context: Context, url: String?) {
        try {
            val intentBuilder = CustomTabsIntent.Builder()
            intentBuilder.setToolbarColor(
                ContextCompat.getColor(
                    context,
                    R.color.background_dark
                )
            )
            val customTabsIntent = intentBuilder.build()
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("home_url", url)
            context.startActivity(intent)
        }
    }
}
