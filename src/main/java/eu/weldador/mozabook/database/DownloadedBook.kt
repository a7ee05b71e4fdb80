/*
 * Holds one downloaded_books row: book code, online flag, release date and package version.
 */
package eu.weldador.mozabook.database

class DownloadedBook {

    companion object {
        /**
         * A sentinel with id -1 and packageVersion -1, shared as one instance.
         */
        val INVALID_DATA = DownloadedBook(-1L, "", false, "", -1)
    }

    var id: Long = 0
    val msCode: String
    val isOnline: Boolean
    val releaseDate: String
    val packageVersion: Int

    /**
     * Leaves id at 0; only the five-argument constructor sets it.
     */
    constructor(msCode: String, online: Boolean, releaseDate: String, packageVersion: Int) {
        this.msCode = msCode
        this.isOnline = online
        this.releaseDate = releaseDate
        this.packageVersion = packageVersion
    }

    constructor(id: Long, msCode: String, online: Boolean, releaseDate: String, packageVersion: Int) {
        this.id = id
        this.msCode = msCode
        this.isOnline = online
        this.releaseDate = releaseDate
        this.packageVersion = packageVersion
    }
}
