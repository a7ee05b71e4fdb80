/*
 * Converts Institute objects to and from JSON objects with Moshi, matching the four keys through
 * an index table and reading each value with one of two string adapters, one that rejects null and
 * one that accepts it. fromJson collects values into locals in whatever key order the JSON uses
 * and builds the Institute only after the object closes, so a required key that never appeared is
 * caught at the end. toJson writes all four keys in a fixed order, including null optional ones.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InstituteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Institute>() {

    /**
     * The index of each name here must match the branch numbers in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address", "region")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

    override fun toString(): String = "GeneratedJsonAdapter(Institute)"

    override fun fromJson(reader: JsonReader): Institute {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var address: String? = null
        var region: String? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, which is then skipped.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here; a missing key fails
                    // later with missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    // Both an explicit null and an absent key leave address and region null.
                    address = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    region = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // The name and then its value must both be consumed, or the next
                    // hasNext/selectName would read from the wrong position.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Institute(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address,
            region = region
        )
    }

    override fun toJson(writer: JsonWriter, value: Institute?) {
        // Null input throws; wrapping the adapter with nullSafe() handles nulls before this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value.region)
        writer.endObject()
    }
}
