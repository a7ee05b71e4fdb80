package eu.weldador.mozabook.utils

private val ROMAN_VALUES = intArrayOf(1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1)
private val ROMAN_SYMBOLS = arrayOf("M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I")

/**
 * Upper-case Roman numeral of a positive number (4 gives "IV", 1994 gives "MCMXCIV"); "" for 0 or less.
 */
fun intToRoman(number: Int): String {
    var rest = number
    val result = StringBuilder()
    for (i in ROMAN_VALUES.indices) {
        while (rest >= ROMAN_VALUES[i]) {
            result.append(ROMAN_SYMBOLS[i])
            rest -= ROMAN_VALUES[i]
        }
    }
    return result.toString()
}

@JvmName("intToRomanOf")
fun Int.intToRoman(): String = intToRoman(this)
