/*
 * Reads and writes MwBookData as a JSON object with one "data" key. It hands the value itself to
 * the MwBook adapter obtained from Moshi.
 */
package eu.weldador.mozabook.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import eu.weldador.mozabook.net.entities.MwBook

class MwBookDataJsonAdapter(moshi: Moshi) : JsonAdapter<MwBookData>() {
  /**
   * Index 0 in these options corresponds to "data", which selectName below relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val mwBookAdapter: JsonAdapter<MwBook> = moshi.adapter<MwBook>(MwBook::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MwBookData").append(')') }

  override fun fromJson(reader: JsonReader): MwBookData? {
    var mwBook_: MwBook? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "data" and -1 for any other key. Unknown keys are skipped, so
      // extra fields never fail the parse. If "data" appears twice, the last value wins.
      when (reader.selectName(options)) {
        0 -> {
            mwBook_ = mwBookAdapter.fromJson(reader)
            // An explicit JSON null under "data" is rejected immediately, because MwBookData.data
            // is non-null.
            if (mwBook_ == null) {
                throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no "data" key appeared at all, mwBook_ is still null and missingProperty is thrown.
    return MwBookData(
        data = mwBook_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MwBookData?) {
    // A null value is refused; writing null needs the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    mwBookAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
