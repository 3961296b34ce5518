/*
 * Shows the free football players available to one owned football club, lets the user re-sort them
 * with four filter cards, and opens a buy/sell screen for a tapped player. newInstance stores the
 * club's index in the owned-business list as an argument; onCreate reads it, and onViewCreated
 * uses it to look up the club. The list field is filled from the database helper, given to the
 * adapter and sorted in place by the filters. Row taps index into that same list, so its order
 * must match what the adapter shows.
 */
package com.almedor.businesssimulator

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.almedor.businesssimulator.databinding.FragmentFootballTransfersBinding

class FootballTransfersFragment : Fragment() , TransferFootballPlayerAdapter.OnItemClickListener{

    val playerModel by activityViewModels<PlayerModel>()
    var adapter: TransferFootballPlayerAdapter = TransferFootballPlayerAdapter(this@FootballTransfersFragment)
    /**
     * Single backing list shared with the adapter: sorting mutates it in place and passes the same
     * instance back, so a tapped position maps to the current order.
     */
    var list: ArrayList<FootballPlayer> = ArrayList()
    lateinit var binding: FragmentFootballTransfersBinding
    lateinit var fc: BusinessFootballClub
    var fc_position = 0
    /**
     * Zero means no sort chosen yet; setFilteredList has no branch for it, so the database order
     * is kept.
     */
    var selectedFilter = 0
    /**
     * The highlighted card and its label are remembered so the next filter click can reset their
     * colors.
     */
    lateinit var selectedCardFilter : View
    lateinit var selectedText : View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments, so create it
        // through newInstance.
        fc_position = requireArguments().getInt(ARG_POSITION)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFootballTransfersBinding.inflate(inflater)
        return binding.root
    }

    override fun onItemClick(v: View?, position: Int) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out
            )
            // The player is taken from the list in its current sorted order, matching the row the
            // user tapped.
            replace(R.id.fl_wrapper, FbPlayerBuySellFragment.newInstance(fc_position, list[position]))
            addToBackStack(null)
            // Unlike commit, this does not throw if the activity state is already saved, but the
            // transaction may then be lost on restore.
            commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // Any failure (no owned-business list, index out of range, or a business that is not a
        // BusinessFootballClub) returns early and leaves the screen without a list, adapter or
        // listeners.
        fc = try {
            playerModel.getOwnedBusinesses().value?.get(fc_position) as BusinessFootballClub
        } catch (e : Exception) {
            return
        }
        // The highest-rating card is treated as the selected one at start, so the first filter
        // click resets its colors.
        selectedCardFilter = binding.filterHighestRating
        selectedText = binding.highestRatingText
        playerModel.getBalance().observe(viewLifecycleOwner
        ) { balance ->
            binding.tvBalance.text = Strings.get(R.string.money, balance)
        }
        binding.btnBack.setOnClickListener {
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        // The list is a field that outlives the view, so it is cleared before refilling to avoid
        // duplicate players when the view is recreated.
        list.clear()
        list.addAll(playerModel.getDataBaseHelper().freeFootballPlayers)
        adapter.setDataList(list)
        binding.rcView.layoutManager = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        binding.rcView.adapter = adapter

        setFiltersListeners()
    }
    private fun setFilteredList(filter : Int) {
        when(filter) {
            1 -> {
                // sortBy is stable and ascending; the size guard skips lists of zero or one.
                // Reversing afterwards gives descending order, e.g. ratings 70, 85, 60 sort to 60,
                // 70, 85 and reverse to 85, 70, 60. Tied players end up in reverse of their
                // earlier order.
                if(list.size > 1) {
                    list.sortBy { it.rating }
                }
                list.reverse()
                adapter.setDataList(list)
            }
            2 -> {
                if(list.size > 1) {
                    list.sortBy { it.rating }
                }
                adapter.setDataList(list)
            }
            3 -> {
                if(list.size > 1) {
                    // Same ascending-then-reverse scheme as the rating sort, using transferPrice.
                    list.sortBy { it.transferPrice }
                }
                list.reverse()
                adapter.setDataList(list)
            }
            4 -> {
                if(list.size > 1) {
                    list.sortBy { it.transferPrice }
                }
                adapter.setDataList(list)
            }

        }
    }
    private fun setFiltersListeners() {
        // All four listeners repeat the same steps: reset the previous card and label to
        // unselected colors, highlight the clicked card and its label, record the filter and
        // views, then re-sort. Clicking the card that is already selected resets it and highlights
        // it again, so it stays highlighted and the list is sorted again.
        binding.filterHighestRating.setOnClickListener {
            (selectedCardFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.football_red))

            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.highestRatingText.setTextColor(Color.parseColor("#ffffff"))

            selectedFilter = 1
            selectedText = binding.highestRatingText
            selectedCardFilter = it

            setFilteredList(selectedFilter)
        }
        binding.filterLowestRating.setOnClickListener {

            (selectedCardFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.football_red))

            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.lowestRatingText.setTextColor(Color.parseColor("#ffffff"))

            selectedFilter = 2
            selectedText = binding.lowestRatingText
            selectedCardFilter = it

            setFilteredList(selectedFilter)
        }
        binding.filterHighestPrice.setOnClickListener {
            (selectedCardFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.football_red))

            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.highestPriceText.setTextColor(Color.parseColor("#ffffff"))

            selectedFilter = 3
            selectedText = binding.highestPriceText
            selectedCardFilter = it

            setFilteredList(selectedFilter)
        }
        binding.filterLowestPrice.setOnClickListener {
            (selectedCardFilter as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.taxi_filter_unselected))
            (it as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(),R.color.football_red))

            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            binding.lowestPriceText.setTextColor(Color.parseColor("#ffffff"))

            selectedFilter = 4
            selectedText = binding.lowestPriceText
            selectedCardFilter = it

            setFilteredList(selectedFilter)
        }
    }

    companion object {
        private const val ARG_POSITION = "position"

        /**
         * The position is the club's index in PlayerModel's owned-business list, read back in
         * onCreate.
         */
        fun newInstance(position: Int): FootballTransfersFragment {
            val fragment = FootballTransfersFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_POSITION,position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
