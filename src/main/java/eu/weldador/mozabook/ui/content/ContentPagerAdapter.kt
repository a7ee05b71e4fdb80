/*
 * Supplies the five tabs of the content screen to a pager. Each position maps to a fragment built
 * for the same book msCode and to a localized title. The msCode and current page come in as named
 * injections from ContentParamsModule. The table of contents and bookmarks tabs use the same
 * fragment class and differ only by its final flag.
 */
package eu.weldador.mozabook.ui.content

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import eu.weldador.mozabook.ui.content.extras.ExtraListFragment
import eu.weldador.mozabook.ui.content.info.BookInfoFragment
import eu.weldador.mozabook.ui.content.layers.LayersFragment
import eu.weldador.mozabook.ui.content.toc.TableOfContentsFragment
import eu.weldador.mozabook.utils.Language.Companion.getLocalizedString
import javax.inject.Inject
import javax.inject.Named

class ContentPagerAdapter
/**
 * A null fragment manager throws at construction, because of the non-null assertion passed to the
 * superclass.
 */
@Inject
constructor(
    fm: FragmentManager?,
    @param:Named("content_ms_code") private val msCode: String,
    @param:Named(
        "content_current_page"
    ) private val currentPage: Int
) : FragmentPagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            TAB_TOC -> TableOfContentsFragment.newInstance(msCode, currentPage, false)
            TAB_EXTRAS -> ExtraListFragment.newInstance(msCode)
            TAB_LAYERS -> LayersFragment.newInstance(msCode)
            TAB_BOOKMARKS -> TableOfContentsFragment.newInstance(msCode, currentPage, true)
            TAB_INFO -> BookInfoFragment.newInstance(msCode)
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    // Must match the number of TAB_ constants; getItem throws for position 5 or above.
    override fun getCount(): Int = 5

    // Unknown positions get a fixed fallback title instead of an exception, unlike getItem.
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            TAB_TOC -> getLocalizedString("content.tab.toc")
            TAB_EXTRAS -> getLocalizedString("content.tab.extras")
            TAB_LAYERS -> getLocalizedString("layer.title")
            TAB_BOOKMARKS -> getLocalizedString("content.tab.bookmarks")
            TAB_INFO -> getLocalizedString("content.tab.info")
            else -> "other"
        }
    }

    companion object {
        private val TAB_TOC = 0
        private val TAB_EXTRAS = 1
        private val TAB_LAYERS = 2
        private val TAB_BOOKMARKS = 3
        private val TAB_INFO = 4
    }
}
