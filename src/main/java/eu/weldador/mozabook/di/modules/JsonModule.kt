/*
 * Configures one shared Moshi instance with a lenient Boolean adapter, Kotlin reflection support
 * and an adapter that turns null strings into empty strings, then builds the JsonDataParser on it.
 */
package eu.weldador.mozabook.di.modules

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import eu.weldador.mozabook.utils.extra.JsonDataParser
import eu.weldador.mozabook.utils.extra.MbJsonDataParser
import java.util.Locale
import javax.inject.Singleton

@Module
class JsonModule {

    /**
     * Reads the private adapter properties declared below; they are set up when the module is
     * constructed, which is before Dagger can call this method.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi =
            Moshi.Builder()
                .add(Boolean::class.java, booleanJsonAdapter)
                .add(KotlinJsonAdapterFactory())
                .add(NULL_TO_EMPTY_STRING_ADAPTER)
                .build()

    @Provides
    @Singleton
    fun provideJsonDataParser(moshi: Moshi): JsonDataParser =
        MbJsonDataParser(
            moshi
        )

    // Also accepts "true" (any case) and "1" given as strings
    private val booleanJsonAdapter: JsonAdapter<Boolean> = object : JsonAdapter<Boolean>() {
        override fun fromJson(reader: JsonReader): Boolean? {
            // A string is consumed and mapped, so "yes" or "0" gives false. Any other token goes
            // to nextBoolean, which throws for a number or a null.
            return if (reader.peek() == JsonReader.Token.STRING) {
                val value = reader.nextString()
                "true" == value.toLowerCase(Locale.ROOT) || "1" == value
            } else {
                reader.nextBoolean()
            }
        }

        override fun toJson(writer: JsonWriter, value: Boolean?) {
            writer.value(value)
        }
    }

    // Reads JSON null strings as ""
    private object NULL_TO_EMPTY_STRING_ADAPTER {
        @FromJson
        fun fromJson(reader: JsonReader): String {
            // The peek is needed because nextString fails on a null token; a number token comes
            // back in its string form.
            if (reader.peek() != JsonReader.Token.NULL) {
                return reader.nextString()
            }
            reader.nextNull<Unit>()
            return ""
        }
    }
}
