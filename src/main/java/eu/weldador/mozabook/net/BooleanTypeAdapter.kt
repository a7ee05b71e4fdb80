package eu.weldador.mozabook.net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a boolean that the server may send as true/false, as a number (0 is false, any other
 * number true) or as a string ("true"/"false", "1"/"0"). Writes a plain JSON boolean.
 */
class BooleanTypeAdapter : TypeAdapter<Boolean>() {

    override fun write(out: JsonWriter, value: Boolean?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }

    override fun read(reader: JsonReader): Boolean? {
        return when (reader.peek()) {
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.NUMBER -> reader.nextDouble() != 0.0
            JsonToken.STRING -> {
                val text = reader.nextString().trim()
                text.equals("true", ignoreCase = true) ||
                    (text.toDoubleOrNull()?.let { it != 0.0 } ?: false)
            }
            else -> throw IllegalStateException("Expected a boolean but was " + reader.peek())
        }
    }
}
