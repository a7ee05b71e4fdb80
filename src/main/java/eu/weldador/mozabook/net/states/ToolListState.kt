/*
 * Result holder for a tool lookup whose two constructors are private, so SUCCESS and FAIL are the
 * only ways to build one. isSuccess is true exactly when a map was passed in, and a FAIL result
 * keeps the empty map.
 */
package eu.weldador.mozabook.net.states

import eu.weldador.mozabook.net.entities.Tool

class ToolListState {
    var response: Map<String, Tool> = emptyMap()
    val isSuccess: Boolean

    private constructor() {
        isSuccess = false
    }

    private constructor(toolsMap: Map<String, Tool>) {
        isSuccess = true
        response = toolsMap
    }

    companion object {
        fun SUCCESS(toolsMap: Map<String, Tool>): ToolListState {
            return ToolListState(toolsMap)
        }

        fun FAIL(): ToolListState {
            return ToolListState()
        }
    }
}
