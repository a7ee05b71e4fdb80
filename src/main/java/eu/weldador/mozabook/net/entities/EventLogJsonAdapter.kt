/*
 * Converts EventLog to and from a JSON object with snake_case keys through Moshi. fromJson decodes
 * each known key with the int, string or EventData adapter, skips any other key, and records in
 * mask which of the two integer fields appeared. After the object closes, mask chooses between a
 * direct constructor call and a cached reflective call that lets EventLog supply defaults for
 * absent integers. toJson writes all seven fields back in a fixed order.
 */
package eu.weldador.mozabook.net.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventLogJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EventLog>() {
    /**
     * The position of each key in this list is the value selectName returns for it, so each branch
     * number in fromJson must match the key's place here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id",
            "institute_id",
            "type",
            "data",
            "platform",
            "country_code",
            "created_at")

    /**
     * One adapter serves both integer fields; the last argument is only the property name Moshi
     * uses in its error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "userId")

    /**
     * Shared by the four string fields: type, platform, country_code and created_at.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val eventDataAdapter: JsonAdapter<EventData> = moshi.adapter(EventData::class.java,
            emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<EventLog>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("EventLog").append(')')
    }

    override fun fromJson(reader: JsonReader): EventLog {
        // The two integers start at 0 rather than null because the reflective call below needs a
        // value in every slot, and mask tells the constructor to ignore the slots that were never
        // read.
        var userId: Int? = 0
        var instituteId: Int? = 0
        var type: String? = null
        var data: EventData? = null
        var platform: String? = null
        var countryCode: String? = null
        var createdAt: String? = null
        // All bits set means every defaulted parameter is still missing; reading user_id clears
        // bit 0 and reading institute_id clears bit 1.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; a repeated
            // key simply overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any known key throws here, naming both the Kotlin property
                    // and the JSON key.
                    userId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    instituteId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instituteId", "institute_id", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                3 -> {
                    data = this.eventDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                4 -> {
                    platform = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                }
                5 -> {
                    countryCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                }
                6 -> {
                    createdAt = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both integers were read. With only user_id
        // present, mask stays -2 with bit 1 still set, and the else branch lets EventLog use its
        // own default for instituteId.
        if (mask == -4) {
            // All parameters with defaults are set, invoke the constructor directly.

            @Suppress("UNCHECKED_CAST")
            return EventLog(
                    userId = userId!!,
                    instituteId = instituteId!!,
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    data = data ?: throw Util.missingProperty("data_", "data", reader),
                    platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                    countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
                    createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<EventLog> = this.constructorRef ?:
            EventLog::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    EventData::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The five other fields are required on both paths, so a missing one throws before the
            // call; the trailing mask and null marker tell the constructor which integer slots to
            // fill from defaults.
            return localConstructor.newInstance(
                    userId,
                    instituteId,
                    type ?: throw Util.missingProperty("type", "type", reader),
                    data ?: throw Util.missingProperty("data_", "data", reader),
                    platform ?: throw Util.missingProperty("platform", "platform", reader),
                    countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
                    createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * A null value is rejected, so callers wrap the adapter with nullSafe to write null; every
     * field is written, even one equal to its default, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: EventLog?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        this.intAdapter.toJson(writer, value_.userId)
        writer.name("institute_id")
        this.intAdapter.toJson(writer, value_.instituteId)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        this.eventDataAdapter.toJson(writer, value_.data)
        writer.name("platform")
        this.stringAdapter.toJson(writer, value_.platform)
        writer.name("country_code")
        this.stringAdapter.toJson(writer, value_.countryCode)
        writer.name("created_at")
        this.stringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
