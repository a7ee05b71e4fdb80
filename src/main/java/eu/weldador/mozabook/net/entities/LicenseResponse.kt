/*
 * Plain holder pairing a message string with a book identifier.
 */
package eu.weldador.mozabook.net.entities

class LicenseResponse(val message: String, val bookId: String)
