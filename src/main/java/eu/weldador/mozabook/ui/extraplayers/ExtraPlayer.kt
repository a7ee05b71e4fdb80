/*
 * Builds explicit Intents that open player activities for book extras: an offline tool page, a
 * single local image, an image gallery listed in a state.xml file, and a homework exercise URL.
 * Each method copies its arguments into named extras and then calls startActivity on the given
 * Context. The tool and homework paths also pass a "jsParams" list of "key=value" strings. The
 * gallery path reads state.xml first and starts its activity only when the file exists, parses,
 * and lists at least one picture.
 */
package eu.weldador.mozabook.ui.extraplayers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Xml
import eu.weldador.mozabook.beans.GalleryItem
import eu.weldador.mozabook.ui.extraplayers.gallery.ImageGridActivity
import eu.weldador.mozabook.ui.extraplayers.image.LocalImageViewerActivity
import eu.weldador.mozabook.ui.homework.HomeworkExerciseActivity
import eu.weldador.mozabook.ui.toolplayer.ToolActivity
import eu.weldador.mozabook.ui.toolplayer.ToolParams
import eu.weldador.mozabook.utils.UrlUtils
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.file.Files
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Utility Object for playing Extra elements of the book,
 * in extra activities
 */
object ExtraPlayer {

    /***
     * Start an activity, where the preload HTML files will show
     * @param context The current Context or Activity that is calling
     * @param params Tool Parameters
     */
    fun playOfflineTool(context: Context, params: ToolParams) {
        val type = params.type
        val intent = Intent(context, ToolActivity::class.java)
        intent.putExtra("classwork_id", params.id)
        intent.putExtra("title", params.title)
        intent.putExtra("toolType", type)

        // Fixed entries come first, then any additionalParams in the map's key order.
        val jsParams = ArrayList<String>()

        // mandatory parameters, should be always included
        jsParams.add("basePath=content")
        // TextUtils.isEmpty treats both null and "" as empty, so savedFile is added only when a
        // real state path is present.
        if (!TextUtils.isEmpty(params.statePath)) {
            jsParams.add("savedFile=content/state.xml")
        }
        jsParams.add("lang=${params.lang}")
        jsParams.add("environment=mozaBookAndroid")

        // Only this tool type gets enableUpload=0. Every other type sends no enableUpload entry.
        if (type == "feladatlejatszo") {
            jsParams.add("enableUpload=0")
        }

        // For example, type "x" gives "var/mozaTool/x/index.html".
        intent.putExtra("argumentPath", "var/mozaTool/$type/index.html")

        if (!TextUtils.isEmpty(params.statePath))
            intent.putExtra("basePath", "content/")

        if (params.additionalParams != null) {
            for (key in params.additionalParams!!.keys)
                // A null map value still produces an entry, because the string template renders it
                // as "key=null".
                jsParams.add("$key=${params.additionalParams!![key]}")
        }

        intent.putStringArrayListExtra("jsParams", jsParams)

        if (params.newTask)
            // startActivity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK, so callers
            // outside an Activity should set newTask.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (!TextUtils.isEmpty(params.contentFolderSourcePath))
            intent.putExtra("content_source_path", params.contentFolderSourcePath)

        context.startActivity(intent)
    }

    /***
     * Starts the image player for classwork
     *
     * @param context Current Context or Activity
     * @param id The classwork id
     * @param title Title of the image
     * @param path Path of the image
     * @param newTask Should play in new Task
     */
    fun playImage(context: Context, id: String?, title: String?, path: String?, newTask: Boolean = false) {
        val intent = Intent(context, LocalImageViewerActivity::class.java)
        intent.putExtra("classwork_id", id)
        intent.putExtra("title", title)
        intent.putExtra("path", path)
        intent.putExtra("from_classwork", true)
        if (newTask)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /***
     * Start image grid activity
     */
    fun playImageGallery(context: Context, id: String, argumentPath: String) {
        // An id of "-1" means argumentPath is itself the folder. Otherwise the id names a
        // subfolder: argumentPath "/b" and id "7" read "/b/7/state.xml".
        val path = if (id != "-1") File(argumentPath, id).path else argumentPath
        val folderPrefs = File(path, "state.xml")
        // A missing state.xml returns silently without starting anything.
        if (!folderPrefs.exists())
            return
        val galleryItems = ArrayList<GalleryItem>()
        var inputStream: InputStream? = null
        try {
            inputStream = Files.newInputStream(folderPrefs.toPath())
            val xml = Xml.newPullParser()
            xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            xml.setInput(inputStream, null)
            xml.nextTag()
            // If the root element is not <folder>, require throws XmlPullParserException, which
            // the catch below logs.
            xml.require(XmlPullParser.START_TAG, null, "folder")
            // The folder's path attribute is prefixed with the id unless the id is "-1".
            val filesBasePath = if (id != "-1") {
                UrlUtils.createUrl(id, xml.getAttributeValue(null, "path"))
            } else {
                xml.getAttributeValue(null, "path")
            }

            // Every start tag after the root is inspected, at any nesting depth.
            while (xml.next() != XmlPullParser.END_DOCUMENT) {

                if (xml.eventType != XmlPullParser.START_TAG)
                    continue

                // These reset for each element. An element without an fpict attribute adds no
                // item, and a missing name_hu leaves the title empty.
                var filepath = ""
                var filename = ""
                for (i in 0 until xml.attributeCount) {
                    Timber.d("${xml.getAttributeName(i)}: ${xml.getAttributeValue(i)}")
                    if (xml.getAttributeName(i) == "fpict") {
                        val fpath = xml.getAttributeValue(i)
                        val fileFullPath = UrlUtils.createUrl(filesBasePath, fpath)
                        // The final item path joins argumentPath, the folder's base path and
                        // fpict.
                        filepath = UrlUtils.createUrl(argumentPath, fileFullPath)
                    }
                    if (xml.getAttributeName(i) == "name_hu") {
                        filename = xml.getAttributeValue(i)
                    }
                }

                if (filepath.isNotEmpty())
                    galleryItems.add(GalleryItem(filepath, filename, "image", true))

            }

            // If no element had fpict, no activity is started.
            if (galleryItems.isNotEmpty()) {
                val sendId = if (id == "-1") "" else id
                val intent = Intent(context, ImageGridActivity::class.java)
                intent.putExtra("type", "imagegallery")
                intent.putExtra("from_classwork", true)
                // The array is sent as a Serializable extra under "items".
                intent.putExtra("items", galleryItems.toTypedArray() as Serializable)
                intent.putExtra("classwork_id", sendId)
                context.startActivity(intent)
            }

            inputStream.close()
        } catch (e: XmlPullParserException) {
            Timber.e(e, e.message)
        } catch (e: IOException) {
            Timber.e(e, e.message)
        } finally {
            inputStream?.close()
        }
    }

    /***
     * Starts the homework exercise activity for the given url
     */
    fun playHomework(activity: Activity, title: String?, url: String?) {
        val intent = Intent(activity, HomeworkExerciseActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("environment", "mozaBookAndroid")
        // A null url throws NullPointerException here.
        val builder = Uri.parse(url!!).buildUpon()
        // enableUpload=1 is appended to the URL's existing query.
        builder.appendQueryParameter("enableUpload", "1")
        val uri = builder.build()
        val jsParams = ArrayList<String>()
        // Each distinct query name becomes one entry. getQueryParameter returns the first value
        // for that name.
        for (name in uri.queryParameterNames) {
            jsParams.add("$name=${uri.getQueryParameter(name)}")
        }
        // The full URL, including the added parameter, is passed alongside the split-out jsParams.
        intent.putExtra("argumentUrl", uri.toString())
        intent.putStringArrayListExtra("jsParams", jsParams)
        activity.startActivity(intent)
    }

}
