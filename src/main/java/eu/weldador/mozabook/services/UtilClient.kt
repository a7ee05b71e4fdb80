/*
 * Callback contract reporting extra-generation progress percentages and error messages.
 */
package eu.weldador.mozabook.services

interface UtilClient {

    fun onProgressExtraGenerate(percent: Int)
    fun onExtraGenerateError(msg: String)
}
