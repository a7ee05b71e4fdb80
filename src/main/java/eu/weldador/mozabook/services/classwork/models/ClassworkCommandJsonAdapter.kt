/*
 * Reads and writes ClassworkCommand as a JSON object with one string field, command. Parsing walks
 * the object key by key, matches each name against the options table and hands the value to a
 * String adapter taken from the given Moshi.
 */
package eu.weldador.mozabook.services.classwork.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClassworkCommandJsonAdapter(moshi: Moshi) : JsonAdapter<ClassworkCommand>() {
    /**
     * Index 0 is the command key; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("command")
  
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "command")
  
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ClassworkCommand)") }
  
    override fun fromJson(reader: JsonReader): ClassworkCommand {
        var command: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // A repeated command key overwrites the earlier value, and an explicit JSON null
                  // throws.
                  command = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("command",
                      "command", reader)
              }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
          }
        }
        reader.endObject()
        // If the key never appeared, command is still null, so this throws after the object is
        // consumed.
        return ClassworkCommand(
                command = command ?: throw Util.missingProperty("command", "command", reader)
        )
    }
  
    override fun toJson(writer: JsonWriter, value_: ClassworkCommand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("command")
        stringAdapter.toJson(writer, value_.command)
        writer.endObject()
    }
  }
