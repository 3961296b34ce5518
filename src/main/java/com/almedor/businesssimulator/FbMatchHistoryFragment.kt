/*
 * Lists one football club's matches in a RecyclerView. newInstance stores the club's position in
 * the arguments, and onCreate reads it back. onViewCreated looks the club up in the player's owned
 * businesses and hands its matchHistory to FbMatchHistoryAdapter. The back button pops the
 * activity's back stack only when there is an entry to pop.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.databinding.FragmentFbMatchHistoryBinding

/** The matches that the club at ownedBusinesses[position] played, the latest first. */
class FbMatchHistoryFragment : Fragment() {
    lateinit var binding: FragmentFbMatchHistoryBinding
    val playerModel: PlayerModel by activityViewModels()
    /**
     * Index into playerModel.ownedBusinesses; the business there must be a BusinessFootballClub,
     * or the cast in onViewCreated throws.
     */
    var position = 0

    companion object {
        private const val ARG_POSITION = "position"

        fun newInstance(position: Int) =
            FbMatchHistoryFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from the arguments, which the fragment keeps when it is recreated, so the position
        // is not lost with the field.
        position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFbMatchHistoryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fc = playerModel.ownedBusinesses.value!![position] as BusinessFootballClub
        binding.btnBack.setOnClickListener {
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        val adapter = FbMatchHistoryAdapter(fc)
        adapter.setDataList(fc.matchHistory)
        binding.rcView.layoutManager = LinearLayoutManager(requireContext())
        binding.rcView.adapter = adapter
    }
}
