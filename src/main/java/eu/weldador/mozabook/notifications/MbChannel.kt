/*
 * Lists notification channels, each with a system id and visible name.
 */
package eu.weldador.mozabook.notifications

enum class MbChannel(val id: String, val channelName: String) {
    DOWNLOAD("download_server", "Download"),
    HOMEWORK("homework", "Homework")
}
