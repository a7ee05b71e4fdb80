/*
 * Reads classpath resources as UTF-8 text and decodes JSON into reified types with the default
 * kotlinx.serialization Json; readJson chains readText and decoding.
 */
package eu.weldador.mozabook.webserver

import kotlinx.serialization.json.Json

object FileUtils {
    fun readText(path: String): String {
        val loader = javaClass.classLoader
        loader?.getResource(path)?.let {
            return String(it.readBytes(), Charsets.UTF_8)
        }
        // A missing resource or a null class loader yields an empty string, which readJson passes
        // on to the decoder.
        return ""
    }

    inline fun <reified T : Any> decode(json: String): T {
        return Json.decodeFromString(json)
    }

    inline fun <reified T : Any> readJson(path: String): T {
        val jsonString = readText(path)
        return Json.decodeFromString(jsonString)
    }
}
