package eu.weldador.mozabook.utils.immersive

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.Looper

/**
 * Hides and shows the system bars of [activity]. [level] picks how much is hidden (0: low profile
 * and the action bar, 1: also the status bar, 2: also the navigation bar, 3: as 2 in immersive
 * mode; bit 2 of [flags] makes that sticky). [onVisibilityChange] is told whenever the bars become
 * visible (true) or hidden (false).
 */
class SystemUiHelper(
    activity: Activity,
    level: Int,
    flags: Int,
    onVisibilityChange: (Boolean) -> Unit
) {

    /** Told whether the system UI is now visible. */
    fun interface OnSystemUiVisibilityChangeListener {
        fun onVisibilityChange(visible: Boolean)
    }

    /** Base of the implementations that set the decor view's flags. */
    abstract class SystemUiHelperImpl(
        protected val activity: Activity,
        protected val level: Int,
        protected val flags: Int,
        private val onSystemUiVisibilityChangeListener: OnSystemUiVisibilityChangeListener?
    ) {
        private var showing = true

        internal abstract fun show()

        internal abstract fun hide()

        fun isShowing(): Boolean = showing

        fun setShowing(isShowing: Boolean) {
            showing = isShowing
            onSystemUiVisibilityChangeListener?.onVisibilityChange(isShowing)
        }
    }

    private val impl: SystemUiHelperImpl
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { hide() }

    init {
        val listener = OnSystemUiVisibilityChangeListener { onVisibilityChange(it) }
        impl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemUiHelperImplKK(activity, level, flags, listener)
        } else {
            SystemUiHelperImplJB(activity, level, flags, listener)
        }
    }

    /** Hides the system UI now, dropping any pending delayed hide. */
    fun hide() {
        handler.removeCallbacks(hideRunnable)
        impl.hide()
    }

    /** Hides the system UI after [delayMillis]; a later call replaces a pending one. */
    fun delayHide(delayMillis: Long) {
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, delayMillis)
    }
}
