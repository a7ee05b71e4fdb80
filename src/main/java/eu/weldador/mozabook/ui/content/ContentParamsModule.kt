/*
 * Exposes values from the hosting ContentActivity as injectable bindings: the book msCode, the
 * current page and its support fragment manager. ContentPagerAdapter consumes all three.
 */
package eu.weldador.mozabook.ui.content

import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class ContentParamsModule {

    @Provides
    @Named("content_ms_code")
    fun provideMsCode(activity: ContentActivity): String {
        return activity.getMsCode()
    }

    @Provides
    @Named("content_current_page")
    fun provideCurrentPage(activity: ContentActivity): Int {
        return activity.getCurrentPage()
    }

    @Provides
    fun provideFragmentManager(activity: ContentActivity): FragmentManager {
        return activity.supportFragmentManager
    }

}
