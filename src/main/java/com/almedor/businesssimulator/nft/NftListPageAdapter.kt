/*
 * Gives the ViewPager two pages of the same collection: position 0 lists NFTs with ownedToShow 0
 * (titled buying), and position 1 lists them with ownedToShow 1 (titled collection). Any other
 * position falls back to the 0 list and the default title.
 */
package com.almedor.businesssimulator.nft

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings

// this is an adapter for ViewPager
class NftListPageAdapter(fm: FragmentManager, val collectionName: String): FragmentPagerAdapter(fm){
    override fun getCount(): Int {
        return 2 // mean tabs count
    }

    // it will be repeating 2 times, getCount() returns 2
    override fun getItem(position: Int): Fragment {
        return when(position){
            // With ownedToShow 0 the grid items keep their price shown.
            0 -> NftListFragment(collectionName, 0)
            1 -> NftListFragment(collectionName, 1)
            else -> NftListFragment(collectionName, 0)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(position){
            0 -> Strings.get(R.string.buying)
            1 -> Strings.get(R.string.collection)
            else -> super.getPageTitle(position)
        }
    }
}
