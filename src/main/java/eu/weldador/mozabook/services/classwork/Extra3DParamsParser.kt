/*
 * Serializes Extra3DParams to a JSON string, starting from additionalParams when it is non-null.
 * bundleUrl, bookSessionId and serverPort are put last, overwriting any keys with the same names.
 */
package eu.weldador.mozabook.services.classwork

import eu.weldador.mozabook.data.extraparams.Extra3DParams
import org.json.JSONObject

class Extra3DParamsParser {

    fun toJson(params: Extra3DParams): String {
        val jsonObj = if (params.additionalParams != null) {
            JSONObject(params.additionalParams)
        } else {
            JSONObject()
        }
        jsonObj.put("bundleUrl", params.bundleUrl)
        jsonObj.put("bookSessionId", params.bookSessionId)
        jsonObj.put("serverPort", params.serverPort)
        return jsonObj.toString()
    }
}
