/*
 * Builds a two-page tab pager for choosing IT employees. Page 0 is a manual-selection fragment and
 * page 1 a quick-selection fragment, both given the same company position and employee type. Tab
 * titles come from string resources.
 */
package com.almedor.businesssimulator.it_company

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings

class ItEmpSelectPageAdapter(fm: FragmentManager, val it_position: Int, val type: Int) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return 2
    }

    /**
     * Any position other than 0 or 1 falls back to the manual page, although getCount reports only
     * two pages.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ItEmpManualSelectFragment.newInstance(it_position, type)
            1 -> ItEmpQuickSelectFragment.newInstance(it_position, type)
            else -> ItEmpManualSelectFragment.newInstance(it_position, type)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> Strings.get(R.string.manual_selection)
            1 -> Strings.get(R.string.quick_selection)
            else -> super.getPageTitle(position)
        }
    }
}
