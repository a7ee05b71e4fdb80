/*
 * Supplies a pager with one fragment per content rectangle, so each swipe shows the next rectangle
 * of the same book.
 */
package eu.weldador.mozabook.ui.bookpartviewer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import eu.weldador.mozabook.data.models.ContentRect

class ContentAdapter(fm: FragmentManager, val bookId: String, val contents: List<ContentRect>) : FragmentStatePagerAdapter(fm) {

    /**
     * The position indexes contents directly, and that rectangle's page and four edges go to the
     * fragment factory with bookId.
     */
    override fun getItem(page: Int): Fragment {
        val contentData = contents[page]
        return BookPartFragment.newInstance(
            bookId,
            contentData.page,
            contentData.left,
            contentData.top,
            contentData.right,
            contentData.bottom
        )
    }

    override fun getCount(): Int {
        return contents.size
    }

}
