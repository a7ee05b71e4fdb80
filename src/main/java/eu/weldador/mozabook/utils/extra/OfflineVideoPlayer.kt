/*
 * Launches a downloaded video extra by asking Activities.Video for an offline video intent that
 * points at a file inside the extra's folder. If any of the extra's file URLs contains
 * mozavideo.json, that JSON is opened. Otherwise the first .mp4 or .flv URL supplies the file
 * name.
 */
package eu.weldador.mozabook.utils.extra

import android.content.Context
import android.content.Intent
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.database.entities.ExtraFile
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.ExtraUtils

class OfflineVideoPlayer(val extra: Extra): ExtraPlayer {
    override fun playExtra(context: Context, baseUrl: String, fileManager: FileManager) {
        val intent = getVideoIntent(context, extra, fileManager)
        context.startActivity(intent)
    }

    private fun getVideoIntent(context: Context, extra: Extra, fileManager: FileManager): Intent? {
        var videoFile = ""

        if(!extra.extraFiles.isNullOrEmpty()) {
            videoFile = extra.extraFiles!![0].filename
        }

        // extraFiles must be non-null here, or the !! throws before any intent is built.
        if (isMozaVideo(extra.extraFiles!!)) {
            return Activities.Video.getOfflineVideoIntent(
                context,
                extra.title,
                extra.lexikonId!!,
                ExtraUtils.getExtraFolderPath(extra, fileManager) + "mozavideo.json"
            )
        }

        // Not mozavideo
        return Activities.Video.getOfflineVideoIntent(
            context,
            extra.title,
            extra.lexikonId!!,
            ExtraUtils.getExtraFolderPath(extra, fileManager) + findMp4File(extra.extraFiles!!)
        )
    }

    fun isMozaVideo(extraFiles: List<ExtraFile>): Boolean {
        extraFiles.forEach{
            if (it.url.contains("mozavideo.json")) return true
        }
        return false
    }

    fun findMp4File(extraFiles: List<ExtraFile>): String {
        extraFiles.forEach{
            if (it.url.contains(".mp4") || it.url.contains(".flv")) {
                // The name after the last slash is used, with .flv swapped for .mp4, so
                // ".../clip.flv" gives "clip.mp4". With no match, the empty result leaves the path
                // as the bare folder.
                return it.url.split("/").last().replace(".flv", ".mp4")
            }
        }
        return ""
    }

}
