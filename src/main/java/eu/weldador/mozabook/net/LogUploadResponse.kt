/*
 * Success flag and optional message returned by the zip log upload.
 */
package eu.weldador.mozabook.net

data class LogUploadResponse(val success: Boolean, val message: String = "")
