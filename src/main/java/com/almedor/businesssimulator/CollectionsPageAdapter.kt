/*
 * Supplies the two tabs of the collections pager, Market and My collection, as
 * CollectionListFragment pages for one category type.
 */
package com.almedor.businesssimulator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CollectionsPageAdapter(
        fm: FragmentManager, val type: String, val playerModel: PlayerModel
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        // Position 0 gets mode 0 and position 1 gets mode 1; this order must match the titles in
        // getPageTitle.
        return CollectionListFragment.newInstance(type, if (position == 1) 1 else 0)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> Strings.get(R.string.market)
            1 -> Strings.get(R.string.my_collection)
            else -> super.getPageTitle(position)
        }
    }
}
