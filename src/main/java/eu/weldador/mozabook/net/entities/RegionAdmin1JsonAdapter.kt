/*
 * Reads and writes RegionAdmin1 as a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against the fixed options table by index and parses the value with one
 * shared String adapter. It holds each value in a local until the object closes, and then all
 * eleven fields must be present or construction throws. toJson writes the same eleven keys in
 * declaration order. The options list and the when indices must stay aligned.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegionAdmin1JsonAdapter(moshi: Moshi) : JsonAdapter<RegionAdmin1>() {
    /**
     * The position of each name here is the index selectName returns, so 0 is admin1Code and 10 is
     * sort_group. Reordering this list without reordering the when branches would put values into
     * the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "admin1Code", "name", "nameINST", "nameSPEC", "nameASCII", "geoID",
        "lang", "sort", "country_code", "admin1", "sort_group"
    )
    /**
     * One non-null String adapter is reused for all eleven fields. The third argument only names a
     * property for Moshi's diagnostics.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "admin1Code")

    override fun toString(): String {
        // 34 is only the builder's initial capacity, and the result is
        // GeneratedJsonAdapter(RegionAdmin1).
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("RegionAdmin1")
            append(')')
        }
    }

    /**
     * An explicit JSON null throws unexpectedNull right at that key, while an absent key throws
     * missingProperty only after the whole object is read. A duplicate key overwrites the earlier
     * value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): RegionAdmin1 {
        // Null in these locals means the key has not been seen yet.
        var admin1Code: String? = null
        var name: String? = null
        var nameInst: String? = null
        var nameSpec: String? = null
        var nameAscii: String? = null
        var geoId: String? = null
        var lang: String? = null
        var sort: String? = null
        var countryCode: String? = null
        var admin1: String? = null
        var sortGroup: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, such as an extra key outside this
            // schema.
            when (reader.selectName(options)) {
                0 -> admin1Code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("admin1Code", "admin1Code", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> nameInst = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameInst", "nameINST", reader)
                3 -> nameSpec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameSpec", "nameSPEC", reader)
                4 -> nameAscii = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameAscii", "nameASCII", reader)
                5 -> geoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoId", "geoID", reader)
                6 -> lang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lang", "lang", reader)
                7 -> sort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
                8 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                9 -> admin1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("admin1", "admin1", reader)
                10 -> sortGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sortGroup",
                    "sort_group",
                    reader
                )
                -1 -> {
                    // Both skips are needed. skipName drops the unknown key and skipValue drops
                    // its whole value, even a nested object or array, so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, so an enclosing adapter continues after this object.
        reader.endObject()
        // Arguments are checked in order. For example, input {"name":"X"} alone fails on
        // admin1Code first, and the error names that field.
        return RegionAdmin1(
            admin1Code = admin1Code ?: throw Util.missingProperty("admin1Code", "admin1Code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            nameInst = nameInst ?: throw Util.missingProperty("nameInst", "nameINST", reader),
            nameSpec = nameSpec ?: throw Util.missingProperty("nameSpec", "nameSPEC", reader),
            nameAscii = nameAscii ?: throw Util.missingProperty("nameAscii", "nameASCII", reader),
            geoId = geoId ?: throw Util.missingProperty("geoId", "geoID", reader),
            lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
            admin1 = admin1 ?: throw Util.missingProperty("admin1", "admin1", reader),
            sortGroup = sortGroup ?: throw Util.missingProperty("sortGroup", "sort_group", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegionAdmin1?) {
        // Null is rejected rather than written as JSON null, so callers that need null output must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys use the same JSON spellings as options, so output read back through fromJson gives
        // an equal data-class instance.
        writer.beginObject()
        writer.name("admin1Code")
        stringAdapter.toJson(writer, value_.admin1Code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("nameINST")
        stringAdapter.toJson(writer, value_.nameInst)
        writer.name("nameSPEC")
        stringAdapter.toJson(writer, value_.nameSpec)
        writer.name("nameASCII")
        stringAdapter.toJson(writer, value_.nameAscii)
        writer.name("geoID")
        stringAdapter.toJson(writer, value_.geoId)
        writer.name("lang")
        stringAdapter.toJson(writer, value_.lang)
        writer.name("sort")
        stringAdapter.toJson(writer, value_.sort)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("admin1")
        stringAdapter.toJson(writer, value_.admin1)
        writer.name("sort_group")
        stringAdapter.toJson(writer, value_.sortGroup)
        writer.endObject()
    }
}
