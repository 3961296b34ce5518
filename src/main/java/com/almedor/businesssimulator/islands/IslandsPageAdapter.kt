/*
 * Supplies a ViewPager with exactly two pages, both IslandsListFragment. Position 0 passes
 * ownedToShow 0 and has the offers title. Position 1 passes 1 and has the my-islands title.
 */
package com.almedor.businesssimulator.islands

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings

class IslandsPageAdapter(fm: FragmentManager,val playerModel : PlayerModel) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return 2
    }

    /**
     * Any position other than 0 or 1 falls back to the ownedToShow 0 list.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> IslandsListFragment.newInstance(0)
            1 -> IslandsListFragment.newInstance(1)
            else -> IslandsListFragment.newInstance(0)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> Strings.get(R.string.offers)
            1 -> Strings.get(R.string.my_islands)
            else -> super.getPageTitle(position)
        }
    }
}
