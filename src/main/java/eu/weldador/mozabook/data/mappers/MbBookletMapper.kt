/*
 * Turns a booklet's relative thumbnail path into a full URL through ApiHelper and leaves it as it
 * is when it already begins with "http".
 */
package eu.weldador.mozabook.data.mappers

import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.net.ApiHelper
import javax.inject.Inject

class MbBookletMapper @Inject constructor(private val apiHelper: ApiHelper) {

    operator fun invoke(booklet: MbBooklet): MbBooklet {
        return booklet.mapThumbUrls()
    }

    private fun MbBooklet.mapThumbUrls(): MbBooklet {
        // Both "http" and "https" addresses pass this prefix test, so they are returned unchanged.
        return if (!thumbUrl.startsWith("http"))
            copy(thumbUrl = apiHelper.createUrl(thumbUrl))
        else
            this
    }
}
