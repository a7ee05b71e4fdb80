/*
 * Converts between date-time strings, epoch milliseconds and ZonedDateTime values, and builds
 * zero-padded display strings. String input is read with the "yyyy-MM-dd HH:mm:ss" pattern in the
 * system default zone, while the "current" helpers read a UTC clock. formatDateToString and the
 * two private padding helpers produce most of the text output, so a change to padding affects most
 * formatters here.
 */
package eu.weldador.mozabook.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

import timber.log.Timber

object DateUtils {

    /**
     * Compares calendar dates in each value's own zone without converting, so 01:00 at +02:00 and
     * 23:00 UTC of the previous day, the same instant, count as different dates.
     */
    fun isSameDate(dt1: ZonedDateTime, dt2: ZonedDateTime): Boolean = dt1.toLocalDate() == dt2.toLocalDate()

    fun isSameDate(dt1: String, dt2: String): Boolean {
        if (dt1.isEmpty() || dt1 == "" || dt2.isEmpty() || dt2 == "") return false
        // DateFormat.parse reads from the start and ignores trailing text, so "yyyy-MM-dd
        // HH:mm:ss" strings compare by date only; text that does not start with a date throws
        // ParseException.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.parse(dt1) == sdf.parse(dt2)
    }

    fun getCurrentDateTime(): Long {
        // The zone has no effect on the epoch value; any zone yields the same milliseconds.
        return ZonedDateTime.now(ZoneId.of("UTC")).toInstant().toEpochMilli()
    }

    /**
     * Gives the current UTC time as "yyyy-MM-dd HH:mm:ss" by calling type 3 with no date.
     */
    val currentFormattedDate: String
        get() = formatDateToString(3, null)

    // The function form the callers use; its JVM name differs from the property's getter.
    @JvmName("currentFormattedDateNow")
    fun getCurrentFormattedDate(): String = currentFormattedDate

    /**
     * Returns 0 after logging when the text does not match parse's pattern, so 0 doubles as the
     * failure value.
     */
    fun parseAndGetTime(dateTime: String): Long {
        try {
            return parse(dateTime).toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            Timber.i(dateTime + " - " + e.message)
            Timber.e(e)
        }
        return 0
    }

    /**
     * Requires exactly "yyyy-MM-dd HH:mm:ss" and treats the result as local time in the device's
     * default zone; any other layout throws DateTimeParseException.
     */
    fun parse(str: String): ZonedDateTime {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return LocalDateTime.parse(str, formatter).atZone(ZoneId.systemDefault())
    }

    fun getLocalizedDateTime(str: String, languageId: String): String {
        // Any failure, a parse error included, yields an empty string; the output keeps only the
        // date in the locale's short style and drops the time.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            val date = sdf.parse(str)
            val df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.forLanguageTag(languageId))
            return df.format(date)
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Returns false when either string is null, empty or unparsable; equal times also give false
     * because isAfter is strict.
     */
    fun isDateAfter(d1: String?, d2: String?): Boolean {
        if (d1.isNullOrEmpty() || d2.isNullOrEmpty()) return false
        try {
            val date1 = parse(d1)
            val date2 = parse(d2)
            return date1.isAfter(date2)
        } catch (e: DateTimeParseException) {
            Timber.i(e.message ?: "null")
            Timber.e(e)
            return false
        }
    }

    /**
     * Uses the value's own zone fields without conversion.
     */
    fun getReadableDateTime(dateTime: ZonedDateTime): String {
        return "${dateTime.year}-${singleCharDateFormatter(dateTime.monthValue)}-${
            singleCharDateFormatter(dateTime.dayOfMonth)
        } ${singleCharDateFormatter(dateTime.hour)}:${
            singleCharDateFormatter(dateTime.minute)
        }:${singleCharDateFormatter(dateTime.second)}"
    }

    /**
     * Gives month and day only, so March 5 becomes "03/05".
     */
    fun getReadableDate(dateTime: ZonedDateTime): String {
        return "${singleCharDateFormatter(dateTime.monthValue)}/${
            singleCharDateFormatter(dateTime.dayOfMonth)
        }"
    }

    /**
     * Duration values truncate: 30 hours ahead gives "1" plus the days label, 20 hours gives "20"
     * plus the hours label, and 30 minutes or any past date gives "<1" plus the hours label.
     */
    fun getRemainingReadableTime(date: ZonedDateTime): String {
        val now = ZonedDateTime.now()
        val days = Language.getLocalizedString("date.days")
        val diffInDays = Duration.between(now, date).toDays()
        if (diffInDays > 0) return "$diffInDays $days"

        val hours = Language.getLocalizedString("date.hours")
        val diffInHours = Duration.between(now, date).toHours()
        if (diffInHours < 1) return "<1 $hours"
        return "$diffInHours $hours"
    }

    fun getRemainingTimeInMillis(dateTime: ZonedDateTime, offsetInMillis: Int): Long {
        // A target 10,000 ms ahead with an offset of 500 returns 10,500; past targets give
        // negative values unless the offset outweighs them.
        return dateTime.toInstant().toEpochMilli() - getCurrentDateTime() + offsetInMillis
    }

    fun lessThenADayRemaining(dateTime: ZonedDateTime): Boolean {
        val now = ZonedDateTime.now()
        // toHours truncates, so 23 h 59 min counts as 23 and returns true, 24 h 30 min returns
        // false, and past times return true.
        val diffInHours = Duration.between(now, dateTime).toHours()
        return diffInHours < 24
    }

    fun displayableDateFromInstant(instant: Instant): String {
        // Uses the same layout as getReadableDateTime, but always in UTC.
        val zonedDateTime = ZonedDateTime.ofInstant(instant, ZoneId.of("UTC"))
        return "${zonedDateTime.year}-${singleCharDateFormatter(zonedDateTime.monthValue)}-${
            singleCharDateFormatter(zonedDateTime.dayOfMonth)
        } ${singleCharDateFormatter(zonedDateTime.hour)}:${
            singleCharDateFormatter(zonedDateTime.minute)
        }:${singleCharDateFormatter(zonedDateTime.second)}"
    }

    fun getCurrentDateStringForFiles(): String = formatDateToString(1, null)

    // TYPE: 1 - yyyyMMdd only (always the current UTC date)
    //       2 - yyyyMMdd_HHmmss
    //       3 - yyyy-MM-dd HH:mm:ss
    //       4 - yyyy-MM-dd HH:mm:ss.SSS
    //       5 - MM/dd
    //       6 - yyyy-MM-dd
    fun formatDateToString(type: Int, dateTime: LocalDateTime?): String {
        // utcNow is the fallback for every type and the only source for type 1.
        val utcNow: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC)
        val dateForFormat = dateTime ?: utcNow
        return when (type) {
            1 -> "${utcNow.year}" +
                    "${singleCharDateFormatter(utcNow.monthValue)}" +
                    "${singleCharDateFormatter(utcNow.dayOfMonth)}"

            2 -> "${dateForFormat.year}" +
                    "${singleCharDateFormatter(dateForFormat.monthValue)}" +
                    "${singleCharDateFormatter(dateForFormat.dayOfMonth)}" + "_" +
                    "${singleCharDateFormatter(dateForFormat.hour)}" +
                    "${singleCharDateFormatter(dateForFormat.minute)}" +
                    "${singleCharDateFormatter(dateForFormat.second)}"

            3 -> "${dateForFormat.year}" + "-" +
                    "${singleCharDateFormatter(dateForFormat.monthValue)}" + "-" +
                    "${singleCharDateFormatter(dateForFormat.dayOfMonth)}" + " " +
                    "${singleCharDateFormatter(dateForFormat.hour)}" + ":" +
                    "${singleCharDateFormatter(dateForFormat.minute)}" + ":" +
                    "${singleCharDateFormatter(dateForFormat.second)}"

            // Because the local time is read as UTC, the epoch milliseconds modulo 1000 are its
            // milliseconds within the second, so 45 ms becomes "045".
            4 -> "${dateForFormat.year}" + "-" +
                    singleCharDateFormatter(dateForFormat.monthValue) + "-" +
                    singleCharDateFormatter(dateForFormat.dayOfMonth) + " " +
                    singleCharDateFormatter(dateForFormat.hour) + ":" +
                    singleCharDateFormatter(dateForFormat.minute) + ":" +
                    singleCharDateFormatter(dateForFormat.second) + "." +
                    singleCharDateFormatter(
                        dateForFormat.toInstant(ZoneOffset.UTC)
                            .toEpochMilli() % 1000,
                        true
                    )

            // dateTime must be non-null here, because this branch does not fall back to utcNow and
            // the !! throws NullPointerException.
            5 -> "${singleCharDateFormatter(dateTime!!.monthValue)}" + "/" +
                    "${singleCharDateFormatter(dateTime.dayOfMonth)}"

            6 -> "${dateForFormat.year}" + "-" +
                    singleCharDateFormatter(dateForFormat.monthValue) + "-" +
                    singleCharDateFormatter(dateForFormat.dayOfMonth)

            else -> ""
        }
    }

    // Prefixes "0" unless the value already has two digits
    private fun singleCharDateFormatter(date: Int): String {
        // For example, 7 becomes "07" and 12 stays "12".
        return if (("" + date).length != 2) "0$date" else "" + date
    }

    // Zero-pads a millisecond value to three digits
    private fun singleCharDateFormatter(date: Long, millisecond: Boolean): String {
        // For example, 5 becomes "005", 45 becomes "045" and 450 stays "450".
        return when {
            ("" + date).length == 1 -> "00$date"
            ("" + date).length == 2 -> "0$date"
            else -> "$date"
        }
    }
}
