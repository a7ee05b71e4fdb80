/*
 * Wraps an MbChannel; items report their channel through this type.
 */
package eu.weldador.mozabook.notifications

data class MbNotificationChannel(val channel: MbChannel)
