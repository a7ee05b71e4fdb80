/*
 * Loads a UTF-8 key=value translation file from the translates assets folder into a dictionary,
 * and exposes lookups, the current locale, a flag drawable for it and the lists of supported
 * locales. loadLanguageFile must run before currentLanguage is read, since currentLocale stays
 * null until then; each later call clears the dictionary and refills it. The single instance is
 * created on first access through the companion, and getLocalizedString reads its dictionary,
 * returning the key itself for anything not loaded.
 */
package eu.weldador.mozabook.utils

import android.content.Context
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import timber.log.Timber

/**
 * Singleton holding the current locale and its translations.
 * It parses the language file from the bundled assets.
 */
class Language {
    fun loadLanguageFile(context: Context, locale: Locale) {
        myDictionary.clear()

        val assetManager = context.assets
        val builder = StringBuilder()
        try {
            // The file name is built as messages_<lang>[_<COUNTRY>][_LA].properties and checked
            // against this listing; the fallback order is exact name, then bare language, then
            // English.
            val files = assetManager.list("translates")!!.toList()
            // For a two-letter language and country such as pt-BR this gives pt_BR;
            // forLanguageTag("sr-Latn") has no country but script Latn, giving sr_LA.
            val languageString = locale.run {
                language + if (country != "") "_$country" else ""
            }.let {
                if (it.contains("_")) {
                    it.substring(0, 2) + "_" + it.substring(3, 5).uppercase()
                } else {
                    it
                }
            }.let {
                if (locale.script == "Latn") {
                    "${it}_LA"
                } else {
                    it
                }
            }
            // currentLocale keeps the requested locale when either of the first two files matched,
            // so a region without its own file still reports that region; only the English
            // fallback replaces it with en.
            val inputStream = when {
                files.contains("messages_$languageString.properties") -> {
                    assetManager.open("translates/messages_$languageString.properties")
                        .also { currentLocale = locale }
                }
                files.contains("messages_${locale.language}.properties") -> {
                    assetManager.open("translates/messages_${locale.language}.properties")
                        .also { currentLocale = locale }
                }
                else -> {
                    currentLocale = Locale("en")
                    assetManager.open("translates/messages_en.properties")
                }
            }
            InputStreamReader(inputStream, "UTF-8").use { inputStreamReader ->
                val buffer = CharArray(4096)
                var length: Int
                while (inputStreamReader.read(buffer).also { length = it } > 0) {
                    builder.append(buffer, 0, length)
                }
            }
        } catch (e: IOException) {
            // On a read error the dictionary stays empty, so every lookup returns its key;
            // currentLocale may already be set if opening succeeded and reading then failed.
            Timber.e(e)
            return
        }

        val temp = builder.toString().replace("\r", "").split("\n".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()

        for (aTemp in temp) {
            // A line is stored only if splitting on = leaves exactly two parts once trailing
            // empties are dropped: "a=b" is kept, while "a=", "a=b=c" and lines with no = are
            // skipped.
            val tmp = aTemp.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (tmp.size == 2) {
                myDictionary[tmp[0]] = tmp[1]
            }
        }
    }

    /**
     * Needs a prior load, as the null assertion throws otherwise. The branch would rewrite e.g.
     * pt_br as pt_BR; any other code is returned unchanged.
     */
    val currentLanguage: String
        get() = currentLocale!!.language.let { language ->
            if (language.contains("_") && language.length >= 5) {
                language.substring(0, 3) + language.substring(3).uppercase()
            } else {
                language
            }
        }

    fun getFlagResId(context: Context): Int {
        // Tries a drawable named after the lowercased locale string, then its part before the
        // first underscore, then en; e.g. forLanguageTag("sr-Latn") prints as sr__#Latn, so the
        // second lookup uses sr.
        var flagIdentifier = context.resources.getIdentifier(
            currentLocale.toString().lowercase(Locale.getDefault()), "drawable", context.packageName
        )
        if (flagIdentifier == 0) {
            val locale = currentLocale.toString().lowercase(Locale.getDefault())
            if (locale.contains("_")) {
                val locale_arr = locale.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val locale_div = locale_arr[0]
                flagIdentifier = context.resources.getIdentifier(locale_div, "drawable", context.packageName)
            }
        }
        return if (flagIdentifier == 0) {
            context.resources.getIdentifier("en", "drawable", context.packageName)
        } else flagIdentifier
    }

    /**
     * Filled by loadLanguageFile and read by getLocalizedString; cleared at the start of each
     * load.
     */
    private val myDictionary = HashMap<String, String>()

    var currentLocale: Locale? = null
        private set


    companion object {
        private var instanceHolder: Language? = null

        @get:JvmName("instanceValue")
        val instance: Language
            get() {
                // Created on first access; getInstance and getLocalizedString both go through this
                // getter.
                if (instanceHolder == null) {
                    instanceHolder = Language()
                }
                return instanceHolder!!
            }

        @JvmStatic
        fun getInstance(): Language = instance

        @JvmStatic
        fun getLocalizedString(key: String): String {
            return instance.myDictionary[key] ?: key
        }

        @JvmStatic
        fun getSupportedLanguages(): List<Locale> = supportedLanguages

        @get:JvmName("supportedLanguagesValue")
        val supportedLanguages: List<Locale>
            get() {
                // A new list is built on every call, so a caller may change it without affecting
                // later results.
                val result: MutableList<Locale> = ArrayList()
                result.add(Locale("en"))
                result.add(Locale("de"))
                result.add(Locale("fr"))
                result.add(Locale("es"))
                result.add(Locale("ru"))
                result.add(Locale("ar"))
                result.add(Locale.forLanguageTag("ar-SA"))
                result.add(Locale("hu"))
                result.add(Locale("zh"))
                result.add(Locale("ja"))
                result.add(Locale("ko"))
                result.add(Locale("pt"))
                result.add(Locale.forLanguageTag("pt-BR"))
                result.add(Locale("it"))
                result.add(Locale("ro"))
                result.add(Locale("sr"))
                result.add(Locale.forLanguageTag("sr-Latn"))
                result.add(Locale("hr"))
                result.add(Locale("sl"))
                result.add(Locale("bs"))
                result.add(Locale("pl"))
                result.add(Locale("cs"))
                result.add(Locale("sk"))
                result.add(Locale("bg"))
                result.add(Locale("el"))
                result.add(Locale("sq"))
                result.add(Locale.forLanguageTag("en-US"))
                result.add(Locale("nl"))
                result.add(Locale("no"))
                result.add(Locale("sv"))
                result.add(Locale("da"))
                result.add(Locale("fi"))
                result.add(Locale("lv"))
                result.add(Locale("lt"))
                result.add(Locale("uk"))
                result.add(Locale("tr"))
                result.add(Locale("kk"))
                result.add(Locale("uz"))
                result.add(Locale("ky"))
                result.add(Locale("fa"))
                result.add(Locale("vi"))
                result.add(Locale("th"))
                result.add(Locale.forLanguageTag("zh-HK"))
                result.add(Locale("mn"))
                return result
            }

        val supportedLanguagesForRecognizer: List<String>
            get() {
                // Same order as supportedLanguages except that en-US has no entry, so positions
                // after sq are shifted by one between the two lists.
                return listOf(
                    "en", "de", "fr", "es", "ru", "ar", "ar-SA", "hu", "zh-Hani-CN", "ja", "ko", "pt", "pt-BR", "it", "ro-RO", "sr-Cyrl",
                    "sr-Latn-RS", "hr", "sl", "bs", "pl", "cs", "sk", "bg", "el", "sq", "nl-NL",
                    "no", "sv-SE", "da", "fi", "lv", "lt", "uk", "tr-TR", "kk", "uz",
                    "ky", "fa", "vi", "th", "zh-Hani-HK", "mn"
                )
            }
    }
}
