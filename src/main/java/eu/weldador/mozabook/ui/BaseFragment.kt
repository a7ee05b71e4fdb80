/*
 * Base for injected fragments: holds analytics, file and logging helpers, and on every resume
 * reports the concrete subclass's simple class name as the screen name.
 */
package eu.weldador.mozabook.ui

import dagger.android.support.DaggerFragment
import eu.weldador.mozabook.managers.FileManager
import eu.weldador.mozabook.utils.MozaBookLogger
import eu.weldador.mozabook.utils.analytics.MbAnalytics
import javax.inject.Inject

open class BaseFragment : DaggerFragment() {
    @Inject
    lateinit var analyticsUtil: MbAnalytics

    @Inject
    lateinit var fileManager: FileManager

    @Inject
    lateinit var mozaBookLogger: MozaBookLogger

    override fun onResume() {
        super.onResume()
        // Nothing is sent while the fragment has no host activity.
        activity?.let {
            analyticsUtil.sendScreenName(it, this::class.java.simpleName)
        }
    }
}
