/*
 * Converts JoinInstituteResponse to and from JSON with Moshi, reading "success" and "error" into
 * locals and using a bitmask to record whether "error" was present. When it was, the data class
 * constructor is called directly; when it wasn't, a reflected synthetic constructor receives the
 * mask so Kotlin applies the default empty list. A missing or null "success" fails in both paths.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JoinInstituteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JoinInstituteResponse>() {

    /**
     * Index 0 is "success" and index 1 is "error", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "error")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<JoinInstituteResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JoinInstituteResponse)"

    override fun fromJson(reader: JsonReader): JoinInstituteResponse {
        reader.beginObject()
        var success: Boolean? = null
        var error: List<String>? = null
        // Bit 1 is cleared once "error" is read; a set bit makes the synthetic constructor use the default value
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }
                1 -> {
                    error = listOfStringAdapter.fromJson(reader)
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                    // Clearing bit 1 turns -1 (0xffffffff) into 0xfffffffd, marking that "error"
                    // was supplied and needs no default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffd only when "error" was read, so error is non-null and the cast
        // holds.
        if (mask0 == 0xfffffffd.toInt()) {
            return JoinInstituteResponse(
                success = success ?: throw Util.missingProperty("success", "success", reader),
                error = error as List<String>
            )
        } else {
            // This branch runs when "error" was absent; the synthetic constructor takes the
            // parameters plus the mask and a marker parameter.
            val localConstructor = constructorRef ?: JoinInstituteResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }
            // The trailing null fills the marker parameter; with bit 1 set, error is replaced by
            // emptyList().
            return localConstructor.newInstance(
                success ?: throw Util.missingProperty("success", "success", reader),
                error,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JoinInstituteResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("error")
        listOfStringAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
