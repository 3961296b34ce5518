/*
 * Shows the advertising offers that a football club owned by the player can still take, and opens
 * the contract screen for the one tapped. The club is found by its index in the activity-scoped
 * PlayerModel's ownedBusinesses list, which is passed in the arguments. Offers are read from a
 * comma-separated raw resource, leaving out companies whose name matches one of the club's
 * contracts. They are kept in list so that clicks index the same data the adapter shows.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.databinding.FragmentFootballAdOffersBinding
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * A simple [Fragment] subclass.
 * Use the [FootballAdOffersFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class FootballAdOffersFragment : Fragment(), FootballAdOfferAdapter.OnItemClickListener {
    lateinit var binding : FragmentFootballAdOffersBinding
    lateinit var fc : BusinessFootballClub
    val playerModel : PlayerModel by activityViewModels()

    /**
     * Index into playerModel.ownedBusinesses, set in onCreate from the arguments and passed on to
     * the contract screen.
     */
    var fc_position : Int = 0

    lateinit var adapter : FootballAdOfferAdapter
    var list : ArrayList<FootballAdContract> = arrayListOf()


    // Offers from the raw company list that the club has no contract with yet
    fun getAvaliableOffers() : ArrayList<FootballAdContract> {
        val inputStream = resources.openRawResource(R.raw.football_ad_companies)
        val reader = BufferedReader(
            InputStreamReader(
                inputStream, Charset.forName("UTF-8")
            )
        )

        val result = arrayListOf<FootballAdContract>()
        val this_contract_names = arrayListOf<String>()

        // Rows are matched only by their first field, so a row whose name is already in
        // fc.contracts is skipped even if its numbers differ.
        fc.contracts.forEach {
            this_contract_names.add(it.name)
        }

        // Each row needs at least four fields (a name, two integers and a double); a shorter row
        // or a malformed number throws out of this method.
        reader.readLines().forEach { line ->
            val tokens = line.split(",")

            if(!this_contract_names.contains(tokens[0])){
                result.add(FootballAdContract(tokens[0], tokens[1].toInt(), tokens[2].toInt(), tokens[3].toDouble()))
            }
        }

        return result
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fc_position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentFootballAdOffersBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // If the index is out of range, the list is null or the business is not a football
            // club, the exception ends setup here and leaves the list empty and the back button
            // without a listener.
            fc = playerModel.ownedBusinesses.value!![fc_position] as BusinessFootballClub
            adapter = FootballAdOfferAdapter(fc, this)
        } catch (e : Exception){
            return
        }

        // Cleared before refilling, since the fragment keeps list when only its view is recreated.
        list.clear()
        list.addAll(getAvaliableOffers())
        adapter.setDataList(list)

        binding.rcView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rcView.adapter = adapter

        binding.btnBack.setOnClickListener {
            // Pops only when an entry exists, so with an empty back stack the tap does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) requireActivity().supportFragmentManager.popBackStack()
        }

    }

    override fun onItemClick(v: View?, position: Int) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
            )
            replace(
                R.id.fl_wrapper, FootballAdContractConcludeFragment.newInstance(fc_position, list[position])
            )
            addToBackStack(null)
            // Commits even after the state is saved, so the transaction can be lost if the
            // activity is later restored.
            commitAllowingStateLoss()
        }
    }


    companion object {
        private const val ARG_POSITION = "position"

        fun newInstance(position : Int) =
            FootballAdOffersFragment().apply {
                // The position travels in the arguments bundle so it survives fragment recreation
                // and is read back in onCreate.
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
    }
}
