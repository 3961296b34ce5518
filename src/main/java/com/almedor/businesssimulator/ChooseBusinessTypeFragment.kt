/*
 * A menu of business kinds. Shops and factories open their level screens, and every other button
 * opens the final opening stage with its business id under BUSINESS_TYPE_KEY.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.almedor.businesssimulator.databinding.FragmentChooseBusinessTypeBinding

/**
 * The kinds of business that can be opened: shops and factories have levels to choose from, the
 * others go straight to the final stage with their business_type_key (BusinessConstants' ids).
 */
class ChooseBusinessTypeFragment : Fragment() {
    lateinit var binding: FragmentChooseBusinessTypeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChooseBusinessTypeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back pops this screen from the activity's back stack.
        binding.btnBack.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
        binding.btnShop.setOnClickListener { openScreen(ChooseShopTypeFragment()) }
        binding.btnFactory.setOnClickListener { openScreen(ChooseFactoryTypeFragment()) }
        // Each button gets its own listener, with its own id captured. The bank button, for
        // example, opens the final stage with BANK_ID in its arguments.
        mapOf(
            binding.btnTaxiStation to BusinessConstants.TAXI_STATION_ID,
            binding.btnTransportationCompany to BusinessConstants.TRANSPORTATION_COMPANY_ID,
            binding.btnBuildingCompany to BusinessConstants.BUILDING_COMPANY_ID,
            binding.btnBank to BusinessConstants.BANK_ID,
            binding.btnFootballClub to BusinessConstants.FOOTBALL_CLUB_ID,
            binding.btnItCompany to BusinessConstants.IT_COMPANY_ID,
            binding.btnCryptofarm to BusinessConstants.CRYPTOFARM_ID,
            binding.btnOilGasCompany to BusinessConstants.OIL_GAS_COMPANY_ID,
            binding.btnCarDealership to BusinessConstants.CAR_DEALERSHIP_ID
        ).forEach { (button, businessId) ->
            button.setOnClickListener {
                // A new fragment is built on every tap, so each one carries only the id of the
                // button that was tapped.
                openScreen(OpenBusinessFinalStageFragment().apply {
                    arguments = Bundle().apply { putInt(BusinessConstants.BUSINESS_TYPE_KEY, businessId) }
                })
            }
        }
    }
}
