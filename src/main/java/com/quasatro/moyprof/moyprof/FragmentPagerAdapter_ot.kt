/*
 * Backs a tabbed pager with one page per category string: the list size sets the page count, and
 * each string is both a tab title and the title passed to that page's fragment.
 */
package com.quasatro.moyprof.moyprof

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentPagerAdapter_ot(
        fm: FragmentManager, cats: List<String>) : FragmentPagerAdapter(fm) {
    private val tabTitles: List<String> = cats
    internal val PAGE_COUNT = cats.size

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    override fun getItem(position: Int): Fragment {
        // Positions are zero-based but the fragment gets position + 1, so tab 0 builds page 1 with
        // the first title.
        return PageFragment_ot.newInstance(position + 1, tabTitles[position])
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }


}
