/*
 * Mutable holder for a book with its license and download data, a type string and Extra entries,
 * defaulting to null and empty.
 */
package eu.weldador.mozabook.database.entities

import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData

class MbBookExtras {
    var book: MbBookWithLicenseAndDownloadData? = null
    /// Entity Type
    var type: String? = null
    var extras: List<Extra> = emptyList()

    /**
     * Leaves book out of the text, printing only type and extras.
     */
    override fun toString(): String {
        return "MbBookExtras{" +
                "type='" + type + '\'' +
                ", extras=" + extras +
                '}'
    }
}
