/*
 * Reads and writes tool records and their per-language texts in SQLite through the shared
 * MozaBookDatabase helper. Writes go to the tools table through ContentValues, with booleans
 * stored as 1 or 0, and to tool_translates inside one transaction. Reads run raw SQL that joins
 * both tables on tool_name and filters by the language from Language.instance. Every selected
 * column is aliased with a table prefix, so createToolFromCursor and createToolTranslateFromCursor
 * can rebuild objects from any of these cursors. tool_name links the two tables, and the update,
 * delete and flag methods all match rows on it.
 */
package eu.weldador.mozabook.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.database.entities.MbTool
import eu.weldador.mozabook.database.entities.ToolTranslates
import eu.weldador.mozabook.utils.Language
import timber.log.Timber

/**
 * Holds no state beyond the database helper; each method fetches its own readable or writable
 * database, and every read closes its cursor before returning.
 */
class ToolsDao(private val mozaBookDatabase: MozaBookDatabase) {

    /**
     * Writes every tool column except id, so the row id comes from the table; a conflicting row is
     * deleted and replaced rather than rejected. Returns the new row id, or -1 when the insert
     * fails.
     */
    fun insertTool(tool: MbTool): Long {
        val db = mozaBookDatabase.writableDatabase
        val toolValues = ContentValues().apply {
            put("lexikon_id", tool.lexikonId)
            put("tool_name", tool.toolName)
            put("md5", tool.md5)
            put("size", tool.size)
            put("package_size", tool.packageSize)
            put("category", tool.category)
            put("width", tool.width)
            put("height", tool.height)
            // Booleans are stored as 1 or 0; createToolFromCursor turns them back by comparing
            // with 1, so any other stored value reads as false.
            put("online", if (tool.isOnline) 1 else 0)
            put("online_url", tool.onlineUrl)
            put("url", tool.packageUrl)
            put("file", tool.file)
            put("icon", tool.icon)
            put("downloaded", if (tool.isDownloaded) 1 else 0)
            put("has_update", if (tool.hasUpdate) 1 else 0)
        }
        return db.insertWithOnConflict("tools", null, toolValues, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Writes one row per map entry, all under the same toolName, inside a single transaction so
     * either every translation is stored or none is.
     */
    fun insertTranslates(toolName: String?, translatesMap: Map<String, ToolTranslates>) {
        val db = mozaBookDatabase.writableDatabase
        db.beginTransaction()
        try {
            for ((langKey, translates) in translatesMap) {
                val translatesValues = ContentValues().apply {
                    put("tool_name", toolName)
                    put("lang_key", translates.langKey)
                    put("title", translates.title)
                    put("description", translates.description)
                }
                // Rows are filled from translates.langKey, not from the map key, so the two can
                // differ. CONFLICT_REPLACE deletes a conflicting row and inserts the new one
                // instead of failing.
                db.insertWithOnConflict("tool_translates", "tool_name", translatesValues, SQLiteDatabase.CONFLICT_REPLACE)
            }
            // Marks the transaction to commit; if an exception skips this line, endTransaction in
            // the finally block rolls back every row inserted so far.
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            Timber.e(e, "Error inserting tool translates")
            // Rethrown after logging, so callers still see the failure.
            throw e
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Rows are matched by tool_name rather than id, and the id column is overwritten with tool.id;
     * if no row has this name, nothing is written and no error is raised.
     */
    fun updateTool(tool: MbTool) {
        val db = mozaBookDatabase.writableDatabase
        val toolValues = ContentValues().apply {
            put("id", tool.id)
            put("lexikon_id", tool.lexikonId)
            put("tool_name", tool.toolName)
            put("md5", tool.md5)
            put("size", tool.size)
            put("package_size", tool.packageSize)
            put("category", tool.category)
            put("width", tool.width)
            put("height", tool.height)
            put("online", if (tool.isOnline) 1 else 0)
            put("online_url", tool.onlineUrl)
            put("url", tool.packageUrl)
            put("file", tool.file)
            put("icon", tool.icon)
            put("downloaded", if (tool.isDownloaded) 1 else 0)
            put("has_update", if (tool.hasUpdate) 1 else 0)
        }
        db.update("tools", toolValues, "tool_name=?", arrayOf(tool.toolName))
    }

    /**
     * Returns null when the tool does not exist or has no tool_translates row for the current
     * language, because the inner JOIN drops it; only the first matching row is used.
     */
    fun getTool(toolName: String): MbToolWithTranslate? {
        val db = mozaBookDatabase.readableDatabase
        val query = "SELECT tools.id as tools_id,tools.lexikon_id as tools_lexikon_id,tools.tool_name as tools_tool_name,tools.md5 as tools_md5,tools.size as tools_size,tools.package_size as tools_package_size,tools.category as tools_category,tools.width as tools_width,tools.height as tools_height,tools.online as tools_online,tools.online_url as tools_online_url,tools.url as tools_url,tools.file as tools_file,tools.icon as tools_icon,tools.downloaded as tools_downloaded,tools.has_update as tools_has_update,tool_translates.id as tool_translates_id,tool_translates.tool_name as tool_translates_tool_name,tool_translates.lang_key as tool_translates_lang_key,tool_translates.title as tool_translates_title,tool_translates.description as tool_translates_description FROM tools JOIN tool_translates ON tools.tool_name=tool_translates.tool_name WHERE tools.tool_name=? AND lang_key=?"
        // Language.instance!! throws if the language singleton has not been set up before this
        // call, and the same holds for every translated read below.
        val cursor: Cursor = db.rawQuery(query, arrayOf(toolName, Language.instance!!.currentLanguage))
        var tool: MbToolWithTranslate? = null
        if (cursor.moveToFirst()) {
            val t = createToolFromCursor(cursor)
            val tr = createToolTranslateFromCursor(cursor)
            tool = MbToolWithTranslate(t, tr)
        }
        cursor.close()
        return tool
    }

    /**
     * Reads only the tools columns, with no join and no language filter, so tools without any
     * translation are included; this cursor lacks the tool_translates aliases and so is read only
     * with createToolFromCursor.
     */
    fun getTools(): List<MbTool> {
        val db = mozaBookDatabase.readableDatabase
        val query = "SELECT tools.id as tools_id,tools.lexikon_id as tools_lexikon_id,tools.tool_name as tools_tool_name,tools.md5 as tools_md5,tools.size as tools_size,tools.package_size as tools_package_size,tools.category as tools_category,tools.width as tools_width,tools.height as tools_height,tools.online as tools_online,tools.online_url as tools_online_url,tools.url as tools_url,tools.file as tools_file,tools.icon as tools_icon,tools.downloaded as tools_downloaded,tools.has_update as tools_has_update FROM tools"
        val cursor: Cursor = db.rawQuery(query, null)
        val toolsList = mutableListOf<MbTool>()
        while (cursor.moveToNext()) {
            toolsList.add(createToolFromCursor(cursor))
        }
        cursor.close()
        return toolsList
    }

    fun getToolsWithTranslate(): List<MbToolWithTranslate> {
        val db = mozaBookDatabase.readableDatabase

        // GROUP BY returns one row per tool name even if several translation rows match the
        // language, and the list is sorted by the translated title.
        val query = "SELECT tools.id as tools_id,tools.lexikon_id as tools_lexikon_id,tools.tool_name as tools_tool_name,tools.md5 as tools_md5,tools.size as tools_size,tools.package_size as tools_package_size,tools.category as tools_category,tools.width as tools_width,tools.height as tools_height,tools.online as tools_online,tools.online_url as tools_online_url,tools.url as tools_url,tools.file as tools_file,tools.icon as tools_icon,tools.downloaded as tools_downloaded,tools.has_update as tools_has_update,tool_translates.id as tool_translates_id,tool_translates.tool_name as tool_translates_tool_name,tool_translates.lang_key as tool_translates_lang_key,tool_translates.title as tool_translates_title,tool_translates.description as tool_translates_description FROM tools JOIN tool_translates ON tools.tool_name=tool_translates.tool_name WHERE lang_key=? GROUP BY tools.tool_name ORDER BY tool_translates.title"

        // Logs only the SQL text; the language argument is bound separately and does not appear in
        // the log.
        Timber.d("query: %s", query)
        val cursor: Cursor = db.rawQuery(query, arrayOf(Language.instance!!.currentLanguage))

        val toolsWithTranslateList = mutableListOf<MbToolWithTranslate>()
        while (cursor.moveToNext()) {
            val tool = createToolFromCursor(cursor)
            val translate = createToolTranslateFromCursor(cursor)
            toolsWithTranslateList.add(MbToolWithTranslate(tool, translate))
        }
        cursor.close()
        return toolsWithTranslateList
    }

    /**
     * Same join as getToolsWithTranslate with downloaded = 1 added, so a downloaded tool that
     * lacks a translation in the current language is not returned.
     */
    fun getDownloadedToolsWithTranslate(): List<MbToolWithTranslate> {
        val db = mozaBookDatabase.readableDatabase

        val query = "SELECT tools.id as tools_id,tools.lexikon_id as tools_lexikon_id,tools.tool_name as tools_tool_name,tools.md5 as tools_md5,tools.size as tools_size,tools.package_size as tools_package_size,tools.category as tools_category,tools.width as tools_width,tools.height as tools_height,tools.online as tools_online,tools.online_url as tools_online_url,tools.url as tools_url,tools.file as tools_file,tools.icon as tools_icon,tools.downloaded as tools_downloaded,tools.has_update as tools_has_update,tool_translates.id as tool_translates_id,tool_translates.tool_name as tool_translates_tool_name,tool_translates.lang_key as tool_translates_lang_key,tool_translates.title as tool_translates_title,tool_translates.description as tool_translates_description FROM tools JOIN tool_translates ON tools.tool_name=tool_translates.tool_name WHERE lang_key=? AND downloaded = 1 GROUP BY tools.tool_name ORDER BY tool_translates.title"

        val cursor: Cursor = db.rawQuery(query, arrayOf(Language.instance!!.currentLanguage))

        val toolsWithTranslateList = mutableListOf<MbToolWithTranslate>()
        while (cursor.moveToNext()) {
            val tool = createToolFromCursor(cursor)
            val translate = createToolTranslateFromCursor(cursor)
            toolsWithTranslateList.add(MbToolWithTranslate(tool, translate))
        }
        cursor.close()
        return toolsWithTranslateList
    }

    /**
     * Számolja a letöltött eszközök méretét, kiszűrve a mozabooksugo,
     * feladatszerkeszto és feladatlejatszo eszközöket.
     */
    fun getDownloadedToolsSize(): Long {
        // Example: downloaded tools mozabooksugo sized 500 and two others sized 200 and 300 give a
        // total of 200 + 300 = 500.
        var size = 0L
        // Goes through the translated list, so only downloaded tools that have a translation in
        // the current language are counted.
        val tools = getDownloadedToolsWithTranslate()
        for ((tool, _) in tools) {
            if (tool.toolName != "mozabooksugo" && 
                tool.toolName != "feladatszerkeszto" && 
                tool.toolName != "feladatlejatszo") {
                size += tool.size
            }
        }
        return size
    }

    /**
     * Expects the tools_ column aliases used by every query in this class. A NULL in any text
     * column makes the !! below throw, so every text column of a stored tool must be non-null.
     */
    private fun createToolFromCursor(cursor: Cursor): MbTool {
        val id = cursor.getLong(cursor.getColumnIndex("tools_id"))
        val lexikonId = cursor.getLong(cursor.getColumnIndex("tools_lexikon_id"))
        val toolName = cursor.getString(cursor.getColumnIndex("tools_tool_name"))
        val md5 = cursor.getString(cursor.getColumnIndex("tools_md5"))
        // size and package_size are read with getInt and widened to Long for MbTool.
        val size = cursor.getInt(cursor.getColumnIndex("tools_size"))
        val packageSize = cursor.getInt(cursor.getColumnIndex("tools_package_size"))
        val category = cursor.getString(cursor.getColumnIndex("tools_category"))
        val width = cursor.getInt(cursor.getColumnIndex("tools_width"))
        val height = cursor.getInt(cursor.getColumnIndex("tools_height"))
        val online = cursor.getInt(cursor.getColumnIndex("tools_online")) == 1
        val onlineUrl = cursor.getString(cursor.getColumnIndex("tools_online_url"))
        val url = cursor.getString(cursor.getColumnIndex("tools_url"))
        val file = cursor.getString(cursor.getColumnIndex("tools_file"))
        val icon = cursor.getString(cursor.getColumnIndex("tools_icon"))
        val downloaded = cursor.getInt(cursor.getColumnIndex("tools_downloaded")) == 1
        val hasUpdate = cursor.getInt(cursor.getColumnIndex("tools_has_update")) == 1

        return MbTool(
            id, lexikonId, toolName!!, md5!!, size.toLong(), packageSize.toLong(), category!!, width, height,
            online, onlineUrl!!, url!!, file!!, icon!!, downloaded, hasUpdate
        )
    }

    /**
     * Reads only the aliased lang_key, title and description; the translate row's id and tool_name
     * are selected by the queries but not used here. A NULL in any of the three throws at !!.
     */
    private fun createToolTranslateFromCursor(cursor: Cursor): ToolTranslates {
        val langKey = cursor.getString(cursor.getColumnIndex("tool_translates_lang_key"))
        val title = cursor.getString(cursor.getColumnIndex("tool_translates_title"))
        val description = cursor.getString(cursor.getColumnIndex("tool_translates_description"))

        return ToolTranslates(langKey!!, title!!, description!!)
    }

    /**
     * Deletes from tools only; this method issues no delete on the tool's tool_translates rows.
     */
    fun deleteTool(toolName: String) {
        val db = mozaBookDatabase.writableDatabase
        db.delete("tools", "tool_name=?", arrayOf(toolName))
    }
    
    /**
     * Marks a tool as installed and clears has_update in one update; a name with no matching row
     * changes nothing.
     */
    fun setToolDownloaded(toolName: String) {
        val db = mozaBookDatabase.writableDatabase
        val values = ContentValues(2).apply {
            put("downloaded", 1)
            put("has_update", 0)
        }
        db.update("tools", values, "tool_name=?", arrayOf(toolName))
    }
    
    /**
     * Reseteli a letöltési flageket (downloaded=0, has_update=0).
     * Ez azt jelenti, hogy a tool nem minősül telepítettnek,
     * de a rekord megmarad.
     */
    fun clearDownloadedFlag(toolName: String) {
        // Matches by tool_name like setToolDownloaded; once downloaded is 0, the tool no longer
        // appears in getDownloadedToolsWithTranslate or counts in getDownloadedToolsSize.
        val db = mozaBookDatabase.writableDatabase
        val values = ContentValues(2).apply {
            put("downloaded", 0)
            put("has_update", 0)
        }
        db.update("tools", values, "tool_name=?", arrayOf(toolName))
    }

    /**
     * Finds the text anywhere in the tool name or in the current-language title; % and _ in the
     * input act as LIKE wildcards, and SQLite's LIKE ignores ASCII case by default.
     */
    fun search(query: String): List<MbToolWithTranslate> {
        val db = mozaBookDatabase.readableDatabase

        val sqlQuery = "SELECT tools.id as tools_id,tools.lexikon_id as tools_lexikon_id,tools.tool_name as tools_tool_name,tools.md5 as tools_md5,tools.size as tools_size,tools.package_size as tools_package_size,tools.category as tools_category,tools.width as tools_width,tools.height as tools_height,tools.online as tools_online,tools.online_url as tools_online_url,tools.url as tools_url,tools.file as tools_file,tools.icon as tools_icon,tools.downloaded as tools_downloaded,tools.has_update as tools_has_update,tool_translates.id as tool_translates_id,tool_translates.tool_name as tool_translates_tool_name,tool_translates.lang_key as tool_translates_lang_key,tool_translates.title as tool_translates_title,tool_translates.description as tool_translates_description FROM tools JOIN tool_translates ON tools.tool_name=tool_translates.tool_name WHERE (tools.tool_name LIKE ? OR tool_translates.title LIKE ?) AND lang_key=? GROUP BY tools.tool_name ORDER BY tool_translates.title"
        
        Timber.d("query: %s", sqlQuery)
        // The same pattern is bound twice, once for each LIKE, followed by the language; for the
        // input geo both patterns are %geo%.
        val cursor: Cursor = db.rawQuery(sqlQuery, arrayOf("%$query%", "%$query%", Language.instance!!.currentLanguage))
        
        val toolsWithTranslateList = mutableListOf<MbToolWithTranslate>()
        while (cursor.moveToNext()) {
            val tool = createToolFromCursor(cursor)
            val translate = createToolTranslateFromCursor(cursor)
            toolsWithTranslateList.add(MbToolWithTranslate(tool, translate))
        }
        cursor.close()
        return toolsWithTranslateList
    }
}
