/*
 * Pairs a title with message text, using generated value equality.
 */
package eu.weldador.mozabook.data.classwork

data class ClassworkMessage(val title: String, val message: String)
