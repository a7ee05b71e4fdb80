/*
 * Three callbacks, for start, error and end, each receiving a result string.
 */
package eu.weldador.mozabook.utils

interface ZipListener {
    fun onStart(result: String)
    fun onError(result: String)
    fun onEnd(result: String)
}
