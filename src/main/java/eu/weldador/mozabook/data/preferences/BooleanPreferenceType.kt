/*
 * Contract for one stored Boolean setting: write, read, presence check and removal.
 */
package eu.weldador.mozabook.data.preferences

interface BooleanPreferenceType {
    fun set(value: Boolean)
    fun get(): Boolean
    fun isSet(): Boolean
    fun delete()
}
