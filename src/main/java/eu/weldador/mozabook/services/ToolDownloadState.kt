/*
 * Lists the outcomes a tool download can report: ignored, failed, finished with an optional launch
 * intent, stopped, or errored with a message.
 */
package eu.weldador.mozabook.services

import android.content.Intent

import eu.weldador.mozabook.data.tools.MbToolWithTranslate

sealed class ToolDownloadState {
    data object Ignore : ToolDownloadState()
    data class DownloadFailed(val localizedTool: MbToolWithTranslate) : ToolDownloadState()
    /**
     * starterIntent is nullable, so a finished download may carry nothing to launch.
     */
    data class Downloaded(val localizedTool: MbToolWithTranslate, val starterIntent: Intent?) :
        ToolDownloadState()

    data class DownloadStopped(val toolName: String) : ToolDownloadState()
    data class Error(val toolName: String, val message: String) : ToolDownloadState()
}
