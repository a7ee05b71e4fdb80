/*
 * Keeps the local tool table in step with the server tool list and answers which tools, games and
 * quizzes are supported. refreshTools fetches the list, and on success updateTools inserts new
 * tools, rewrites changed ones with their translations, and deletes the rows and files of tools
 * the server no longer lists. toolsCache maps names to rows and is written as rows are saved. The
 * supported-name queries read only that map.
 */
package eu.weldador.mozabook.data.tools

import eu.weldador.mozabook.data.preferences.BooleanPreferenceType
import eu.weldador.mozabook.database.entities.MbTool
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.net.ToolProperties
import eu.weldador.mozabook.net.entities.Tool
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class ToolsRepository @Inject constructor(
        private val localToolsDataSource: LocalToolsDataSource,
        private val remoteToolsDataSource: RemoteToolsDataSource,
        private val fileManager: FileManager,
        @Named("force_checked_tool_translates")
        private val isTranslatesForceCheckedPreference: BooleanPreferenceType) {

    /**
     * Written by insertTool, updateTool and the unchanged-tool path, emptied per name on deletion,
     * and reloaded from the database only while empty.
     */
    private var toolsCache : MutableMap<String, MbTool> = HashMap()

    fun getToolsSingle(): Single<List<MbToolWithTranslate>> {
        return Single.fromCallable { getTools() }
    }

    fun getTools(): List<MbToolWithTranslate> {
        return localToolsDataSource.getTools()
    }

    fun getDownloadedTools(): Single<List<MbToolWithTranslate>> {
        return Single.fromCallable {
            localToolsDataSource.getDownloadedAndTools()
        }
    }

    fun getDownloadedToolsSize(): Single<Long> {
        return Single.fromCallable { localToolsDataSource.getDownloadedToolsSize() }
    }

    /**
     * A missing tool makes the callable return null, which Maybe.fromCallable emits as an empty
     * completion rather than an error.
     */
    fun getToolMaybe(toolName: String): Maybe<MbToolWithTranslate> {
        return Maybe.fromCallable { localToolsDataSource.getTool(toolName) }
    }

    fun getTool(toolName: String): MbToolWithTranslate? {
        return localToolsDataSource.getTool(toolName)
    }

    fun refreshTools(): Completable {
        return remoteToolsDataSource
                .toolList()
                .flatMap { toolsState ->
                    if (toolsState.isSuccess) {
                        // Runs synchronously inside flatMap, so the Completable completes only
                        // after the database and files are updated. A state without success skips
                        // the update and still completes normally.
                        updateTools(toolsState.response)
                    }
                    Single.just(toolsState)
                }.ignoreElement()
    }

    fun search(query : String): List<MbToolWithTranslate> {
        return localToolsDataSource.search(query)
    }

    /**
     * Each visited remote name is removed from savedTools first, leaving only tools absent from
     * the server list for deletion at the end. A tool whose properties request fails or throws
     * therefore stays saved.
     */
    private fun updateTools(toolsMap: Map<String, Tool>) {
        val savedTools = localToolsDataSource
                .getTools()
                .associateBy { it.tool.toolName }
                .toMutableMap()
        val remoteTools = toolsMap.values
        // Read once, so the whole pass uses one mode. On the first pass it is false and every
        // saved tool is re-read; it is set true only after the loop.
        val isForceChecked = isTranslatesForceCheckedPreference.get()
        for (remoteTool in remoteTools) {
            try {
                val savedToolWithTranslate = savedTools.remove(remoteTool.name)
                val savedTool = savedToolWithTranslate?.tool
                // tool wasn't changed. No need to reload and save
                // (just force all tools to be checked only once and get actual data)
                if (isForceChecked &&
                        savedTool != null &&
                        (remoteTool.md5 == savedTool.md5) &&
                        (remoteTool.lexikon_id == savedTool.lexikonId)) {
                    // Example: with the flag set and matching md5 and lexikon id, no properties
                    // request is made and the saved row is only cached.
                    toolsCache[savedTool.toolName] = savedTool
                    savedTools.remove(remoteTool.name)
                    continue
                }
                // A blocking network call for each tool that is new, changed, or met during the
                // first forced pass.
                val toolProperties = remoteToolsDataSource
                        .toolProperties(remoteTool.propertiesUrl)
                // skip if request was not successful
                toolProperties ?: continue
                // update tool properties and translates in DB
                when {
                    savedTool == null -> {
                        // tool wasn't saved before
                        val newTool = mapTool(remoteTool, toolProperties)
                        insertTool(newTool)
                        insertTranslates(remoteTool.name, toolProperties)
                    }
                    // With the flag true, a saved tool reaching this branch has a different md5 or
                    // lexikon id. With it false, every saved tool is rewritten once.
                    !isForceChecked || remoteTool.md5 != savedTool.md5 || remoteTool.lexikon_id != savedTool.lexikonId -> {
                        // update only if tool was changed on remote server or forced translation check wasn't performed yet
                        val updatedTool = mapTool(remoteTool, toolProperties)
                        updateTool(savedTool, updatedTool)
                        insertTranslates(remoteTool.name, toolProperties)
                    }
                }
                savedTools.remove(remoteTool.name)
            } catch (e: Exception) {
                // Failures are logged per tool, so one bad tool does not stop the rest of the
                // list.
                Timber.e(e)
            }
        }

        // set forced translate check flag
        if (!isForceChecked) {
            isTranslatesForceCheckedPreference.set(true)
        }

        // delete saved tools which don't exist on remote server anymore
        if (savedTools.isNotEmpty()) {
            for (toolToDelete in savedTools.values) {
                val toolId = toolToDelete.tool.toolName
                // The row, cache entry and on-disk files under getToolPath are all removed for a
                // tool the server no longer lists.
                deleteTool(toolId)
                toolsCache.remove(toolId)
                fileManager.deleteRecursive(fileManager.getToolPath(toolId))
            }
        }
    }

    private fun insertTool(newTool: MbTool) {
        val insertedTool = localToolsDataSource.insert(newTool)
        // insert returns the new row id, so the cached copy carries it instead of the -1 set by
        // mapTool.
        toolsCache[newTool.toolName] = newTool.copy(id = insertedTool)
        Timber.d("tool properties inserted")
    }

    private fun insertTranslates(toolName: String, toolProperties: ToolProperties) {
        localToolsDataSource.insertTranslates(toolName, toolProperties.translatesMap)
    }

    private fun updateTool(savedTool: MbTool, updatedTool: MbTool) {
        // Remote data has no download state, so it is taken from the saved row before that row is
        // overwritten.
        val downloaded = savedTool.isDownloaded
        // keep the saved id and carry the downloaded state into both trailing flags
        val updatedToolToSave = updatedTool.copy(
                savedTool.id,
                updatedTool.lexikonId,
                updatedTool.toolName,
                updatedTool.md5,
                updatedTool.size,
                updatedTool.packageSize,
                updatedTool.category,
                updatedTool.width,
                updatedTool.height,
                updatedTool.isOnline,
                updatedTool.onlineUrl,
                updatedTool.packageUrl,
                updatedTool.file,
                updatedTool.icon,
                downloaded,
                downloaded
        )
        localToolsDataSource.update(updatedToolToSave)
        toolsCache[updatedToolToSave.toolName] = updatedToolToSave
        Timber.d("tool updated")
    }

    private fun mapTool(tool: Tool, toolProperties: ToolProperties): MbTool {
        // Both trailing flags start false; insertTool and updateTool replace the id, and
        // updateTool also restores the flags.
        return MbTool(
                -1L,
                tool.lexikon_id,
                tool.name,
                tool.md5,
                toolProperties.size.toLong(),
                tool.fileSize,
                toolProperties.category,
                toolProperties.width,
                toolProperties.height,
                toolProperties.isOnline,
                toolProperties.url,
                tool.htmlPackUrl,
                toolProperties.file,
                tool.icon,
                false,
                false
        )
    }

    fun clearDownloadedFlag(toolName: String) {
        localToolsDataSource.clearDownloadedFlag(toolName = toolName)
    }

    private fun deleteTool(toolName: String) {
        localToolsDataSource.delete(toolName)
    }

    fun setToolDownloaded(toolName: String) {
        localToolsDataSource.setToolDownloaded(toolName = toolName)
    }

    fun getSupportedTools(): List<String> {
        // Reads the cache, not the database, so the result reflects only rows loaded or written by
        // this instance.
        val toolsCache = getToolsCache()
        return toolsCache.filterValues { it.isTool }.keys.toMutableSet().toList()
    }

    fun getSupportedGames(): List<String> {
        val toolsCache = getToolsCache()
        return toolsCache.filterValues { it.isGame }.keys.toList()
    }

    fun getSupportedQuizzes(): List<String> {
        val toolsCache = getToolsCache()
        return toolsCache.filterValues { it.isQuiz }.keys.toList()
    }

    fun isToolSupported(toolName: String): Boolean {
        // Any name with the mq_ prefix counts as supported even when absent from the cache.
        return getSupportedTools().contains(toolName) || toolName.startsWith("mq_")
    }

    fun isGameSupported(gameName: String): Boolean {
        return getSupportedGames().contains(gameName)
    }

    private fun getToolsCache() : Map<String, MbTool> {
        // An empty database leaves the map empty, so each later call repeats the query.
        if (toolsCache.isEmpty())
            getTools().forEach {  toolsCache[it.tool.toolName] = it.tool }
        return toolsCache
    }
}
