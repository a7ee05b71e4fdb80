/*
 * Groups three string constants used as extra type names.
 */
package eu.weldador.mozabook.utils

object ExtraTypes {
    const val TYPE_TOOL_HELPER = "mozabooksugo"
    const val TYPE_TASK_EDITOR = "feladatszerkeszto"
    const val TYPE_TASK_PLAYER = "feladatlejatszo"
}
