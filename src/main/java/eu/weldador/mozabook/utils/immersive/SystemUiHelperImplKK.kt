package eu.weldador.mozabook.utils.immersive

import android.app.Activity
import android.view.View

/**
 * {@link SystemUiHelper} implementation that adds immersive mode to the hide flags.
 */
class SystemUiHelperImplKK(
  activity: Activity,
  level: Int,
  flags: Int,
  onSystemUiVisibilityChangeListener: SystemUiHelper.OnSystemUiVisibilityChangeListener?
) : SystemUiHelperImplJB(activity, level, flags, onSystemUiVisibilityChangeListener) {
  override fun createHideFlags(): Int {
    var flags = super.createHideFlags()
    if (level == 3) {
      // Only level 3 adds an immersive flag. The bit with value 2 in flags picks the sticky
      // variant; otherwise plain immersive is used.
      flags = flags or if (this.flags and 2 != 0) {
        (
          // Sticky immersive mode was requested
          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
          )
      } else {
        (
          View.SYSTEM_UI_FLAG_IMMERSIVE
          )
      }
    }
    return flags
  }
}
