/*
 * Carries a completion percentage for the tool named by toolId.
 */
package eu.weldador.mozabook.rxbus.events

class ToolProgressEvent(val toolId: String, val percent: Int)
