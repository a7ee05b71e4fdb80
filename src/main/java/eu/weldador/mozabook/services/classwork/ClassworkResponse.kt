/*
 * Models the reply to a classwork command: a fixed ping JSON with command_id 0, no reply at all,
 * or an arbitrary JSON object.
 */
package eu.weldador.mozabook.services.classwork

import org.json.JSONObject

sealed class ClassworkResponse {
    data object Ping : ClassworkResponse() {
        fun json(): JSONObject {
            return JSONObject().apply {
                put("command_id", 0)
                put("command", "ping")
            }
        }
    }

    data object Ignore : ClassworkResponse()

    data class JsonResponse(val json: JSONObject) : ClassworkResponse()
}
