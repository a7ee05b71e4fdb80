/*
 * Represents one gallery entry, built either from a database cursor row or directly from an image,
 * title and type. The cursor constructor fills the same fields from one of two sets of column
 * names, chosen by the downloaded flag. The second constructor sets fromClasswork and leaves
 * sound, azon, sort, page and singleImg at their defaults.
 */
package eu.weldador.mozabook.beans

import android.database.Cursor
import android.graphics.Bitmap
import java.io.Serializable

class GalleryItem : Serializable {
    var title: String? = null
    var image: String? = null
    var sound: String? = null
    var azon: String? = null
    var type: String? = null
    var sort: Int = 0
    var singleImg: Bitmap? = null
    var page: Int = 0
    var fromClasswork: Boolean = false

    /**
     * When downloaded is true, lexikon_id, image_file_name and sound_file_name are read; otherwise
     * azon, imgfn and soundfn. title, type and sort are shared by both, and page and fromClasswork
     * keep their defaults.
     */
    constructor(cursor: Cursor, downloaded: Boolean) {
        if (downloaded) {
            this.azon = cursor.getString(cursor.getColumnIndex("lexikon_id"))
            this.title = cursor.getString(cursor.getColumnIndex("title"))
            this.image = cursor.getString(cursor.getColumnIndex("image_file_name"))
            this.sound = cursor.getString(cursor.getColumnIndex("sound_file_name"))
            this.type = cursor.getString(cursor.getColumnIndex("type"))
            this.sort = cursor.getInt(cursor.getColumnIndex("sort"))
        } else {
            this.azon = cursor.getString(cursor.getColumnIndex("azon"))
            this.title = cursor.getString(cursor.getColumnIndex("title"))
            this.image = cursor.getString(cursor.getColumnIndex("imgfn"))
            this.sound = cursor.getString(cursor.getColumnIndex("soundfn"))
            this.type = cursor.getString(cursor.getColumnIndex("type"))
            this.sort = cursor.getInt(cursor.getColumnIndex("sort"))
        }
    }

    constructor(image: String?, title: String?, type: String?, fromClasswork: Boolean) {
        this.image = image
        this.title = title
        this.type = type
        this.fromClasswork = fromClasswork
    }

    /**
     * Leaves out azon, sort, page, fromClasswork and the bitmap.
     */
    override fun toString(): String {
        return "GalleryItem [image=$image, sound=$sound, title=$title, type=$type]"
    }
}
