/*
 * Converts Booklets to and from a JSON object whose only known key is "booklet_list", passing the
 * nested value to the BookletLists adapter from Moshi. The key is required: decoding fails if it
 * is absent or null, and any other keys are skipped.
 */
package eu.weldador.mozabook.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookletsJsonAdapter(moshi: Moshi) : JsonAdapter<Booklets>() {

    private val options: JsonReader.Options = JsonReader.Options.of("booklet_list")
    private val bookletListsAdapter: JsonAdapter<BookletLists> = moshi.adapter<BookletLists>(BookletLists::class.java, emptySet(), "bookletList")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Booklets" + ")"
    }

    override fun fromJson(reader: JsonReader): Booklets? {
        var bookletList: BookletLists? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here throws at once. A repeated key keeps the last value read.
                0 -> bookletList = bookletListsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookletList", "booklet_list", reader)
            }
        }
        reader.endObject()
        // Checked only after the whole object is read, so a missing key is reported at the
        // object's end.
        return Booklets(
            bookletList = bookletList ?: throw Util.missingProperty("bookletList", "booklet_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Booklets?) {
        // Only non-null objects are written; null values need nullSafe() wrapping.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("booklet_list")
        bookletListsAdapter.toJson(writer, value_.bookletList)
        writer.endObject()
    }

}
