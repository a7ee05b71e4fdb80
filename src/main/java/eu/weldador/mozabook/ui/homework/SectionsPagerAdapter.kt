package eu.weldador.mozabook.ui.homework

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import eu.weldador.mozabook.utils.Language

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return when(position) {
            // Only position 0 is the active list. Every other position yields the inactive
            // exercises page.
            0 -> HomeworkListFragment.newInstance()
            else -> InactiveExercisesFragment.newInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Positions outside TAB_TITLES throw, so getCount must not exceed its size.
        return Language.getLocalizedString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        // Must match the number of TAB_TITLES entries and the getItem branches.
        return 2
    }
}

/**
 * Localization keys indexed by tab position, in the same order as getItem.
 */
internal val TAB_TITLES = arrayOf(
    "homework.tab.active",
    "homework.tab.done"
)
