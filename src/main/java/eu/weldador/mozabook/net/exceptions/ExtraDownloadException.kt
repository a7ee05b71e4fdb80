/*
 * Exception for a failed extra download, built only through the public constructor.
 */
package eu.weldador.mozabook.net.exceptions

import java.util.Locale

class ExtraDownloadException private constructor(message: String) : Exception(message) {

    /**
     * Locale.ENGLISH keeps the formatted status digits independent of device locale.
     */
    constructor(lexikonId: String, url: String, statusCode: Int) :
            this(String.format(Locale.ENGLISH, "Az extra letöltése nem sikerült! Lexikon id: %s, url: %s, status: %d", lexikonId, url, statusCode))

}
