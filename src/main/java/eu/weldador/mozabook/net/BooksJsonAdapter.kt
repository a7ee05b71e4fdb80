/*
 * Converts a JSON object holding a "books" array to and from a Books value, passing the array to
 * Moshi's adapter for List<MwBook>. Reading walks every name in the object, keeps only "books" and
 * skips the rest, then fails if "books" was absent or null. Writing emits exactly that one field.
 */
package eu.weldador.mozabook.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import eu.weldador.mozabook.net.entities.MwBook

internal class BooksJsonAdapter(moshi: Moshi) : JsonAdapter<Books>() {
  private val options: JsonReader.Options = JsonReader.Options.of("books")

  private val listOfMwBookAdapter: JsonAdapter<List<MwBook>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MwBook::class.java),
      emptySet(), "books")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Books").append(')') } 

  override fun fromJson(reader: JsonReader): Books {
    var books: List<MwBook>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "books" and -1 for any other name; skipping both the name and its
      // value keeps the reader aligned on the next key.
      when (reader.selectName(options)) {
        // A JSON null here throws instead of being stored. If "books" appears twice, the last one
        // wins.
        0 -> books = listOfMwBookAdapter.fromJson(reader) ?: throw Util.unexpectedNull("books",
            "books", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "books" key, such as {}, reaches this point with books still null and
    // throws missingProperty.
    return Books(
        books = books ?: throw Util.missingProperty("books", "books", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Books?) {
    // Null values are rejected; callers wanting nulls written must use the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("books")
    listOfMwBookAdapter.toJson(writer, value_.books)
    writer.endObject()
  }
}
