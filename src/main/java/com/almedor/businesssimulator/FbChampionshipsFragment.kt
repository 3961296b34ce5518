/*
 * Shows the four championship tiers a football club can enter, each with a fixed minimum rating
 * and prize, and opens an accept screen for the chosen tier. onCreate reads the club index from
 * the arguments. onViewCreated then looks that index up in the activity-scoped PlayerModel and
 * sets up the buttons and texts only if the lookup succeeds. Each tier button passes the index and
 * a tier code from 0 to 3 to FbChampionshipAcceptFragment.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.databinding.FragmentFbChampionshipsBinding

class FbChampionshipsFragment : Fragment() {
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentFbChampionshipsBinding
    lateinit var fc: BusinessFootballClub
    /**
     * Index into playerModel.ownedBusinesses; it stays 0 until onCreate reads it from the
     * arguments.
     */
    var position = 0

    private fun openAcceptFragment(type: Int){
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
        // Replaces whatever fills fl_wrapper and adds the change to the back stack, so popping the
        // stack returns here; type codes 0 to 3 follow the order local, minor, major, super.
        fragmentTransaction.replace(R.id.fl_wrapper, FbChampionshipAcceptFragment.newInstance(position, type))
        fragmentTransaction.addToBackStack(null)
        // Commits even if the activity state has already been saved, in which case the change is
        // not restored after recreation.
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun initStaticViews(){
        // Minimum ratings are fixed numbers, for example 70 for the minor league shown through
        // number_plus, and are not read from the club.
        binding.tvLocalRating.text = Strings.get(R.string.number_plus, 0)
        binding.tvMinorRating.text = Strings.get(R.string.number_plus, 70)
        binding.tvMajorRating.text = Strings.get(R.string.number_plus, 80)
        binding.tvSuperRating.text = Strings.get(R.string.number_plus, 90)

        binding.tvLocalPrize.text = Strings.get(R.string.integer_money, 8_000_000L)
        binding.tvMinorPrize.text = Strings.get(R.string.integer_money, 12_000_000L)
        binding.tvMajorPrize.text = Strings.get(R.string.integer_money, 100_000_000L)
        binding.tvSuperPrize.text = Strings.get(R.string.integer_money, 200_000_000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentFbChampionshipsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try{
            val arr = playerModel.ownedBusinesses.value
            // A null list, an index out of range or a business that is not a football club all
            // throw here, and the catch returns before any listener is set.
            fc = arr?.get(position) as BusinessFootballClub
        }catch (e: Exception){
            return
        }
        setButtonListeners()
        initStaticViews()
    }

    fun setButtonListeners(){
        binding.btnBack.setOnClickListener{
            // Pops only when the back stack has an entry, so on an empty stack the button does
            // nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        binding.btnLocal.setOnClickListener{
            openAcceptFragment(0)
        }

        binding.btnMinor.setOnClickListener{
            openAcceptFragment(1)
        }

        binding.btnMajor.setOnClickListener{
            openAcceptFragment(2)
        }

        binding.btnSuper.setOnClickListener{
            openAcceptFragment(3)
        }
    }

    companion object {
        private const val ARG_POSITION = "position"
        fun newInstance(position: Int) =
            FbChampionshipsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
    }
}
