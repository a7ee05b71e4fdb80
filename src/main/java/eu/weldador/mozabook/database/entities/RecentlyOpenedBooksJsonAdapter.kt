/*
 * Moshi adapter that reads and writes RecentlyOpenedBooks as a JSON object whose one known field,
 * doc_json, is a Book list handled by a list adapter from the given Moshi. fromJson scans names,
 * skips unknown ones, and fails when doc_json is null or absent. toJson rejects a null value and
 * writes only that field.
 */
package eu.weldador.mozabook.database.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecentlyOpenedBooksJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecentlyOpenedBooks>() {
  /**
   * selectName returns 0 for doc_json and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("doc_json")

  private val mutableListOfBookAdapter: JsonAdapter<List<Book>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Book::class.java), emptySet(),
      "doc_json")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RecentlyOpenedBooks").append(')')
  }

  override fun fromJson(reader: JsonReader): RecentlyOpenedBooks {
    var doc_json: List<Book>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated doc_json key overwrites the earlier value, so the last one wins.
        0 -> doc_json = mutableListOfBookAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doc_json", "doc_json",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object has been read.
    return RecentlyOpenedBooks(
        doc_json = doc_json ?: throw Util.missingProperty("doc_json", "doc_json", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecentlyOpenedBooks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("doc_json")
    mutableListOfBookAdapter.toJson(writer, value_.doc_json)
    writer.endObject()
  }
}
