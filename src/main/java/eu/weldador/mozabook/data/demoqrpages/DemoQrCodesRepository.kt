/*
 * Loads the demo QR page list from qr_code_list.json in the QR code folder and groups the entries
 * by their qrCodeList tag. The resulting map is cached and returned on later calls.
 */
package eu.weldador.mozabook.data.demoqrpages

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

import eu.weldador.mozabook.managers.FileManager

import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class DemoQrCodesRepository @Inject constructor(
    private val fileManager: FileManager
) {
    /**
     * Stays null until a load succeeds; a missing file leaves it null, so the next call tries
     * again.
     */
    private var qrDemoPages: MutableMap<String, MutableList<ExtraPage>>? = null

    private val gson = Gson()

    fun getDemoQrPages(): Map<String, List<ExtraPage>>? {
        return if (qrDemoPages != null) qrDemoPages
        else {
            val file = File(fileManager.qrCodeFolder, "qr_code_list.json")

            if (!file.exists()) return null

            try {
                val type = object : TypeToken<ArrayList<ExtraPage>>() {}.type
                val jsonReader = JsonReader(FileReader(file))
                val qrCodeEntries: List<ExtraPage> = jsonReader.use { gson.fromJson(it, type) }

                qrDemoPages = HashMap()
                // Entries tagged a, a and b give {a=[first, second], b=[third]}, and each list
                // keeps file order.
                qrCodeEntries.forEach {
                    if (qrDemoPages!!.containsKey(it.qrCodeList)) {
                        qrDemoPages!![it.qrCodeList]!!.add(it)
                    } else {
                        qrDemoPages!![it.qrCodeList] = ArrayList()
                        qrDemoPages!![it.qrCodeList]!!.add(it)
                    }
                }
                return qrDemoPages
            } catch (exception: FileNotFoundException) {
                Timber.e(exception)
                null
            }
        }
    }
}
