/*
 * Mutable holder of a tool's properties, each defaulting to zero, empty or false, plus a
 * string-keyed map of ToolTranslates.
 */
package eu.weldador.mozabook.net

import eu.weldador.mozabook.database.entities.ToolTranslates

class ToolProperties {
    var width: Int = 0
    var height: Int = 0
    var size: Int = 0
    var toolName: String = ""
    var category: String = ""
    var packageSize: Int = 0
    var isOnline: Boolean = false
    var url: String = ""
    var file: String = ""

    var translatesMap: Map<String, ToolTranslates> = mapOf()
}
