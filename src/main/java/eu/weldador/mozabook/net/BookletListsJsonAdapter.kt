/*
 * Reads and writes BookletLists as a JSON object with "private" and "institute" arrays, passing
 * each array to one shared List<MbBooklet> adapter. fromJson records in a bit mask which keys
 * appeared. When a key is missing, it builds the object through Kotlin's synthetic
 * default-arguments constructor, so the absent list takes its empty default.
 */
package eu.weldador.mozabook.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import eu.weldador.mozabook.data.models.MbBooklet

import java.lang.reflect.Constructor

class BookletListsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookletLists>() {
    /**
     * Caches the reflective constructor. A race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BookletLists>? = null

    /**
     * The position in this list is what selectName returns: 0 for private, 1 for institute.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("private", "institute")

    private val listOfMbBookletAdapter: JsonAdapter<List<MbBooklet>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MbBooklet::class.java), emptySet(), "private")


    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "BookletLists" + ")"
    }

    override fun fromJson(reader: JsonReader): BookletLists? {
        // i is a bit mask which keeps track of which fields have been read
        var i: Int = -1
        var privateList: List<MbBooklet>? = null
        var institute: List<MbBooklet>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values. An explicit JSON null for
            // either list throws instead of falling back to the default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    privateList = listOfMbBookletAdapter.fromJson(reader) ?: throw Util.unexpectedNull("private_", "private", reader)
                    // Clearing bit 0 marks private as read. Starting from -1, where all bits are
                    // set, reading both keys gives -1 and ~1 and ~2, which is -4.
                    i = i and 1.inv()
                }

                1 -> {
                    institute = listOfMbBookletAdapter.fromJson(reader) ?: throw Util.unexpectedNull("institute", "institute", reader)
                    i = i and 2.inv()
                }
            }
        }
        reader.endObject()
        if (i == -4) {
            // both fields were read
            @Suppress("UNCHECKED_CAST")
            return BookletLists(
                private = privateList as List<MbBooklet>,
                institute = institute as List<MbBooklet>
            )
        } else {
            // dynamically use default values for constructor arguments
            var localConstructor: Constructor<BookletLists>? = this.constructorRef
            if (localConstructor == null) {
                localConstructor = BookletLists::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Bits still set in i tell the default constructor which arguments to replace with
            // defaults. For example, reading only "private" leaves i at -2 with bit 1 set, so
            // institute becomes an empty list and the null passed for it is ignored.
            return localConstructor!!.newInstance(
                privateList,
                institute,
                i,
                /* DefaultConstructorMarker: */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookletLists?) {
        // Writes only non-null values; callers needing null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("private")
        listOfMbBookletAdapter.toJson(writer, value_.private)

        writer.name("institute")
        listOfMbBookletAdapter.toJson(writer, value_.institute)

        writer.endObject()
    }
}
