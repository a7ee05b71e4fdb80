/*
 * Enum with two constants, CLASSWORK and QR, and no fields or behavior.
 */
package eu.weldador.mozabook.utils

enum class CommandSource {
    CLASSWORK, QR
}
