/*
 * Callbacks for a screen that lists items of type T, with toggles for an empty-list message and a
 * loader.
 */
package eu.weldador.mozabook.ui.content

interface BookContentListView<in T> {

    fun displayItems(items: List<T>)

    fun displayEmptyListMessage()

    fun hideEmptyListMessage()

    fun displayLoader()

    fun hideLoader()

}
