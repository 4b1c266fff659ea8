/*
 * Supplies a three-tab coupon pager of PageFragment_coup pages. Titles are looked up in tabTitles
 * by position, so its size must cover PAGE_COUNT.
 */
package com.quasatro.moyprof.moyprof

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SampleFragmentPagerAdapter_coup(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    internal val PAGE_COUNT = 3
    private val tabTitles = arrayOf("Все купоны", "Притяжение", "Мои купоны")
    override fun getCount(): Int {
        return PAGE_COUNT
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 creates page 1, so the fragments receive 1 through 3.
        return PageFragment_coup.newInstance(position + 1)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }
}
