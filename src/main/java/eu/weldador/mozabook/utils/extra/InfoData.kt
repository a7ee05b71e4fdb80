package eu.weldador.mozabook.utils.extra

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A 3D scene's info file: the Unity editor version it was made with.
 */
@JsonClass(generateAdapter = true)
data class InfoData(
    @Json(name = "unityEditorVersion") val version: String
)
