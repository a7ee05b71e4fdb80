/*
 * Contract for one stored Int setting: write, read, presence check and removal.
 */
package eu.weldador.mozabook.data.preferences

interface IntPreferenceType {
    fun set(value: Int)
    fun get(): Int
    fun isSet(): Boolean
    fun delete()
}
