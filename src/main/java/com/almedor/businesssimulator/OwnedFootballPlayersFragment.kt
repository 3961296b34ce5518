/*
 * Displays the players of one owned football club, taken from the activity-scoped PlayerModel at
 * the index passed in the arguments, in a vertical RecyclerView. onCreate reads that index, and
 * onViewCreated resolves the club, sets the default highlighted filter, binds the adapter and only
 * then attaches the filter listeners. Each filter card sorts the club's own players list in place
 * and hands the same list back to the adapter, while the fragment tracks which card and label are
 * highlighted. Tapping a row replaces the container with a buy/sell screen for that player.
 */
package com.almedor.businesssimulator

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
import com.almedor.businesssimulator.databinding.FragmentOwnedFootballPlayersBinding

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val ARG_POSITION = "position"

class OwnedFootballPlayersFragment : Fragment(), OwnedFBPlayerAdapter.OnItemClickListener {
    /**
     * Index of the club in playerModel.ownedBusinesses.
     */
    var fc_position = 0
    val playerModel by activityViewModels<PlayerModel>()
    lateinit var binding: FragmentOwnedFootballPlayersBinding
    /**
     * Card currently drawn as selected; a click recolours it as unselected before this reference
     * moves to the clicked card.
     */
    lateinit var selectedCardFilter: View
    lateinit var selectedText: View
    var selectedFilter = 0 // 1 - HighestRating, 2 - LowestRating, 3 - HighestPrice, 4 - LowestPrice
    /**
     * The adapter is built when the fragment is constructed, with this fragment receiving its row
     * clicks.
     */
    var adapter = OwnedFBPlayerAdapter(this@OwnedFootballPlayersFragment)
    /**
     * Assigned in onViewCreated; if that lookup fails, it stays unset and no listeners that read
     * it are attached.
     */
    lateinit var fc: BusinessFootballClub


    /**
     * Sorts fc.players in place, so the club's stored order changes too, and then passes that same
     * list to the adapter. Descending orders come from an ascending sort followed by reverse:
     * ratings 70, 85, 60 sort to 60, 70, 85 and then reverse to 85, 70, 60. A code outside 1 to 4
     * changes nothing.
     */
    private fun setFilteredList(filterType: Int) {
        when(filterType) {
            1 -> {
                if (fc.players.size > 1) fc.players.sortBy { it.rating }
                fc.players.reverse()
                adapter.setDataList(fc.players)
            }
            2 -> {
                if (fc.players.size > 1) fc.players.sortBy { it.rating }
                adapter.setDataList(fc.players)
            }
            3 -> {
                if (fc.players.size > 1) fc.players.sortBy { it.transferPrice }
                fc.players.reverse()
                adapter.setDataList(fc.players)
            }
            4 -> {
                if (fc.players.size > 1) fc.players.sortBy { it.transferPrice }
                adapter.setDataList(fc.players)
            }
        }
    }

    private fun setFiltersListeners() {
        // All four listeners follow the same order: unhighlight the previous card and label,
        // highlight the clicked ones, record them as the new selection, then re-sort.
        binding.filterHighestRating.setOnClickListener {
            // Deselect previous selected element
            (selectedCardFilter as CardView)
                .setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            // Select new clicked element
            (it as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.football_red))
            // Deselect previous selected text
            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            // Apply Selected text
            binding.highestRatingText.setTextColor(Color.parseColor("#ffffff"))
            selectedFilter = 1
            selectedText = binding.highestRatingText
            selectedCardFilter = it
            setFilteredList(selectedFilter)
        }

        binding.filterLowestRating.setOnClickListener {
            // Deselect previous selected element
            (selectedCardFilter as CardView)
                .setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            // Select new clicked element
            (it as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.football_red))
            // Deselect previous selected text
            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            // Apply Selected text
            binding.lowestRatingText.setTextColor(Color.parseColor("#ffffff"))
            selectedFilter = 2
            selectedText = binding.lowestRatingText
            selectedCardFilter = it
            setFilteredList(selectedFilter)
        }

        binding.filterHighestPrice.setOnClickListener {
            // Deselect previous selected element
            (selectedCardFilter as CardView)
                .setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            // Select new clicked element
            (it as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.football_red))
            // Deselect previous selected text
            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            // Apply Selected text
            binding.highestPriceText.setTextColor(Color.parseColor("#ffffff"))
            selectedFilter = 3
            selectedText = binding.highestPriceText
            selectedCardFilter = it
            setFilteredList(selectedFilter)
        }

        binding.filterLowestPrice.setOnClickListener {
            // Deselect previous selected element
            (selectedCardFilter as CardView)
                .setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.taxi_filter_unselected))
            // Select new clicked element
            (it as CardView).setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.football_red))
            // Deselect previous selected text
            (selectedText as TextView).setTextColor(Color.parseColor("#2f2f2f"))
            // Apply Selected text
            binding.lowestPriceText.setTextColor(Color.parseColor("#ffffff"))
            selectedFilter = 4
            selectedText = binding.lowestPriceText
            selectedCardFilter = it
            setFilteredList(selectedFilter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without a Bundle, so instances
        // should come from newInstance.
        fc_position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOwnedFootballPlayersBinding.inflate(inflater)
        return binding.root
    }

    companion object {
        /**
         * Stores the club index in the arguments so that it survives fragment re-creation and is
         * read again in onCreate.
         */
        fun newInstance(position: Int) =
            OwnedFootballPlayersFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
    }

    /**
     * The adapter shows fc.players itself, and sorting reorders that list in place, so the adapter
     * position indexes the same player that was tapped.
     */
    override fun onItemClick(v: View, position: Int) {
        requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            .replace(R.id.fl_wrapper, FbPlayerBuySellFragment.newInstance(fc_position, fc.players[position], position, true))
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null ownedBusinesses value, an index out of range or a business that is not a football
        // club throws here, and the view is left without data or listeners.
        try {
           (playerModel.ownedBusinesses.value!![fc_position] as BusinessFootballClub).let {
                fc = it
            }
        } catch (e: Exception) {
            return
        }

        // The highest-rating card starts as the selection, but the list keeps its stored order
        // until a filter is tapped.
        selectedCardFilter = binding.filterHighestRating
        selectedText = binding.highestRatingText

        binding.btnBack.setOnClickListener {
            // Pops only when there is an entry, so an empty back stack makes the button do
            // nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) requireActivity().supportFragmentManager.popBackStack()
        }

        adapter.setDataList(fc.players)
        binding.rcView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rcView.adapter = adapter

        setFiltersListeners()
    }
}
