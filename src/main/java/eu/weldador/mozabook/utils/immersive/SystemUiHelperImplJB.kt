package eu.weldador.mozabook.utils.immersive

import android.app.Activity
import android.view.View

/**
 * {@link SystemUiHelper} implementation based on the system UI visibility flags of the decor view.
 */
open class SystemUiHelperImplJB(
  activity: Activity,
  level: Int,
  flags: Int,
  onSystemUiVisibilityChangeListener: SystemUiHelper.OnSystemUiVisibilityChangeListener?
):
  SystemUiHelper.SystemUiHelperImpl(activity, level, flags, onSystemUiVisibilityChangeListener),
  View.OnSystemUiVisibilityChangeListener {

  private val decorView: View = activity.window.decorView

  init {
    // Registered at construction, so visibility changes arrive before show() or hide() is first
    // called.
    decorView.setOnSystemUiVisibilityChangeListener(this)
  }

  /** @return flags used to show the system UI, depending on level
   */
  private fun createShowFlags(): Int {
    // At level 0 this returns 0, clearing every flag that hide() set.
    var flags = 0
    if (level >= 1) {
      // Keep the content laid out as if the status bar were hidden
      flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      if (level >= 2) {
        // Also keep the content laid out behind the navigation bar
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
      }
    }
    return flags
  }

  /**
   * @return Flags used to hide the system UI, depending on level.
   */
  protected open fun createHideFlags(): Int {
    // LOW_PROFILE is set at every level because levels 0 and 1 test for it in
    // onSystemUiVisibilityChange.
    var flags = View.SYSTEM_UI_FLAG_LOW_PROFILE
    if (level >= 2) {
      flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
    if (level >= 1) {
      flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
      if (level >= 2) {
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
      }
    }
    return flags
  }

  /** {@inheritDoc}  */
  internal override fun show() {
    decorView.systemUiVisibility = createShowFlags()
  }

  /** {@inheritDoc}  */
  internal override fun hide() {
    decorView.systemUiVisibility = createHideFlags()
  }

  @Deprecated("Deprecated in Java")
  override fun onSystemUiVisibilityChange(visibility: Int) {
    // Hide flags always contain the test flag and show flags never do, so its presence means
    // hidden. At level 2, for example, hide sets HIDE_NAVIGATION, and when the system clears it,
    // the shown path runs.
    if (visibility and createTestFlags() != 0) {
      onSystemUiHidden()
    } else {
      onSystemUiShown()
    }
  }

  private fun onSystemUiShown() {
    // At the lowest level the action bar follows the system UI
    if (level == 0) {
      val actionBar = activity.actionBar
      actionBar?.show()
    }
    setShowing(true)
  }

  private fun onSystemUiHidden() {
    if (level == 0) {
      val actionBar = activity.actionBar
      actionBar?.hide()
    }
    setShowing(false)
  }

  /**
   * For each level, we need to detect some aspect of the system UI visibility
   * (low profile mode or navigation bar), to make sure the callback is dispatched.
   *
   * @return The system UI visibility used for testing.
   */
  private fun createTestFlags(): Int {
    return if (level < 2)
      View.SYSTEM_UI_FLAG_LOW_PROFILE
    else
      View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
  }
}
