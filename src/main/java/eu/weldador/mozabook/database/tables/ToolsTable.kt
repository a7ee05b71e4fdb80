/*
 * Describes the tools table of downloadable tool packages, with name, checksum, sizes, category,
 * dimensions, online URL, local file, icon, and download and update flags. ToolTranslatesTable
 * refers to tool_name, and ALL_FIELDS gives a table-prefixed column list for such joins.
 */
package eu.weldador.mozabook.database.tables

object ToolsTable {
    const val TABLE="tools"

    const val ID="id"            //integer primary key
    const val TOOL_NAME="tool_name" //text not null
    const val MD5="md5"          //text not null
    const val SIZE="size"        //integer
    const val PACKAGE_SIZE="package_size" //integer
    const val CATEGORY="category" //text
    const val WIDTH="width"      //integer
    const val HEIGHT="height"   //integer
    const val ONLINE="online"   //integer
    const val ONLINE_URL="online_url" //text
    const val URL="url"         //text
    const val FILE="file"        //text
    const val ICON="icon"        //text
    const val DOWNLOADED="downloaded"    //integer
    const val HAS_UPDATE="has_update"    //integer


    /**
     * Overwrites every row's md5 with a random integer from SQLite's random(), so no row keeps its
     * earlier checksum value.
     */
    const val INVALIDATE_HASHES="UPDATE $TABLE SET $MD5= random();"

    /**
     * lexikon_id is written literally and has no constant. LONG is not an SQLite type name, so the
     * column gets numeric affinity. Both tool_name and md5 must be unique, so two packages with
     * the same checksum cannot both be stored.
     */
    const val CREATE_TABLE="CREATE TABLE $TABLE(" +
        "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
        "lexikon_id LONG DEFAULT 0, "+
        "$TOOL_NAME TEXT UNIQUE NOT NULL," +
        "$MD5 TEXT UNIQUE NOT NULL," +
        "$SIZE INTEGER DEFAULT 0," +
        "$PACKAGE_SIZE INTEGER DEFAULT 0," +
        "$CATEGORY TEXT DEFAULT ''," +
        "$WIDTH INTEGER," +
        "$HEIGHT INTEGER," +
        "$ONLINE INTEGER DEFAULT 0," +
        "$ONLINE_URL TEXT DEFAULT ''," +
        "$URL TEXT, " +
        "$FILE TEXT," +
        "$ICON TEXT, " +
        "$DOWNLOADED INTEGER DEFAULT 0," +
        "$HAS_UPDATE INTEGER DEFAULT 0);"

    /**
     * Aliases each column as tools_<column>, including lexikon_id, so this list can be combined
     * with ToolTranslatesTable.ALL_FIELDS in one join without name clashes.
     */
    const val ALL_FIELDS="$TABLE.$ID as ${TABLE}_$ID,"+
                            "$TABLE.lexikon_id as ${TABLE}_lexikon_id,"+
                            "$TABLE.$TOOL_NAME as ${TABLE}_$TOOL_NAME,"+
                            "$TABLE.$MD5 as ${TABLE}_$MD5,"+
                            "$TABLE.$SIZE as ${TABLE}_$SIZE,"+
                            "$TABLE.$PACKAGE_SIZE as ${TABLE}_$PACKAGE_SIZE,"+
                            "$TABLE.$CATEGORY as ${TABLE}_$CATEGORY,"+
                            "$TABLE.$WIDTH as ${TABLE}_$WIDTH,"+
                            "$TABLE.$HEIGHT as ${TABLE}_$HEIGHT,"+
                            "$TABLE.$ONLINE as ${TABLE}_$ONLINE,"+
                            "$TABLE.$ONLINE_URL as ${TABLE}_$ONLINE_URL,"+
                            "$TABLE.$URL as ${TABLE}_$URL,"+
                            "$TABLE.$FILE as ${TABLE}_$FILE,"+
                            "$TABLE.$ICON as ${TABLE}_$ICON,"+
                            "$TABLE.$DOWNLOADED as ${TABLE}_$DOWNLOADED,"+
                            "$TABLE.$HAS_UPDATE as ${TABLE}_$HAS_UPDATE"

    /**
     * These add columns that CREATE_TABLE already has, so they apply only to older tables; rows
     * present at that point get ''.
     */
    const val ADD_ONLINE_URL_FIELD="ALTER TABLE $TABLE ADD $ONLINE_URL TEXT DEFAULT '';"
    const val ADD_ICON_FIELD="ALTER TABLE $TABLE ADD $ICON TEXT DEFAULT '';"
}
