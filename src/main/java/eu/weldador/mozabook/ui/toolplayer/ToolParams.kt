/*
 * Bundles what opening a tool needs: id, type, title, optional state path, language, extra options
 * and a new-task flag.
 */
package eu.weldador.mozabook.ui.toolplayer

data class ToolParams(val id: String,
                      val type: String,
                      val title: String,
                      val statePath: String?,
                      val lang: String,
                      val additionalParams: Map<String, String>? = null,
                      val newTask: Boolean = false) {

    var contentFolderSourcePath: String? = null

}
