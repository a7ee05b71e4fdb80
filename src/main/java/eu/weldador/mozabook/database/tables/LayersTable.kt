/*
 * Describes the layers table, which holds per-layer metadata such as title, revision, owner,
 * sharing and download state. Rows are keyed by a unique text layer_id that active_layers
 * references.
 */
package eu.weldador.mozabook.database.tables

object LayersTable {
    const val TABLE="layers"

    const val COLUMN_ID="id"
    const val COLUMN_LAYER_ID="layer_id"
    const val COLUMN_TITLE="title"
    const val COLUMN_DESCRIPTION="description"
    const val COLUMN_REVISION="revision"
    const val COLUMN_LATEST_REVISION="latest_revision"
    const val COLUMN_MS_CODE="ms_code"
    const val COLUMN_URL="url"
    const val COLUMN_SIZE="size"
    const val COLUMN_OWNER_ID="owner_id"
    const val COLUMN_OWNER_NAME="owner_name"
    const val COLUMN_INSTITUTE_ID="institute_id"
    const val COLUMN_SHARE_TYPE="share_type"
    const val COLUMN_MODIFIED_TIME="modified_time"
    const val COLUMN_DOWNLOADED="downloaded"
    const val COLUMN_OFFLINE="offline"

    /**
     * Every column has a default, so an insert may set only layer_id. A layer_id that matches one
     * already stored fails the UNIQUE check, and id aliases the SQLite rowid.
     */
    const val CREATE_TABLE="CREATE TABLE $TABLE(" +
        "$COLUMN_ID INTEGER PRIMARY KEY," +
        "$COLUMN_LAYER_ID TEXT DEFAULT '' UNIQUE," +
        "$COLUMN_TITLE TEXT DEFAULT ''," +
        "$COLUMN_DESCRIPTION TEXT DEFAULT ''," +
        "$COLUMN_REVISION INTEGER DEFAULT 0," +
        "$COLUMN_MS_CODE TEXT DEFAULT 0," +
        "$COLUMN_URL TEXT DEFAULT ''," +
        "$COLUMN_SIZE INTEGER DEFAULT 0," +
        "$COLUMN_OWNER_ID INTEGER DEFAULT 0," +
        "$COLUMN_OWNER_NAME TEXT DEFAULT ''," +
        "$COLUMN_INSTITUTE_ID INTEGER DEFAULT 0," +
        "$COLUMN_SHARE_TYPE TEXT DEFAULT ''," +
        "$COLUMN_MODIFIED_TIME TEXT DEFAULT ''," +
        "$COLUMN_DOWNLOADED INTEGER DEFAULT 0," +
        "$COLUMN_OFFLINE INTEGER DEFAULT 0," +
        "$COLUMN_LATEST_REVISION INTEGER DEFAULT 0" +
        ");"

    /**
     * Each ALTER adds one column that CREATE_TABLE already contains, so it can only run on a table
     * made without that column. Existing rows get the default: '' for text and 0 for offline.
     */
    const val ADD_OWNER_NAME_FIELD="ALTER TABLE $TABLE ADD $COLUMN_OWNER_NAME TEXT DEFAULT '';"
    const val ADD_SHARE_TYPE_FIELD="ALTER TABLE $TABLE ADD $COLUMN_SHARE_TYPE TEXT DEFAULT ''"
    const val ADD_MODIFIED_TIME_FIELD="ALTER TABLE $TABLE ADD $COLUMN_MODIFIED_TIME TEXT DEFAULT '';"
    const val ADD_OFFLINE_FIELD="ALTER TABLE $TABLE ADD $COLUMN_OFFLINE INTEGER DEFAULT 0;"
}
