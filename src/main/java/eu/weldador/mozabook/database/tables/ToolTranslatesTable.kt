/*
 * Stores a per-language title and description for each tool, linked to tools by tool_name.
 */
package eu.weldador.mozabook.database.tables

object ToolTranslatesTable {
    const val TABLE="tool_translates"

    const val ID="id"
    const val TOOL_NAME="tool_name"
    const val LANG_KEY="lang_key"
    const val TITLE="title"
    const val DESCRIPTION="description"

    const val CREATE_TABLE="CREATE TABLE $TABLE(" +
            "$ID INTEGER PRIMARY KEY AUTOINCREMENT," +
            "$TOOL_NAME TEXT NOT NULL," +
            "$LANG_KEY TEXT NOT NULL," +
            "$TITLE TEXT," +
            "$DESCRIPTION TEXT, " +
            "FOREIGN KEY ($TOOL_NAME) REFERENCES ${ToolsTable.TABLE}(${ToolsTable.TOOL_NAME}));"

    /**
     * Allows one translation per tool and language: inserting the same tool_name and lang_key pair
     * twice fails.
     */
    const val CREATE_INDEX_ON_TOOL_TRANSLATES_TOOL_NAME="CREATE UNIQUE INDEX tool_translate_tool_name_lang_index ON $TABLE($TOOL_NAME, $LANG_KEY)"

    /**
     * Prefixes every column alias with the table name, so id becomes tool_translates_id. A join
     * with tools, which also has id and tool_name, then yields distinct result columns.
     */
    const val ALL_FIELDS="$TABLE.$ID as ${TABLE}_$ID,"+
                    "$TABLE.$TOOL_NAME as ${TABLE}_$TOOL_NAME,"+
                    "$TABLE.$LANG_KEY as ${TABLE}_$LANG_KEY,"+
                    "$TABLE.$TITLE as ${TABLE}_$TITLE,"+
                    "$TABLE.$DESCRIPTION as ${TABLE}_$DESCRIPTION"
}
