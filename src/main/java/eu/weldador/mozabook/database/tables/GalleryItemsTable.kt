/*
 * Gives the SQL for gallery items, each tied to a lexikon id with image and sound file names, a
 * type, a title and a sort number.
 */
package eu.weldador.mozabook.database.tables

object GalleryItemsTable {
    const val TABLE = "GALLERY_ITEMS"
    const val _ID = "_id"
    const val LEXIKON_ID = "lexikon_id"
    const val IMAGE_FILE_NAME = "image_file_name"
    const val SOUND_FILE_NAME = "sound_file_name"
    const val TYPE = "type"
    const val TITLE = "title"
    const val SORT = "sort"

    const val CREATE_TABLE = "CREATE TABLE $TABLE" +
            "($_ID INTEGER PRIMARY KEY," +
            "$LEXIKON_ID INTEGER DEFAULT 0," +
            "$IMAGE_FILE_NAME TEXT DEFAULT ''," +
            "$SOUND_FILE_NAME TEXT DEFAULT ''," +
            "$TYPE TEXT DEFAULT ''," +
            "$TITLE TEXT DEFAULT ''," +
            " $SORT INTEGER DEFAULT 0 );"

    /**
     * Rejects a second row with the same lexikon id and image name. Because the image name
     * defaults to '', two image-less items of lexikon 5 collide.
     */
    const val CREATE_UNIQUE_INDEX =
            "CREATE UNIQUE INDEX unique_lexikon_id_and_name " +
            "on $TABLE($LEXIKON_ID, $IMAGE_FILE_NAME);"
}
