/*
 * Lists the player's businesses and balance from the shared PlayerModel. Each change of the
 * business list builds a fresh BusinessAdapter and toggles the empty-list text. A tap passes the
 * row's position to screenOf, which picks the screen by the business's class and gives it the same
 * position, so each screen finds its business in ownedBusinesses again. Buttons open the business
 * chooser and the mergers screen.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.cryptofarm.BusinessCryptofarm
import com.almedor.businesssimulator.cryptofarm.CryptofarmFragment
import com.almedor.businesssimulator.databinding.FragmentBusinessesBinding

/** The owned businesses; from here the player opens a new one, merges or manages one. */
class BusinessesFragment : Fragment() {
    private val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentBusinessesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBusinessesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set once; only the adapter is swapped with each new list.
        binding.rcBusinesses.layoutManager = LinearLayoutManager(requireContext())
        playerModel.ownedBusinesses.observe(viewLifecycleOwner) { businesses ->
            binding.rcBusinesses.adapter = BusinessAdapter(businesses) { openScreen(screenOf(businesses[it], it)) }
            binding.tvNoBusinesses.visibility = if (businesses.isEmpty()) View.VISIBLE else View.GONE
        }
        // The balance is observed on its own, so spending elsewhere updates it here.
        playerModel.balance.observe(viewLifecycleOwner) { binding.tvBalance.text = Strings.get(R.string.money, it) }
        binding.btnOpenBusiness.setOnClickListener { openScreen(ChooseBusinessTypeFragment()) }
        binding.btnMergers.setOnClickListener { openScreen(BusinessMergersFragment()) }
    }

    /** The business's own screen; the types with none open their settings. */
    private fun screenOf(business: Business, position: Int): Fragment = when (business) {
        // clothing brand, space agency, holding company, oil and gas company
        is BusinessClothingBrand -> ClothingBrandFragment.newInstance(position)
        is BusinessSpaceAgency -> SpaceAgencyFragment.newInstance(position)
        is BusinessHoldingCompany -> HoldingCompanyFragment.newInstance(position)
        is com.almedor.businesssimulator.oilgascompany.BusinessOilGasCompany ->
            com.almedor.businesssimulator.oilgascompany.OilGasCompanyFragment.newInstance(position)

        // football club
        is BusinessFootballClub -> FootballClubFragment.newInstance(position)

        // IT company
        is com.almedor.businesssimulator.it_company.BusinessItCompany ->
            com.almedor.businesssimulator.it_company.ItCompanyFragment.newInstance(position)

        // cryptofarm
        is BusinessCryptofarm -> CryptofarmFragment(playerModel, position).apply { init(position) }

        // car dealership
        is com.almedor.businesssimulator.car_dealership.BusinessCarDealership ->
            com.almedor.businesssimulator.car_dealership.CarDealershipFragment.newInstance(position)

        // shop, factory, bank
        is BusinessShop -> ShopFragment().forPosition(position)
        is BusinessFactory -> FactoryFragment().forPosition(position)
        is BusinessBank -> BankFragment().forPosition(position)

        // taxi station and transportation company, building company
        is CarFleetBusiness -> TaxiFragment.newInstance(position)
        is BusinessBuildingCompany -> BuildingCompanyFragment.newInstance(position)

        else -> BusinessSettingsFragment.newInstance(position)
    }
}
