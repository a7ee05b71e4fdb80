/*
 * Converts JSON objects with the keys success, error and err_code to and from EmailCheckResponse
 * through Moshi. fromJson streams the object and matches each key against the options table. It
 * reads each value with the boolean or string adapter and clears one bit in a presence mask. When
 * all three keys were seen, the response is built directly. Otherwise a reflective defaults
 * constructor, looked up once and cached in constructorRef, gets the mask so that absent
 * properties take their declared defaults.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailCheckResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmailCheckResponse>() {
    /**
     * Position in this list is what selectName returns, so branches 0, 1 and 2 map to success,
     * error and err_code; reordering it means renumbering the when branches and mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "error", "err_code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "error")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("EmailCheckResponse").append(')') }

    override fun fromJson(reader: JsonReader): EmailCheckResponse {
        var success: Boolean? = false
        var error: String? = null
        var errorCode: String? = null
        // All bits start set, and each key read clears its own bit: success is bit 0, error is bit
        // 1, err_code is bit 2.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a present key throws rather than falling back to a default,
                    // and a repeated key just overwrites the earlier value.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1110.toInt()
                }
                1 -> {
                    error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error",
                        "error", reader)
                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1101.toInt()
                }
                2 -> {
                    errorCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "errorCode", "err_code", reader)
                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1011.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"success":true,"error":"x"} leaves mask ...1111_1100, so bit 2 is still set
        // and the reflective path runs with errorCode null.
        return if (mask == 0b1111_1111_1111_1111_1111_1111_1111_1000.toInt()) {
            EmailCheckResponse(
                success = success!!,
                error = error!!,
                errorCode = errorCode!!
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?:
                    kotlin.run {
                        EmailCheckResponse::class.java.getDeclaredConstructor(Boolean::class.java,
                            String::class.java, String::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
                    }
            constructor.newInstance(success, error, errorCode, mask, null)
        }
    }
    /**
     * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
     * each do the lookup, and they store the same constructor.
     */
    @Volatile
    private var constructorRef : Constructor<EmailCheckResponse>? = null

    override fun toJson(writer: JsonWriter, value_: EmailCheckResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.name("err_code")
        stringAdapter.toJson(writer, value_.errorCode)
        writer.endObject()
    }
}
