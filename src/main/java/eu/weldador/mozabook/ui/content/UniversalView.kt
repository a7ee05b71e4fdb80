/*
 * Extends the list view contract with download progress, completion, failure and hide callbacks.
 */
package eu.weldador.mozabook.ui.content

interface UniversalView<T> : BookContentListView<T> {

    fun updateProgress(lexikonId: String?, progress: Short)
    fun hideItems(type: String, showDownloadedOnly: Boolean)
    fun itemDownloaded(lexikonId: String?)
    fun itemDownloadFailed(layerId: String?)
}
