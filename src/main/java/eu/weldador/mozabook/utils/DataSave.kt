/*
 * Keeps string pairs in a private app file and mirrors them in an in-memory map that acts as a
 * cache. addValue reloads the file if it exists, updates the map and rewrites the whole file.
 * getData serves keys from the cache and rereads the file on a miss. A missing file or key gives
 * an empty string instead of null.
 */
package eu.weldador.mozabook.utils

import android.content.Context
import java.io.FileNotFoundException
import java.io.IOException

class DataSave(private val fileName: String = "saveDataDefault.csv") {

    // Data is stored one entry per line in the format
    // key:value


    private val dataMap : MutableMap<String, String> = mutableMapOf()

    fun addValue(key: String, value: String, context: Context) {
        // Reloading first keeps pairs that other instances wrote to the same file, because
        // saveData rewrites the file from the map alone.
        if (context.getFileStreamPath(fileName).exists()) {
            loadData(context)
        }
        dataMap[key] = value

        saveData(dataMap, context)
    }

    fun getData(key: String, context: Context): String? {

        if (context.getFileStreamPath(fileName).exists()) {
            // A cached key is returned without rereading the file, so a change made to the file by
            // another instance is not seen here.
            if (keyAlreadyExistInDataMap(key)) {
                return dataMap[key]
            } else {
                loadData(context)
                if (dataMap[key] == null) {
                    println("----------Value associated with this key:`$key` do not exist----------")
                    return ""
                } else {
                    return dataMap[key]
                }
            }
        } else {
            println("----------File `$fileName` not found----------")
            return ""
        }
    }

    fun deleteFile(context: Context) : Boolean {
        // Returns whether the file was deleted. The map is cleared either way.
        dataMap.clear()
        return context.deleteFile(fileName)
    }

    private fun keyAlreadyExistInDataMap(key: String): Boolean {
        return dataMap[key] != null
    }

    private fun saveData(dataList: MutableMap<String,String>, context: Context) {
        var data = ""

        for ((key,value) in dataList) {
            data += ("$key:$value\n")
        }

        try {
            // MODE_PRIVATE replaces the previous contents. Only FileNotFoundException is caught,
            // so other write errors reach the caller.
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                it.write(data.toByteArray())
            }
        } catch (e: FileNotFoundException) {
            e.stackTrace
            println("$fileName not found!")
        }
    }

    private fun loadData(context: Context) {
        try {
            dataMap.clear()

            // Open the file for reading.
            context.openFileInput(fileName).bufferedReader().useLines { lines ->
                lines.forEach { line ->

                    val keyValPair: List<String> = line.split(":")

                    if (keyValPair.size == 2) {
                        val key = keyValPair[0].trim()
                        val value = keyValPair[1].trim()

                        dataMap[key] = value
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            // 1. The file does not exist
            println("The $fileName not found")
        } catch (e: IOException) {
            // 2. There was an error while reading the file
            println("Error while loading file: ${e.message}")
        }
    }
}
