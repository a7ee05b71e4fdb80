/*
 * Holds the list items, id pairs and selected publication id so the publication list can be shown.
 */
package eu.weldador.mozabook.ui.publications

import android.util.Pair

data class PublicationItemsResult(
    val items: List<PublicationListItem>,
    val publicationIds: List<Pair<String, String>>,
    val selectedPublicationId: String
)
