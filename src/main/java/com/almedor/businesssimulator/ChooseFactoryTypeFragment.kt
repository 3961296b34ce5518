/*
 * Shows the open price of each factory level and opens the final opening stage with FACTORY_L1_ID
 * or FACTORY_L2_ID in the arguments.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.almedor.businesssimulator.databinding.FragmentChooseFactoryTypeBinding

/** Lets the player pick a small or a big factory, as ChooseShopTypeFragment does for shops. */
class ChooseFactoryTypeFragment : Fragment() {
    lateinit var binding: FragmentChooseFactoryTypeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChooseFactoryTypeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both prices are formatted through the money string.
        binding.tvLvl1OpenPrice.text = getString(R.string.money, BusinessConstants.FACTORY_L1_OPEN_PRICE)
        binding.tvLvl2OpenPrice.text = getString(R.string.money, BusinessConstants.FACTORY_L2_OPEN_PRICE)
        binding.cardLevel1.setOnClickListener { openFinalStage(BusinessConstants.FACTORY_L1_ID) }
        binding.cardLevel2.setOnClickListener { openFinalStage(BusinessConstants.FACTORY_L2_ID) }
        binding.btnBack.setOnClickListener {
            // The screen pops only when there is a back-stack entry to return to; otherwise the
            // button does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0)
                requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun openFinalStage(businessId: Int) {
        // The chosen id travels under BUSINESS_TYPE_KEY, the same key ChooseBusinessTypeFragment
        // uses.
        openScreen(OpenBusinessFinalStageFragment().apply {
            arguments = Bundle().apply { putInt(BusinessConstants.BUSINESS_TYPE_KEY, businessId) }
        })
    }
}
