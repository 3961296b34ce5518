/*
 * Shows the investment screens as tabs: a FragmentStatePagerAdapter over the child fragment
 * manager builds each page from pages, and setupWithViewPager names the tabs from getPageTitle.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.almedor.businesssimulator.cryptocurrency.CryptocurrencyFragment
import com.almedor.businesssimulator.databinding.FragmentInvestmentsBinding

/** The investments of the bottom navigation: one tab a kind of investment. */
class InvestmentsFragment : Fragment() {
    lateinit var binding: FragmentInvestmentsBinding

    /** The tabs in order: each one's title and its page. */
    private val pages: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.tab_cryptocurrency to { CryptocurrencyFragment() },
        R.string.tab_stocks to { StockMarketFragment() },
        R.string.tab_real_estate to { RealEstateMarketFragment() },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInvestmentsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the shown page reach the resumed state;
        // the other pages stop at started.
        binding.viewPager.adapter = object :
            FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            // Each call runs the lambda and builds a new page, as the state adapter can destroy
            // pages out of view and ask for them again.
            override fun getItem(position: Int) = pages[position].second()
            override fun getPageTitle(position: Int) = Strings[pages[position].first]
        }
        // Run after the adapter is set, so the tabs are built from its count and titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
