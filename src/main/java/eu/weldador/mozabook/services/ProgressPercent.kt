/*
 * Pairs an id with a percent, where -1 means no progress is known yet.
 */
package eu.weldador.mozabook.services

data class ProgressPercent (
    val id: String,
    val percent:  Short,
) {

    // -1 marks "no progress known yet"
    constructor(lexikonId: String) : this(lexikonId, (-1).toShort())

    /**
     * Computed once at construction; percent 0 is valid, -1 is not.
     */
    val isValid: Boolean = percent != (-1).toShort()

    override fun toString(): String {
        return "ProgressPercent(id='$id', percent=$percent, valid=$isValid)"
    }
}
