/*
 * Lists the drawing commands Save, Undo and Clear as enum constants.
 */
package eu.weldador.mozabook.draw

enum class DrawOption() {
    Save,
    Undo,
    Clear
}
