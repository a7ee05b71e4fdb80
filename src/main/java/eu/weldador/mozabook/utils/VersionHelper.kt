/*
 * Maps Android API levels to release names and compares dotted version strings.
 * versionNameToVersionParts reads up to three dot-separated numbers, cutting each at a hyphen and
 * defaulting absent ones to 0; VersionCompare runs both strings through it and orders them part by
 * part, returning -1, 0 or 1.
 */
package eu.weldador.mozabook.utils

import android.os.Build

import eu.weldador.mozabook.data.VersionParts
import eu.weldador.mozabook.utils.extensions.toInt

object VersionHelper {

    /**
     * Filled once when the object initialises, keyed by Build.VERSION_CODES values, and after that
     * holds entries only for ICE_CREAM_SANDWICH through R.
     */
    val versionCodeNamesMap: MutableMap<Int, String> =
        androidx.collection.ArrayMap()

    init {
        versionCodeNamesMap[Build.VERSION_CODES.ICE_CREAM_SANDWICH] = "Ice Cream Sandwich"
        versionCodeNamesMap[Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1] =
            "Ice Cream Sandwich MR1"
        versionCodeNamesMap[Build.VERSION_CODES.JELLY_BEAN] = "Jelly Bean"
        versionCodeNamesMap[Build.VERSION_CODES.JELLY_BEAN_MR1] = "Jelly Bean MR1"
        versionCodeNamesMap[Build.VERSION_CODES.JELLY_BEAN_MR2] = "Jelly Bean MR2"
        versionCodeNamesMap[Build.VERSION_CODES.KITKAT] = "KitKat"
        versionCodeNamesMap[Build.VERSION_CODES.LOLLIPOP] = "Lollipop"
        versionCodeNamesMap[Build.VERSION_CODES.LOLLIPOP_MR1] = "Lollipop MR1"
        versionCodeNamesMap[Build.VERSION_CODES.M] = "Marshmallow"
        versionCodeNamesMap[Build.VERSION_CODES.N] = "Nougat"
        versionCodeNamesMap[Build.VERSION_CODES.N_MR1] = "Nougat MR1"
        versionCodeNamesMap[Build.VERSION_CODES.O] = "Oreo"
        versionCodeNamesMap[Build.VERSION_CODES.O_MR1] = "Oreo MR1"
        versionCodeNamesMap[Build.VERSION_CODES.P] = "Pie"
        versionCodeNamesMap[Build.VERSION_CODES.Q] = "Q"
        versionCodeNamesMap[Build.VERSION_CODES.R] = "11"
    }

    /**
     * Empty strings are checked first: two empties are equal, and an empty string ranks above any
     * non-empty one, so VersionCompare("", "2.0") is 1 and VersionCompare("2.0", "") is -1.
     */
    fun VersionCompare(v1: String, v2: String): Int {
        if (v1.isEmpty() && v2.isEmpty()) return 0
        if (v1.isEmpty()) return 1
        if (v2.isEmpty()) return -1

        // Parts are turned back into decimal strings for the branch below, which parses them again
        // with toInt.
        val leftVersion =
            versionNameToVersionParts(v1).run { arrayOf("$main", "$major", "$minor") }
        val rightVersion =
            versionNameToVersionParts(v2).run { arrayOf("$main", "$major", "$minor") }

        // Both sides go through the lenient parser, so missing parts count as 0 and "-" suffixes
        // are dropped, e.g. "1.2.3-beta" against "1.2.10" gives -1.
        if (leftVersion[0] == "1") {
            // Reached only when the left main number is 1; parses both strings again and compares
            // the integer fields directly, main first, then major, then minor.
            val leftVersionParts = versionNameToVersionParts(v1)
            val rightVersionParts = versionNameToVersionParts(v2)

            return if (leftVersionParts.main > rightVersionParts.main) 1
            else if (leftVersionParts.main < rightVersionParts.main)
                -1
            else if (leftVersionParts.major > rightVersionParts.major)
                1
            else if (leftVersionParts.major < rightVersionParts.major)
                -1
            else if (leftVersionParts.minor > rightVersionParts.minor)
                1
            else if (leftVersionParts.minor < rightVersionParts.minor)
                -1
            else 0
        } else {
            // The three parts the lenient parser gives are compared numerically in order.
            return if (leftVersion[0].toInt() < rightVersion[0].toInt())
                -1
            else if (leftVersion[0].toInt() > rightVersion[0].toInt())
                1
            else if (leftVersion[1].toInt() < rightVersion[1].toInt())
                -1
            else if (leftVersion[1].toInt() > rightVersion[1].toInt())
                1
            else if (leftVersion[2].toInt() < rightVersion[2].toInt())
                -1
            else if (leftVersion[2].toInt() > rightVersion[2].toInt())
                1
            else
                0
        }
    }


    /**
     * A null name yields 0, 0, 0. Trailing empty pieces are dropped, so "2.5." reads like "2.5";
     * e.g. "4.1-rc.7" gives 4, 1, 7.
     */
    fun versionNameToVersionParts(versionName: String?): VersionParts {
        if (versionName == null) return VersionParts(0, 0, 0)

        val split =
            versionName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()

        // Keeps only the text before the first hyphen in each piece.
        var v1 = split[0]
        if (v1.contains("-")) {
            v1 = v1.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
        }

        var v2 = "0"
        if (split.size >= 2) {
            v2 = split[1]
            if (v2.contains("-")) {
                v2 = v2.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0]
            }
        }

        var v3 = "0"
        if (split.size >= 3) {
            v3 = split[2]
            if (v3.contains("-")) {
                v3 = v3.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0]
            }
        }

        return VersionParts(
            v1.toInt(0),
            v2.toInt(0),
            v3.toInt(0)
        )
    }
}
