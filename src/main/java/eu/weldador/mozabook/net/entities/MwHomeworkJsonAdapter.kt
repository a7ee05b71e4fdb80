/*
 * Converts MwHomework to and from a JSON object with two arrays of Homework, "active" and
 * "expired", handing each array to a single list adapter taken from the Moshi instance at
 * construction. fromJson gathers the keys into local variables in any order and builds the object
 * only after the closing brace; toJson writes both keys, active first.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import eu.weldador.mozabook.data.models.Homework

class MwHomeworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MwHomework>() {
    /**
     * selectName returns a name's index here, 0 for active and 1 for expired, so this order must
     * match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "expired")

    /**
     * One adapter serves both keys, as both hold lists of Homework.
     */
    private val listOfHomeworkAdapter: JsonAdapter<List<Homework>> = moshi.adapter(Types.newParameterizedType(List::class.java, Homework::class.java),
            emptySet(), "active")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MwHomework").append(')')
    }

    /**
     * Both keys are required: a missing key or an explicit null throws, while an empty array
     * yields an empty list. Unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): MwHomework {
        var active: List<Homework>? = null
        var expired: List<Homework>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key given twice keeps its last value.
                0 -> active = this.listOfHomeworkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                1 -> expired = this.listOfHomeworkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expired", "expired", reader)
            }
        }
        reader.endObject()
        // Example: {"active": []} ends without expired, so this throws even though active was
        // read.
        return MwHomework(
                active = active ?: throw Util.missingProperty("active", "active", reader),
                expired = expired ?: throw Util.missingProperty("expired", "expired", reader)
        )
    }

    /**
     * A null value throws, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MwHomework?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        this.listOfHomeworkAdapter.toJson(writer, value_.active)
        writer.name("expired")
        this.listOfHomeworkAdapter.toJson(writer, value_.expired)
        writer.endObject()
    }
}
