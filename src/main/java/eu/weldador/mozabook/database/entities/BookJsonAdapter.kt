/*
 * Converts a Book to a JSON object and back, mapping the keys doc_type, doc_code, last_view_page,
 * opened and last_view_time onto its five nullable string properties. fromJson records in a bit
 * mask which keys it saw, then builds the Book through its plain constructor or, if any key was
 * missing, through a reflected constructor that takes the mask so Book's defaults fill the gaps.
 * toJson writes the same keys in the same order.
 */
package eu.weldador.mozabook.database.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookJsonAdapter(moshi: Moshi) : JsonAdapter<Book>() {
    /**
     * The order here fixes the indices selectName returns below: 0 is doc_type, up to 4 for
     * last_view_time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("doc_type", "doc_code", "last_view_page", "opened", "last_view_time")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "docType")

    /**
     * Looked up on the first read that lacks a key, then reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<Book>? = null

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("Book").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Book {
        var docType: String? = null
        var docCode: String? = null
        var lastViewPage: String? = null
        var opened: String? = null
        var lastViewTime: String? = null
        // Starts with every bit set. Each key found clears its own bit, from 0x1 to 0x10, even
        // when its value is null, so an explicit null is kept rather than replaced by a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    docType = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    docCode = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    lastViewPage = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    opened = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    lastViewTime = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in the mask mark absent fields; the synthetic constructor fills in their defaults.
        return if (mask == -32) {
            Book(
                docType = docType,
                docCode = docCode,
                lastViewPage = lastViewPage,
                opened = opened,
                lastViewTime = lastViewTime
            )
        } else {
            // The parameters are the five strings, the int mask and the marker type, matching
            // Book's constructor that applies defaults by mask.
            val localConstructor: Constructor<Book> = this.constructorRef ?:
                Book::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(docType, docCode, lastViewPage, opened, lastViewTime,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Book?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("doc_type")
        this.nullableStringAdapter.toJson(writer, value_.docType)
        writer.name("doc_code")
        this.nullableStringAdapter.toJson(writer, value_.docCode)
        writer.name("last_view_page")
        this.nullableStringAdapter.toJson(writer, value_.lastViewPage)
        writer.name("opened")
        this.nullableStringAdapter.toJson(writer, value_.opened)
        writer.name("last_view_time")
        this.nullableStringAdapter.toJson(writer, value_.lastViewTime)
        writer.endObject()
    }
}
