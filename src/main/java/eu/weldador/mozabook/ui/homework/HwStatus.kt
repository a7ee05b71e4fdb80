/*
 * Maps each homework status to its lowercase string, e.g. IN_PROGRESS to "inprogress".
 */
package eu.weldador.mozabook.ui.homework

enum class HwStatus(val status: String) {
    NEW("new"),
    NOT_STARTED("notstarted"),
    IN_PROGRESS("inprogress"),
    CLOSED("closed"),
    EXPIRED("expired")
}
