/*
 * Gives an activity the info frame layout, binds its views into a holder, puts a settings view
 * into the debug drawer, and returns the content group for the activity's own views.
 */
package eu.weldador.mozabook.ui

import android.view.ContextThemeWrapper
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout

import butterknife.BindView
import butterknife.ButterKnife

import eu.weldador.mozabook.R
import eu.weldador.mozabook.ui.views.MozaBookSettingsView

class InfoPanelViewContainer : ViewContainer {

    override fun forActivity(activity: AppCompatActivity): ViewGroup {
        activity.setContentView(R.layout.info_activity_frame)
        val holder = ViewHolder()
        // Binding must follow setContentView, or the views to bind are not yet in the activity.
        ButterKnife.bind(holder, activity)
        // The settings view is inflated with AppTheme, whatever theme the activity has.
        val themedContext = ContextThemeWrapper(activity, R.style.AppTheme)
        holder.debugDrawer.addView(MozaBookSettingsView(themedContext))
        return holder.content
    }

    /**
     * Fields are set only by ButterKnife.bind; reading them earlier throws.
     */
    class ViewHolder {
        @BindView(R.id.info_drawer_layout) lateinit var drawerLayout: DrawerLayout
        @BindView(R.id.content) lateinit var content: ViewGroup
        @BindView(R.id.debug_drawer) lateinit var debugDrawer: ViewGroup
    }

}
