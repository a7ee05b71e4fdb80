/*
 * Performs a single GET request to a fixed base URL plus the given API path on a background
 * thread. It logs either the trimmed response body or the error message, and nothing is returned
 * to the caller.
 */
package eu.weldador.mozabook.utils

import android.util.Log

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class ApiCaller {
    val BASE_URL = "https://dev-server.example/"
    val LOGTAG = "RemoteApi"

    fun getResponse(api: String) {
        // Each call starts a new thread, because Android does not allow network access on the main
        // thread. Results only reach the log.
        Thread {
            val connection = URL(BASE_URL + api).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"

            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Accept", "application/json")

            connection.connectTimeout = 10000
            connection.readTimeout = 10000

            connection.doInput = true


            try {
                connection.connect()
                InputStreamReader(connection.inputStream).use { inReader ->
                    StringBuilder().let { response ->
                        BufferedReader(inReader).forEachLine {
                            response.append(it.trim())
                        }
                        Log.d(LOGTAG, "Success $response")
                    }
                }
            } catch (e: Exception) {
                Log.d(LOGTAG, "Error ${e.message}")
            }
            connection.disconnect()
        }.start()
    }

}
