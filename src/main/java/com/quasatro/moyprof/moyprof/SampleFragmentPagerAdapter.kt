/*
 * Supplies a two-tab pager of PageFragment pages titled from tabTitles, so PAGE_COUNT must not
 * exceed the size of tabTitles.
 */
package com.quasatro.moyprof.moyprof

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SampleFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    internal val PAGE_COUNT = 2
    private val tabTitles = arrayOf("Установили", "Не установили")
    override fun getCount(): Int {
        return PAGE_COUNT
    }

    override fun getItem(position: Int): Fragment {
        // Page numbers are 1-based: position 0 gives 1 and position 1 gives 2.
        return PageFragment.newInstance(position + 1)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }
}
