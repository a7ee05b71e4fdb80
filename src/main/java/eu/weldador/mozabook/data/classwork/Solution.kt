/*
 * Pairs a classwork id with its state, held as an XML string.
 */
package eu.weldador.mozabook.data.classwork

data class Solution(
    val classworkId: String,
    val stateXml: String
)
