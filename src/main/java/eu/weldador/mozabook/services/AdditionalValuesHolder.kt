package eu.weldador.mozabook.services

/**
 * Values a DownloadFileTask shares with its listeners (UtilClientImpl, ZipListenerImpl): the id of
 * the book being downloaded, set when the task is built.
 */
class AdditionalValuesHolder {
    var id: String? = null
}
