/*
 * Gives the ViewGroup an activity's content lives in; DEFAULT returns the root found under
 * android.R.id.content.
 */
package eu.weldador.mozabook.ui

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

interface ViewContainer {

    fun forActivity(activity: AppCompatActivity): ViewGroup

    companion object {
        val DEFAULT = object : ViewContainer {
            override fun forActivity(activity: AppCompatActivity): ViewGroup {
                return activity.findViewById(android.R.id.content)
            }
        }
    }

}
