/*
 * Sealed base for notification payloads, each carrying a string id.
 */
package eu.weldador.mozabook.notifications

sealed class NotificationData {
    abstract val id: String
}
