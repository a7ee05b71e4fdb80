/*
 * Lists the causes recorded when a classwork connection ends.
 */
package eu.weldador.mozabook.services.classwork

enum class DisconnectReason {
    Undefined,
    User,
    ServerClosed,
    PingFailed,
    ServiceDestroyed,
    LogOut,
    PingFailedFromTeacher
}
