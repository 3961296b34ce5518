/*
 * Shows the three shop levels with their opening prices and opens OpenBusinessFinalStageFragment
 * with the tapped level's shop id. onCreateView inflates the binding, and onViewCreated then fills
 * in the prices and attaches the click handlers, so binding must exist before initViews and
 * initListeners run. Each card builds a one-entry Bundle and passes it to openFinalStageFragment,
 * which replaces the content of fl_wrapper and records a back-stack entry so the user can return
 * here.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.almedor.businesssimulator.databinding.FragmentChooseShopTypeBinding

class ChooseShopTypeFragment : Fragment() {
    lateinit var binding:FragmentChooseShopTypeBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChooseShopTypeBinding.inflate(inflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
    }


    private fun initViews() {
        binding.apply{
            // Each price is formatted through the R.string.money resource, so the text follows
            // that resource's pattern.
            tvLvl1OpenPrice.text = getString(R.string.money, BusinessConstants.SHOP_L1_OPEN_PRICE)
            tvLvl2OpenPrice.text = getString(R.string.money, BusinessConstants.SHOP_L2_OPEN_PRICE)
            tvLvl3OpenPrice.text = getString(R.string.money, BusinessConstants.SHOP_L3_OPEN_PRICE)
        }
    }

    private fun initListeners() {
        binding.apply{
            cardLevel1.setOnClickListener{
                val chosenLevel = Bundle()
                // The level goes under BUSINESS_TYPE_KEY. The three shop ids match the three cards
                // priced in initViews.
                chosenLevel.putInt(BusinessConstants.BUSINESS_TYPE_KEY, BusinessConstants.SHOP_L1_ID)
                openFinalStageFragment(chosenLevel)
            }
            cardLevel2.setOnClickListener{
                val chosenLevel = Bundle()
                chosenLevel.putInt(BusinessConstants.BUSINESS_TYPE_KEY, BusinessConstants.SHOP_L2_ID)
                openFinalStageFragment(chosenLevel)
            }
            cardLevel3.setOnClickListener{
                val chosenLevel = Bundle()
                chosenLevel.putInt(BusinessConstants.BUSINESS_TYPE_KEY, BusinessConstants.SHOP_L3_ID)
                openFinalStageFragment(chosenLevel)
            }
            btnBack.setOnClickListener{
                // The back button does nothing when there is no back-stack entry to return to.
                if(requireActivity().supportFragmentManager.backStackEntryCount > 0)
                    requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    fun openFinalStageFragment(chosenLevel: Bundle) {
        val fragment = OpenBusinessFinalStageFragment()
        // The arguments bundle is how the chosen shop id reaches the next fragment.
        fragment.arguments = chosenLevel
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // In order, these are enter and exit for this replace, then enter and exit for the reverse
        // when the entry is popped.
        transaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.slide_out)
        transaction.replace(R.id.fl_wrapper, fragment)
        // A null name records an unnamed entry, so a later popBackStack returns to this chooser.
        transaction.addToBackStack(null)
        // The commit goes through even after the activity has saved its state, and the transaction
        // can be lost if that state is restored.
        transaction.commitAllowingStateLoss()
    }

}
