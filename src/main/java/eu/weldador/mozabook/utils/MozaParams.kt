/*
 * Keeps string parameters in memory, each with the time it was last set, and mirrors them to a
 * PARAMETERS table of name/value rows. loadFromDB clears memory and refills it through setValue,
 * so the age of every loaded key restarts at load time. saveToDB empties the table and writes back
 * every in-memory pair. One shared instance comes from getInstance, which needs a non-null context
 * on its first call.
 */
package eu.weldador.mozabook.utils

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import eu.weldador.mozabook.database.MozaBookDatabase

import java.util.HashMap

class MozaParams private constructor(ctx: Context?) {

    private val valueList: MutableMap<String, String> = HashMap()
    private val timeList :MutableMap<String, Long> = HashMap()
    private val dbhelper: MozaBookDatabase = MozaBookDatabase(ctx!!)
    private val db: SQLiteDatabase get() = dbhelper.writableDatabase

    fun setValue(key:String, value:String){
        if (valueList.containsKey(key)) {
            valueList[key] = value
        } else {
            valueList[key] = value
        }
        timeList[key] = System.currentTimeMillis()
    }

    fun keyExists(key:String):Boolean {
        return valueList.containsKey(key)
    }

    fun getValue(key:String):String {
        // A missing key yields an empty string, so callers cannot tell it apart from a stored
        // empty value without keyExists.
        if (!valueList.containsKey(key)) return ""
        return valueList[key]!!
    }

    /**
     * Result is in whole seconds: a key set 2500 ms ago gives 2. An unknown key subtracts 0,
     * giving seconds since the epoch.
     */
    fun getAge(key:String):Long {
        return (System.currentTimeMillis()
                - if (!timeList.containsKey(key)) 0 else timeList[key]!!) / 1000
    }

    fun removeKey(key:String) {
        valueList.remove(key)
        timeList.remove(key)
    }

    fun clearValues() {
        valueList.clear()
        timeList.clear()
    }

    fun loadFromDB() {
        clearValues()
        val rec = db.query("PARAMETERS", arrayOf("PARAMNAME", "PARAMVALUE"), null,
            null, null, null, null, null)
        if (rec.moveToFirst()) do {
            val key = rec.getString(0)
            val value = rec.getString(1)
            setValue(key, value)
        } while (rec.moveToNext())
        rec.close()
    }

    fun saveToDB() {
        db.execSQL("DELETE FROM PARAMETERS;")
        for ((key, value) in valueList) {
            val cv = ContentValues().apply {
                put("PARAMNAME", key)
                put("PARAMVALUE", value)
            }
            db.insertWithOnConflict("PARAMETERS", null, cv, SQLiteDatabase.CONFLICT_REPLACE)
        }
        // The db getter asks the helper for writableDatabase on each access, and the helper
        // reopens a closed database, so later calls still work.
        db.close()
    }

    companion object {
        @Volatile
        private var instance: MozaParams? = null

        fun getInstance(ctx: Context?): MozaParams {
            return instance ?: synchronized(this) {
                // Checked again inside the lock so two racing first calls build only one instance;
                // ctx is used only by that first construction.
                instance ?: MozaParams(ctx).also { instance = it }
            }
        }
    }
}
