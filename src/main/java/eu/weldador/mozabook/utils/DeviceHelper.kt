/*
 * Reads device facts from Android services: storage and memory sizes, screen resolution and
 * density, a stored app id and the hardware serial. Each property is recomputed from the injected
 * context on every read, and sizes are reported in whole megabytes.
 */
package eu.weldador.mozabook.utils

import android.app.ActivityManager
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

import eu.weldador.mozabook.data.preferences.StringPreference

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class DeviceHelper @Inject constructor(
    private val context: Context
) {
    val totalStorageSize: String
        get() {
            val internalStorage = context.filesDir
            val totalSize = internalStorage.totalSpace
            // Integer division truncates, so 1,610,612,736 bytes gives "1536MB".
            val kb = totalSize / 1024
            val mb = kb / 1024
            return mb.toString() + "MB"
        }

    /**
     * Raw free bytes in the app's internal files directory; freeStorageSizeAsMb is derived from
     * it.
     */
    val freeStorageSize: Long
        get() = context.filesDir.freeSpace

    val freeStorageSizeAsMb: Long
        get() = freeStorageSize / 1024 / 1024

    val ramSize: String
        get() {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            // getMemoryInfo fills memInfo in place; totalMem is the device's total RAM in bytes.
            am.getMemoryInfo(memInfo)
            val totalMem = memInfo.totalMem
            val kb = totalMem / 1024
            val mb = kb / 1024
            return mb.toString() + "MB"
        }

    val freeRamSize: String
        get() {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memInfo)
            // availMem is the memory the system reports as available, in bytes.
            val freeRam = memInfo.availMem
            val kb = freeRam / 1024
            val mb = kb / 1024
            return mb.toString() + "MB"
        }

    val resolution: String
        get() {
            val size = Point()
            setScreenSize(context, size)
            return size.x.toString() + "x" + size.y
        }

    val screenSizeInDip: String
        get() {
            val metrics = context.resources.displayMetrics
            val size = Point()
            setScreenSize(context, size)
            // Pixels are divided by density and truncated, so 1080 px at density 2.625 gives 411.
            val width = (size.x / metrics.density).toInt()
            val height = (size.y / metrics.density).toInt()
            return width.toString() + "x" + height
        }

    private fun setScreenSize(context: Context, point: Point) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealSize fills the caller's Point, including the areas taken by system bars; the
        // locals below exist only for the log line.
        windowManager.defaultDisplay.getRealSize(point)
        val screenWidth = point.x
        val screenHeight = point.y
        Timber.d("width: $screenWidth; height: $screenHeight")
    }

    val densityClass: String
        get() {
            val metrics = context.resources.displayMetrics
            val value = metrics.densityDpi
            // Each check is an upper bound on a bucket, so 400 dpi, which lies between
            // DENSITY_XHIGH (320) and DENSITY_XXHIGH (480), gives "xhdpi".
            if (value < DisplayMetrics.DENSITY_MEDIUM) return "ldpi"
            if (value < DisplayMetrics.DENSITY_HIGH) return "mdpi"
            if (value < DisplayMetrics.DENSITY_XHIGH) return "hdpi"
            if (value < DisplayMetrics.DENSITY_XXHIGH) return "xhdpi"
            return if (value < DisplayMetrics.DENSITY_XXXHIGH) "xxhdpi" else "xxxhdpi"
        }

    val mozabookId: String
        get() {
            // Reads "app_uuid" from the private "MOZABOOK" preferences on every access.
            val sharedPreferences =
                context.getSharedPreferences("MOZABOOK", Context.MODE_PRIVATE)
            // An empty string when no "app_uuid" value is stored.
            return StringPreference(
                sharedPreferences,
                "app_uuid"
            ).get()!!
        }

    val densityScaleFactor: Float
        get() {
            val metrics = context.resources.displayMetrics
            val value = metrics.densityDpi
            // Uses the same thresholds as densityClass, so 400 dpi gives 2.0f.
            if (value < DisplayMetrics.DENSITY_MEDIUM) return 0.75f
            if (value < DisplayMetrics.DENSITY_HIGH) return 1.0f
            if (value < DisplayMetrics.DENSITY_XHIGH) return 1.5f
            if (value < DisplayMetrics.DENSITY_XXHIGH) return 2.0f
            return if (value < DisplayMetrics.DENSITY_XXXHIGH) 3.0f else 4.0f
        }

    val deviceInfo: String get() = android.os.Build.DEVICE

    val serial: String
        get() {
            var serial: String? = ""
            // Any exception, for instance a SecurityException when the caller lacks permission, is
            // swallowed, leaving "".
            try {
                serial = android.os.Build.getSerial()
            } catch (ex: Exception) {
            }
            return serial!!
        }
}
