/*
 * Moshi adapter that reads and writes a Homework as a JSON object. fromJson matches each key by
 * index against the options table, keeps values in local nullables, skips unknown keys, and then
 * builds the Homework. It throws if a required field is absent or explicitly null, while subject,
 * startDateTime and deadline may be null or missing. toJson writes the same eight keys in its own
 * order and rejects a null Homework.
 */
package eu.weldador.mozabook.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeworkJsonAdapter(moshi: Moshi) : JsonAdapter<Homework>() {
    /**
     * Indices 0 to 7 follow this name order; the when branches in fromJson depend on it, so
     * reordering names remaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "description", "subject", "task_start_datetime", "task_end_datetime",
        "exercises", "type", "id")

    /**
     * Used for every required string field; the field name passed in only appears in Moshi's error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * Fields read through this adapter are left null rather than checked with unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subject")

    /**
     * Builds the List<HomeworkExercise> type at runtime because generic types are erased; each
     * element is parsed by whatever adapter Moshi resolves for HomeworkExercise.
     */
    private val listOfHomeworkExerciseAdapter: JsonAdapter<List<HomeworkExercise>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HomeworkExercise::class.java),
            emptySet(), "exercises")

    /**
     * Capacity 30 fits "GeneratedJsonAdapter(" (21) + "Homework" (8) + ")" (1) exactly.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Homework").append(')')
    }

    override fun fromJson(reader: JsonReader): Homework {
        // Every local starts null, so after the loop null means the key never appeared or was
        // null; required ones are checked when Homework is built.
        var title: String? = null
        var description: String? = null
        var subject: String? = null
        var startDateTime: String? = null
        var deadline: String? = null
        var exercises: List<HomeworkExercise>? = null
        var type: String? = null
        var id: String? = null
        reader.beginObject()
        // A key repeated in the input is read again, and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A title key that is present but null fails here with unexpectedNull; an
                    // absent title fails later with missingProperty.
                    title = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("description", "description", reader)
                }
                // Optional fields: an explicit null and an absent key both leave null.
                2 -> subject = nullableStringAdapter.fromJson(reader)
                3 -> startDateTime = nullableStringAdapter.fromJson(reader)
                4 -> deadline = nullableStringAdapter.fromJson(reader)
                5 -> {
                    exercises = listOfHomeworkExerciseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("exercises", "exercises", reader)
                }
                6 -> {
                    type = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                }
                7 -> {
                    id = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks run in argument order, so input {"title":"x"} fails on id before any other
        // missing field.
        return Homework(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
            subject = subject,
            startDateTime = startDateTime,
            deadline = deadline,
            exercises = exercises
                ?: throw Util.missingProperty("exercises", "exercises", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Homework?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // This key order differs from options, with id first; fromJson matches keys by name, so it
        // still reads the output back.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value.subject)
        writer.name("task_start_datetime")
        nullableStringAdapter.toJson(writer, value.startDateTime)
        writer.name("task_end_datetime")
        nullableStringAdapter.toJson(writer, value.deadline)
        writer.name("exercises")
        listOfHomeworkExerciseAdapter.toJson(writer, value.exercises)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
