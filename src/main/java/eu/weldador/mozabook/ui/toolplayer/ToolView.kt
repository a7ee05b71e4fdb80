package eu.weldador.mozabook.ui.toolplayer

import eu.weldador.mozabook.data.tools.MbToolWithTranslate
import eu.weldador.mozabook.rxbus.events.ProgressEvent

/**
 * Callbacks through which ToolPresenter drives a tool player screen: showing a loaded tool, asking
 * for a download, reporting progress or download errors, and starting the tool.
 */
interface ToolView {

    fun toolLoaded(toolWithTranslate: MbToolWithTranslate)

    fun handleProgressEvent(progressEvent: ProgressEvent)

    fun displayDownloadError(throwable: Throwable)

    fun downloadTool(toolWithTranslate: MbToolWithTranslate)

    fun startOnlineTool(toolWithTranslate: MbToolWithTranslate)

    fun startTool()
}
