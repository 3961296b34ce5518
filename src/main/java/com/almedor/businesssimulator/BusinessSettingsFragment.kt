/*
 * Shows the settings of one owned business. The business is picked from the PlayerModel's list by
 * the position in the arguments. Its texts are filled once, while the profit stays observed.
 * Closing it stops its timers, deletes it from the database and publishes a new list without it,
 * then leaves for the businesses list.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.databinding.FragmentBusinessSettingsBinding

/**
 * One owned business, found by its position in ownedBusinesses: its picture, title and figures; the
 * title can be changed (for 5% of the capitalization) and the business closed.
 */
class BusinessSettingsFragment : Fragment() {
    private val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentBusinessSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBusinessSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance must have put the position in the arguments, or requireArguments throws.
        val business = playerModel.ownedBusinesses.value!![requireArguments().getInt(ARG_POSITION)]
        binding.imBusiness.setImageResource(business.imageId)
        binding.tvTitle.text = business.title
        binding.tvCapitalization.text = Strings.get(R.string.money, business.capitalization)
        // Filled once: the earnings keep growing while the screen is open but are not redrawn.
        binding.tvAllTimeEarnings.text = Strings.get(R.string.all_time_earnings, business.allTimeEarnings)
        business.profit.observe(viewLifecycleOwner) {
            binding.tvProfit.text = Strings.get(R.string.money_per_hour, it)
        }
        binding.btnBack.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        binding.btnChangeTitle.setOnClickListener { openScreen(OpenBusinessFinalStageFragment(ownedBus = business)) }
        binding.btnCloseBusiness.setOnClickListener {
            // Timers stop first, so no runnable keeps counting or saving for a business that is
            // gone. The bank and the building company also stop their pay days and building timer
            // through this call.
            business.stopCountingAllTimeEarnings()
            playerModel.dataBaseHelper.deleteBusiness(business.id, business.businessNumber)
            // A new list rather than the old one changed, so observers of ownedBusinesses see the
            // change; minus drops the first element equal to business.
            playerModel.ownedBusinesses.value = ArrayList(playerModel.ownedBusinesses.value!! - business)
            // Back to the businesses list, past the closed business's own screen.
            requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    companion object {
        private const val ARG_POSITION = "position"

        fun newInstance(position: Int) = BusinessSettingsFragment().apply {
            arguments = Bundle().apply { putInt(ARG_POSITION, position) }
        }
    }
}
