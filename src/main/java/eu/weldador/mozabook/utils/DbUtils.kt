package eu.weldador.mozabook.utils

/**
 * Helpers for building SQL text.
 */
object DbUtils {

    /** "?,?,?" with [count] placeholders, for an IN (...) list; empty for a count below 1. */
    @JvmStatic
    fun makePlaceholders(count: Int): String =
        if (count < 1) "" else List(count) { "?" }.joinToString(",")

    /**
     * Each value as an SQL string literal ('value', with inner apostrophes doubled), joined by
     * [separator].
     */
    @JvmStatic
    fun joinToStringWithApostrophes(values: Collection<String>, separator: String): String =
        values.joinToString(separator) { "'" + it.replace("'", "''") + "'" }
}
