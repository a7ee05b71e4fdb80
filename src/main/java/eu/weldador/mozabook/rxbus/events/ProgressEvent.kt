/*
 * Sealed set of per-tool progress states, so an exhaustive when must cover all five cases;
 * Downloaded may carry a null Intent.
 */
package eu.weldador.mozabook.rxbus.events

import android.content.Intent

sealed class ProgressEvent {
    data class Progress(val toolName: String, val progress: Int) : ProgressEvent()
    data class Stopped(val toolName: String) : ProgressEvent()
    data class Error(val toolName: String, val error: String) : ProgressEvent()
    data class Downloaded(val toolName: String, val starter: Intent?) : ProgressEvent()
    data object AllStopped : ProgressEvent()
}
