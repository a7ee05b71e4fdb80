/*
 * Implements JsonDataParser by asking the injected Moshi for an adapter of the requested class and
 * parsing the string with it.
 */
package eu.weldador.mozabook.utils.extra

import com.squareup.moshi.Moshi
import javax.inject.Inject

class MbJsonDataParser
@Inject constructor(val moshi: Moshi): JsonDataParser {

    override fun <T> parse(data: String, type: Class<T>): T? {
        val adapter = moshi.adapter(type)
        return adapter.fromJson(data)
    }

}
