/*
 * Plain holder of two string parameters, each with a default value.
 */
package eu.weldador.mozabook.data.extraparams

data class LocalParams(
    val initButton: String = "",
    val sceneState: String = ""
)
