/*
 * Builds short unique ID strings from the current time and a per-millisecond sequence number, both
 * written as base-26 capital letters. nextUUID remembers the last millisecond used and a 14-bit
 * sequence, so IDs within one millisecond differ by sequence and time never steps backwards; a
 * shared instance is created on first read.
 */
package eu.weldador.mozabook.utils

import java.util.Random

import timber.log.Timber

class UuidGenerator {
    companion object {
        private const val maxMillis = 4_730_400_000_000L
        var instance: UuidGenerator? = null
            get() {
                if (field == null) {
                    field = UuidGenerator()
                }
                return field
            }
    }

    private val randomGenerator: Random
    private var timeMillis: Long
    private var sequenceStart: Int
    private var sequenceValue: Int

    init {

        timeMillis = 0
        sequenceStart = 0
        sequenceValue = 0

        randomGenerator = Random(System.currentTimeMillis())
    }

    /**
     * Writes n most significant digit first with 0 as 'A' through 25 as 'Z', e.g. 27 gives "BB",
     * padded to "ABB" when fixlen is 3; 0 without fixlen gives an empty string.
     */
    private fun ConvertToBase26(n: Long, fixlen: Int = -1): String {
        var n = n
        val BASE = 26
        val MAX_LEN = 14

        val cs = CharArray(MAX_LEN)
        var i = MAX_LEN

        while (n > 0) {
            val c = (n % BASE).toChar()
            n /= BASE
            cs[--i] = (c + 65)
        }

        if (fixlen > -1) {
            while (MAX_LEN - i < fixlen) {
                cs[--i] = 'A'
            }
        }
        return String(cs, i, MAX_LEN - i)
    }


    fun nextUUID(): String {
        var nowMillis = System.currentTimeMillis()

        if (nowMillis < 0) nowMillis = 0
        else if (nowMillis > maxMillis) nowMillis = maxMillis

        nowMillis = timeMillis.coerceAtLeast(nowMillis)

        if (nowMillis == timeMillis) {
            sequenceValue = (sequenceValue + 1) % 16384

            // Returning to the random start means all 16384 values were used this millisecond, so
            // the ID borrows the next one.
            if (sequenceValue == sequenceStart) {
                nowMillis++
            }
        }

        if (nowMillis > timeMillis) {
            timeMillis = nowMillis
            sequenceStart = randomGenerator.nextInt(16384)
            sequenceValue = sequenceStart
            Timber.tag("uuid").i("sequence start=%s", sequenceStart)
        }

        // 26^3 = 17576 covers all 16384 sequence values, so the prefix is always three letters.
        return ConvertToBase26(sequenceValue.toLong(), 3) + ConvertToBase26(timeMillis)

    }
}
