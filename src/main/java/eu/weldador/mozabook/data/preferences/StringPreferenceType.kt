/*
 * Contract for one stored String setting, with a separate setWithCommit write next to the plain
 * set.
 */
package eu.weldador.mozabook.data.preferences

interface StringPreferenceType {
    fun set(value: String)
    fun get(): String
    fun isSet(): Boolean
    fun delete()
    fun setWithCommit(value: String)
}
