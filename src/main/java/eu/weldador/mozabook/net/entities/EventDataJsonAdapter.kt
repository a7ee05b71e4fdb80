/*
 * Reads and writes EventData JSON for Moshi, using a single nullable string adapter for all eight
 * properties. fromJson walks the object and maps each recognised key to a local through the
 * options index. It also clears that key's bit in a presence mask and skips unknown keys. If all
 * eight keys appeared, the constructor is called directly. Otherwise a cached reflective defaults
 * constructor receives the mask so that absent properties take their defaults. toJson writes the
 * eight names in options order, each followed by its value.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventData>() {
    /**
     * Index here is the selectName result: lexikonid is 0 through game_type at 7, matching both
     * the when branches and mask bits 0 to 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lexikonid", "bid", "userid",
        "target_id", "part_content", "version_from", "tool_type", "game_type")

    /**
     * Nulls are accepted, so a JSON null is stored as null and still clears that key's bit, unlike
     * a missing key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "lexikonId")

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("EventData").append(')') }

    override fun fromJson(reader: JsonReader): EventData {
        var lexikonId: String? = null
        var bookId: String? = null
        var userId: String? = null
        var targetId: String? = null
        var partContent: String? = null
        var versionFrom: String? = null
        var toolType: String? = null
        var gameType: String? = null
        // All 32 bits start set; only the low eight track which keys have been read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the value and clears an already-cleared bit, so
                    // the mask is unchanged.
                    lexikonId = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1110.toInt()
                }
                1 -> {
                    bookId = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1101.toInt()
                }
                2 -> {
                    userId = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_1011.toInt()
                }
                3 -> {
                    targetId = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1111_0111.toInt()
                }
                4 -> {
                    partContent = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1110_1111.toInt()
                }
                5 -> {
                    versionFrom = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1101_1111.toInt()
                }
                6 -> {
                    toolType = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0b1111_1111_1111_1111_1111_1111_1011_1111.toInt()
                }
                7 -> {
                    gameType = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0b1111_1111_1111_1111_1111_1111_0111_1111.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only bid and game_type present, bits 1 and 7 are cleared, giving mask
        // ...1111_0111_1101, which differs from ...0000_0000, so the reflective path runs.
        return if (mask == 0b1111_1111_1111_1111_1111_1111_0000_0000.toInt()) {
            EventData(
                lexikonId = lexikonId,
                bookId = bookId,
                userId = userId,
                targetId = targetId,
                partContent = partContent,
                versionFrom = versionFrom,
                toolType = toolType,
                gameType = gameType
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?:
                    kotlin.run {
                        // Parameter types mirror the Kotlin defaults constructor: the eight
                        // properties, then the Int mask, then the marker type.
                        EventData::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
                    }
            // The trailing null fills the marker parameter; set mask bits make the constructor use
            // defaults for those properties, which for EventData are all null.
            constructor.newInstance(lexikonId, bookId, userId, targetId, partContent, versionFrom,
                    toolType, gameType, mask, null)
        }
    }
    @Volatile
    private var constructorRef : Constructor<EventData>? = null

    override fun toJson(writer: JsonWriter, value_: EventData?) {
        // Null input is rejected here; wrapping the adapter with nullSafe() is how nullable values
        // get written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lexikonid")
        nullableStringAdapter.toJson(writer, value_.lexikonId)
        writer.name("bid")
        nullableStringAdapter.toJson(writer, value_.bookId)
        writer.name("userid")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("target_id")
        nullableStringAdapter.toJson(writer, value_.targetId)
        writer.name("part_content")
        nullableStringAdapter.toJson(writer, value_.partContent)
        writer.name("version_from")
        nullableStringAdapter.toJson(writer, value_.versionFrom)
        writer.name("tool_type")
        nullableStringAdapter.toJson(writer, value_.toolType)
        writer.name("game_type")
        nullableStringAdapter.toJson(writer, value_.gameType)
        writer.endObject()
    }
}
