/*
 * Lists the states and requests the media library screen can be given: connectivity, loaded tools
 * and paged items, loading and empty markers, a premium alert, and commands to open a tool or play
 * media. Because the class is sealed, a when over these cases can be exhaustive without an else
 * branch.
 */
package eu.weldador.mozabook.ui.medialibrary

import androidx.paging.PagedList
import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.database.entities.Extra
import eu.weldador.mozabook.ui.tools.ToolItem

sealed class MediaLibraryUiState {
    data class NetworkStatus(val connected: Boolean) : MediaLibraryUiState()
    data class ToolsLoaded(val tools: List<ToolItem>) : MediaLibraryUiState()
    data class DataLoaded(val data: PagedList<MLAdapterItem>) : MediaLibraryUiState()
    data class TopLoader(val visible: Boolean) : MediaLibraryUiState()
    /**
     * States without data are data objects, so each is one shared instance with a readable
     * toString.
     */
    data object Loading: MediaLibraryUiState()
    data object LoadFinished: MediaLibraryUiState()
    data object NoResult : MediaLibraryUiState()
    data object PremiumAlert: MediaLibraryUiState()
    data class DisplayToolDownloadWarning(val localizedTool: MbToolWithTranslate): MediaLibraryUiState()
    data class OpenTool(val localizedTool: MbToolWithTranslate): MediaLibraryUiState()
    data class Play3D(val url: String): MediaLibraryUiState()
    data class PlayVideo(val title: String, val url: String, val lexikonId: String): MediaLibraryUiState()
    data class PlayImage(val title: String, val url: String): MediaLibraryUiState()
    data class PlaySound(val title: String, val url: String): MediaLibraryUiState()
    data class PlayMicroCurriculum(val title: String, val url: String): MediaLibraryUiState()
    data class PlayExtraOffline(val extra: Extra): MediaLibraryUiState()
}
