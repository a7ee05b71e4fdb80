/*
 * Holds one demo page entry that Gson fills from JSON, using the SerializedName keys and the plain
 * field name for page.
 */
package eu.weldador.mozabook.data.demoqrpages

import com.google.gson.annotations.SerializedName

class ExtraPage(
    @SerializedName("bid") val msCode: String,
    @SerializedName("qr_code_taglist") val qrCodeList: String,
    @SerializedName("editor_id") val editorId: String,
    val page: String,
    @SerializedName("lexikonid") val lexikonId: String
)
