/*
 * Maps rows from three differently shaped queries, and one network ExtraFiles entry, into a plain
 * ExtraFile. Each cursor factory reads only the current row, takes lexikonId, type, url, size and
 * version from that query's own column names, and derives filename with
 * UrlUtils.getFilenameFromUrl. Fields a source does not provide keep their defaults of an empty
 * string or 0.
 */
package eu.weldador.mozabook.database.entities

import android.database.Cursor
import eu.weldador.mozabook.net.entities.ExtraFiles
import eu.weldador.mozabook.utils.UrlUtils

class ExtraFile {
    var lexikonId = ""
    var type = ""
    var url = ""
    var relPath = ""
    var filename = ""
    var size = 0L
    var version = ""
    /**
     * Only fromExtrasTable fills latestVersion; the other factories leave it empty.
     */
    var latestVersion = ""

    companion object {
        /**
         * Reads the lexikonid column for the id and file_mod_date for version.
         */
        fun fromExtraItemsOnlineTable(cursor: Cursor): ExtraFile {
            val extraFile = ExtraFile()

            extraFile.lexikonId =
                cursor.getString(cursor.getColumnIndex("lexikonid"))
            extraFile.type =
                cursor.getString(cursor.getColumnIndex("type"))
            extraFile.url = cursor.getString(
                cursor.getColumnIndex("url")
            )
            extraFile.relPath = cursor.getString(
                cursor.getColumnIndex("rel_path")
            )
            // filename is derived from relPath, not from the download url.
            extraFile.filename = UrlUtils.getFilenameFromUrl(extraFile.relPath)
            extraFile.size = cursor.getLong(
                cursor.getColumnIndex("filesize")
            )
            extraFile.version =
                cursor.getString(cursor.getColumnIndex("file_mod_date"))
            return extraFile
        }

        /**
         * Same mapping as fromExtraItemsOnlineTable except that the id comes from the extra_id
         * column.
         */
        fun fromExtraFilesTable(cursor: Cursor): ExtraFile {
            val extraFile = ExtraFile()
            extraFile.lexikonId =
                cursor.getString(cursor.getColumnIndex("extra_id"))
            extraFile.type =
                cursor.getString(cursor.getColumnIndex("type"))
            extraFile.url = cursor.getString(
                cursor.getColumnIndex("url")
            )
            extraFile.relPath = cursor.getString(
                cursor.getColumnIndex("rel_path")
            )
            extraFile.filename = UrlUtils.getFilenameFromUrl(extraFile.relPath)
            extraFile.size = cursor.getLong(
                cursor.getColumnIndex("filesize")
            )
            extraFile.version =
                cursor.getString(cursor.getColumnIndex("file_mod_date"))
            return extraFile
        }

        /**
         * This query has no rel_path, so relPath stays empty and filename comes from the
         * remote_path url instead; version and latestVersion come from their own columns.
         */
        fun fromExtrasTable(cursor: Cursor): ExtraFile {
            val extraFile = ExtraFile()
            extraFile.lexikonId =
                cursor.getString(cursor.getColumnIndex("lexikon_id"))
            extraFile.type =
                cursor.getString(cursor.getColumnIndex("type"))
            extraFile.url = cursor.getString(
                cursor.getColumnIndex("remote_path")
            )
            extraFile.filename = UrlUtils.getFilenameFromUrl(extraFile.url)
            extraFile.size = cursor.getLong(
                cursor.getColumnIndex("size")
            )
            extraFile.version =
                cursor.getString(cursor.getColumnIndex("version"))
            extraFile.latestVersion =
                cursor.getString(cursor.getColumnIndex("latest_version"))
            return extraFile
        }

        /**
         * Builds from the network entry plus a caller-supplied id; type, version and latestVersion
         * are not set and stay empty.
         */
        fun fromPermissionExtraFile(
            extraFile: ExtraFiles.ExtraFile,
            lexikonId: String
        ): ExtraFile {
            val localExtraFile = ExtraFile()
            localExtraFile.lexikonId = lexikonId
            localExtraFile.url = extraFile.extraUrl
            localExtraFile.relPath = extraFile.relPath
            localExtraFile.filename =
                UrlUtils.getFilenameFromUrl(localExtraFile.relPath)
            localExtraFile.size = extraFile.filesize.toLong()
            return localExtraFile
        }
    }
}
