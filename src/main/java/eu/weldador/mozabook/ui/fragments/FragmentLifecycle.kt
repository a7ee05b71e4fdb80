package eu.weldador.mozabook.ui.fragments

/**
 * Interface that allows to track changes in "user visibility" of fragment.
 */
interface FragmentLifecycle {
    /**
     * Counterpart of onResumeFragment. Called when the fragment stops being visible to the user.
     */
    fun onPauseFragment()
    fun onResumeFragment()
}
