/*
 * Passes each tool and translation read or write straight to ToolsDao, with no caching or
 * threading of its own. Every call blocks the caller's thread, so ToolsRepository defers several
 * of them inside Single or Maybe factories.
 */
package eu.weldador.mozabook.data.tools

import eu.weldador.mozabook.database.ToolsDao
import eu.weldador.mozabook.database.entities.MbTool
import eu.weldador.mozabook.database.entities.ToolTranslates
import javax.inject.Inject

class LocalToolsDataSource @Inject constructor(
    private val toolsDao: ToolsDao
) {

    fun getTools(): List<MbToolWithTranslate> {
        return toolsDao.getToolsWithTranslate()
    }

    fun getDownloadedAndTools(): List<MbToolWithTranslate> {
        return toolsDao.getDownloadedToolsWithTranslate()
    }

    /**
     * Yields null when ToolsDao finds no tool by this name; ToolsRepository.getToolMaybe turns
     * that null into an empty Maybe.
     */
    fun getTool(toolName: String): MbToolWithTranslate? {
        return toolsDao.getTool(toolName)
    }

    fun insert(tool: MbTool): Long {
        return toolsDao.insertTool(tool)
    }

    fun update(tool: MbTool) {
        toolsDao.updateTool(tool)
    }

    fun delete(toolName: String) {
        toolsDao.deleteTool(toolName)
    }

    fun setToolDownloaded(toolName: String) {
        toolsDao.setToolDownloaded(toolName)
    }

    fun clearDownloadedFlag(toolName: String) {
        toolsDao.clearDownloadedFlag(toolName)
    }

    fun insertTranslates(toolName: String, translatesMap: Map<String, ToolTranslates>) {
        toolsDao.insertTranslates(toolName, translatesMap)
    }

    /**
     * The result is returned as the DAO computes it, without conversion.
     */
    fun getDownloadedToolsSize() : Long {
        return toolsDao.getDownloadedToolsSize()
    }

    fun search(query : String) : List<MbToolWithTranslate> {
        return toolsDao.search(query)
    }
}
