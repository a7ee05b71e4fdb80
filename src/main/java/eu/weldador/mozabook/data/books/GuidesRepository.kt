package eu.weldador.mozabook.data.books

import eu.weldador.mozabook.database.MozaBookDao
import javax.inject.Inject

/**
 * Passes the guides query straight through to MozaBookDao.
 */
class GuidesRepository @Inject constructor(
    private val dao: MozaBookDao
) {

    fun guidesBook() =dao.getGuides()
}
