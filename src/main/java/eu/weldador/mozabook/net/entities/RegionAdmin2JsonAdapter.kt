/*
 * Converts RegionAdmin2 objects to and from JSON objects with eleven string fields, using one
 * String adapter taken from the Moshi instance. fromJson matches each key against the options
 * table, skips unknown keys and builds the object only after the whole JSON object is read, so
 * every field must be present and non-null. toJson writes all eleven fields under the same JSON
 * names, so its output can be read back by fromJson.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegionAdmin2JsonAdapter(moshi: Moshi) : JsonAdapter<RegionAdmin2>() {
  /**
   * Order matters: selectName returns the position of the matched key in this list, and the
   * branches 0 to 10 in fromJson rely on it; JSON keys such as nameINST and country_code differ
   * from the property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("admin12Code", "name", "nameINST",
      "nameSPEC", "nameASCII", "geoID", "sort", "country_code", "admin1", "admin2", "sort_group")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "admin12Code")

  /**
   * The capacity 34 is the exact length of the text built here: 21 characters of prefix, 12 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RegionAdmin2").append(')')
    }

  override fun fromJson(reader: JsonReader): RegionAdmin2 {
    var admin12Code: String? = null
    var name: String? = null
    var nameInst: String? = null
    var nameSpec: String? = null
    var nameAscii: String? = null
    var geoId: String? = null
    var sort: String? = null
    var countryCode: String? = null
    var admin1: String? = null
    var admin2: String? = null
    var sortGroup: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key given twice overwrites its earlier value, while an explicit JSON null for any known
      // key throws at once, naming both the property and the JSON key.
      when (reader.selectName(options)) {
        0 -> admin12Code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "admin12Code", "admin12Code", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> nameInst = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameInst",
            "nameINST", reader)
        3 -> nameSpec = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameSpec",
            "nameSPEC", reader)
        4 -> nameAscii = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameAscii",
            "nameASCII", reader)
        5 -> geoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoId", "geoID",
            reader)
        6 -> sort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort",
            reader)
        7 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
            "country_code", reader)
        8 -> admin1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("admin1",
            "admin1", reader)
        9 -> admin2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("admin2",
            "admin2", reader)
        10 -> sortGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortGroup",
            "sort_group", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The skipName above is needed because selectName leaves an unmatched name unconsumed;
          // skipValue then discards the value whatever its type.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local at null, which throws a missing-property error
    // here, after endObject, instead of building a partial object.
    return RegionAdmin2(
        admin12Code = admin12Code ?: throw Util.missingProperty("admin12Code", "admin12Code",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        nameInst = nameInst ?: throw Util.missingProperty("nameInst", "nameINST", reader),
        nameSpec = nameSpec ?: throw Util.missingProperty("nameSpec", "nameSPEC", reader),
        nameAscii = nameAscii ?: throw Util.missingProperty("nameAscii", "nameASCII", reader),
        geoId = geoId ?: throw Util.missingProperty("geoId", "geoID", reader),
        sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
            reader),
        admin1 = admin1 ?: throw Util.missingProperty("admin1", "admin1", reader),
        admin2 = admin2 ?: throw Util.missingProperty("admin2", "admin2", reader),
        sortGroup = sortGroup ?: throw Util.missingProperty("sortGroup", "sort_group", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegionAdmin2?) {
    // Null is refused rather than written as JSON null; callers needing nullable values wrap this
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("admin12Code")
    stringAdapter.toJson(writer, value_.admin12Code)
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
    writer.name("sort")
    stringAdapter.toJson(writer, value_.sort)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("admin1")
    stringAdapter.toJson(writer, value_.admin1)
    writer.name("admin2")
    stringAdapter.toJson(writer, value_.admin2)
    writer.name("sort_group")
    stringAdapter.toJson(writer, value_.sortGroup)
    writer.endObject()
  }
}
