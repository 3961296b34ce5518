/*
 * Shows one crypto farm business: its profits, energy use, hardware counts, hash power and owned
 * coins, with buttons that open shop, list, warehouse and settings screens. onViewCreated hides
 * the activity's bottom navigation, wires the auto-sell checkbox and buttons, fills the title and
 * wallet, and then subscribes to the company's two notifiers. Config changes redraw the statistics
 * and wallet changes redraw the wallet. Child screens receive this same company object, so their
 * changes reach this screen through those notifiers. onDetach shows the bottom navigation again.
 */
package com.almedor.businesssimulator.cryptofarm

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.almedor.businesssimulator.BusinessConstants
import com.almedor.businesssimulator.BusinessSettingsFragment
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.Utils
import com.almedor.businesssimulator.databinding.FragmentCryptofarmBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.max

class CryptofarmFragment (val playerModel: PlayerModel, val position: Int) : FragmentWithUnityAd() {
    /**
     * Starts as a new BusinessCryptofarm built from the player's database helper; init can replace
     * it with the business at a position in the player's owned list.
     */
    var company: BusinessCryptofarm = BusinessCryptofarm(playerModel.dataBaseHelper)

    lateinit var binding: FragmentCryptofarmBinding
    /**
     * Kept so onDetach can make the bottom navigation visible again; being lateinit, it must be
     * set by onViewCreated before onDetach reads it.
     */
    lateinit var bnv: View

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed;
     * they write to binding, so they must be added after inflation.
     */
    private fun addObservers() {
        company.configChangeNotifier.observe(viewLifecycleOwner) {
            updateCryptofarmDataUI()
        }
        company.walletChangeNotifier.observe(viewLifecycleOwner) {
            initWallet()
        }
    }

    private fun initStaticViews() {
        binding.tvTitle.text = company.title

        initWallet()
    }

    /**
     * Index 0 is BTC, 1 is ETH and 2 is RVN, here and in the hash power and per-hour arrays; the
     * sale price comes from the wallet priced against the player's cryptocurrencies list.
     */
    private fun initWallet() {
        binding.tvCryptoSellPrice.text = Utils.convertMoneyToText(company.getOwnedCryptoCost(playerModel.cryptocurrencies))
        binding.tvOwnedBtc.text = Utils.cryptoCountToCompressedText(company.ownedCryptoCount[0], "BTC")
        binding.tvOwnedEth.text = Utils.cryptoCountToCompressedText(company.ownedCryptoCount[1], "ETH")
        binding.tvOwnedRvn.text = Utils.cryptoCountToCompressedText(company.ownedCryptoCount[2], "RVN")

        // Amounts under 0.0001 count as empty: a wallet holding only 0.00005 BTC shows a price of
        // 0 and disables both sell and withdraw.
        val anyCrypto = company.ownedCryptoCount[0] >= 0.0001 ||
                        company.ownedCryptoCount[1] >= 0.0001 ||
                        company.ownedCryptoCount[2] >= 0.0001

        if (!anyCrypto) {
            binding.tvCryptoSellPrice.text = Utils.convertMoneyToText(0.0)
        }

        binding.btnSellOwnedCrypto.isEnabled = anyCrypto
        binding.btnWithdrawOwnedCrypto.isEnabled = anyCrypto
    }

    /**
     * Picks a smaller text size for larger values, from 36sp down to 16sp. The ranges are closed,
     * so a value exactly on a breakpoint takes the earlier, larger size. Negative values and NaN
     * skip every range and get 16sp.
     */
    private fun setAppropriateSummaryProfitFontSize(profit: Double) {
        binding.tvRealProfit.apply {
            if (profit in 0.0..BusinessConstants.PROFIT_CARD_BREAKPOINT_1) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 36F)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_1..BusinessConstants.PROFIT_CARD_BREAKPOINT_2) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_2..BusinessConstants.PROFIT_CARD_BREAKPOINT_3) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 28F)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_3..BusinessConstants.PROFIT_CARD_BREAKPOINT_4) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_4..BusinessConstants.PROFIT_CARD_BREAKPOINT_5) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_5..BusinessConstants.PROFIT_CARD_BREAKPOINT_6) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 21F)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_6..BusinessConstants.PROFIT_CARD_BREAKPOINT_7) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_7..BusinessConstants.PROFIT_CARD_BREAKPOINT_8) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            }
        }

        // Repeats the same ladder so both profit texts always share one size.
        binding.tvCalculatedProfit.apply {
            if (profit in 0.0..BusinessConstants.PROFIT_CARD_BREAKPOINT_1) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 36F)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_1..BusinessConstants.PROFIT_CARD_BREAKPOINT_2) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_2..BusinessConstants.PROFIT_CARD_BREAKPOINT_3) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 28F)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_3..BusinessConstants.PROFIT_CARD_BREAKPOINT_4) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_4..BusinessConstants.PROFIT_CARD_BREAKPOINT_5) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_5..BusinessConstants.PROFIT_CARD_BREAKPOINT_6) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 21F)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_6..BusinessConstants.PROFIT_CARD_BREAKPOINT_7) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
            } else if (profit in BusinessConstants.PROFIT_CARD_BREAKPOINT_7..BusinessConstants.PROFIT_CARD_BREAKPOINT_8) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            }
        }
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.btnSettings.setOnClickListener {
            // TODO: reduce duplications:
            val fm = requireActivity().supportFragmentManager
            val ft = fm.beginTransaction()
            // The four animations are used for enter, exit, pop enter and pop exit, so going back
            // slides this screen in again.
            ft.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out,
            )
            // Added to the back stack, so the back button returns to this screen instead of
            // leaving it.
            ft.replace(R.id.fl_wrapper, BusinessSettingsFragment.newInstance(position))
            ft.addToBackStack(null)
            ft.commit()
        }
        binding.btnCryptofarm.setOnClickListener {
            val fm = requireActivity().supportFragmentManager
            val ft = fm.beginTransaction()
            ft.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out,
            )
            // The list screen gets this company instance, so any changes it makes act on the
            // object this screen observes.
            ft.replace(R.id.fl_wrapper, CryptofarmsListFragment(company))
            ft.addToBackStack(null)
            ft.commit()
        }

        binding.btnGpuShop.setOnClickListener {
            // TODO: reduce duplications:
            val fm = requireActivity().supportFragmentManager
            val ft = fm.beginTransaction()
            ft.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out,
            )
            // Mode 1: GPU shop
            ft.replace(R.id.fl_wrapper, GpuListFragment(company, 1))
            ft.addToBackStack(null)
            ft.commit()
        }
        binding.btnStandShop.setOnClickListener {
            // TODO: reduce duplications:
            val fm = requireActivity().supportFragmentManager
            val ft = fm.beginTransaction()
            ft.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out,
            )
            // The stand shop also shares this company instance.
            ft.replace(R.id.fl_wrapper, CryptostandShopFragment(company))
            ft.addToBackStack(null)
            ft.commit()
        }

        binding.btnSellOwnedCrypto.setOnClickListener {
            // Crediting must happen before clearWallet, because the cost is computed from the
            // wallet and would be 0 once it is cleared; balance is assumed non-null.
            playerModel.balance.value = playerModel.balance.value!! + company.getOwnedCryptoCost(playerModel.cryptocurrencies)
            company.clearWallet()
        }

        binding.btnWithdrawOwnedCrypto.setOnClickListener {
            // The player model is handed over so the company can move coins to the player; the
            // wallet redraw comes through walletChangeNotifier.
            company.withdrawCrypto(playerModel)
        }

        binding.btnWarehouse.setOnClickListener {
            // TODO: reduce duplications:
            val fm = requireActivity().supportFragmentManager
            val ft = fm.beginTransaction()
            ft.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out,
            )
            // Mode 3: warehouse
            ft.replace(R.id.fl_wrapper, GpuListFragment(company, 3))
            ft.addToBackStack(null)
            ft.commit()
        }
    }

    /**
     * Runs onPreExecute on the scope's own dispatcher, doInBackground on the IO dispatcher, then
     * onPostExecute back on the scope's dispatcher with that result.
     */
    fun <R> CoroutineScope.executeAsyncTask(
        onPreExecute: () -> Unit,
        doInBackground: () -> R,
        onPostExecute: (R) -> Unit
    ): Job = launch {
        onPreExecute()
        val result = withContext(Dispatchers.IO) { doInBackground() }
        onPostExecute(result)
    }

    fun configureCheckBox() {
        // The state is set before the listener is attached, so this initial value does not write
        // to the database or recalculate profit.
        binding.cbAutoSell.isChecked = company.autoSellEnabled
        binding.cbAutoSell.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Stored as 1 or 0, then mirrored on the company before updateProfit so the new
                // setting counts in the recalculated profit.
                playerModel.dataBaseHelper.updateCryptofarmAutoSellEnabled(company.id, 1)
            } else {
                playerModel.dataBaseHelper.updateCryptofarmAutoSellEnabled(company.id, 0)
            }
            company.autoSellEnabled = isChecked
            company.updateProfit(playerModel.cryptocurrencies)
            updateCryptofarmDataUI()
        }
    }

    fun updateCryptofarmDataUI() {
        val energyConsumptionKwh = company.ownedCryptostands.sumOf { it.energyConsumptionKwh }

        // Hardware of type 0 is counted as GPUs and type 1 as ASICs, both across every owned
        // stand.
        val gpuCount = company.ownedCryptostands.sumOf { it.gpuList.count { gpu -> gpu.type == 0 } }
        val asicCount = company.ownedCryptostands.sumOf { it.gpuList.count { gpu -> gpu.type == 1 } }

        // Warehouse items use the same type codes but are not installed in any stand.
        val gpuWarehouseCount = company.gpuWarehouse.count { it.type == 0 }
        val asicWarehouseCount = company.gpuWarehouse.count { it.type == 1 }

        // Both profit values are assumed to be non-null; a null here throws.
        binding.tvCalculatedProfit.text = Strings.get(R.string.money, company.calculatedProfit.value!!)
        binding.tvRealProfit.text = Strings.get(R.string.money, company.profit.value!!)
        binding.tvEnergyConsumption.text = Strings.get(R.string.kwh_template, energyConsumptionKwh)
        // The hourly cost is total kWh times 52.44, so 10 kWh shows 524.4.
        binding.tvEnergyConsumptionCost.text = Strings.get(R.string.money_per_hour, energyConsumptionKwh * 52.44)
        binding.tvGpuCount.text = Strings.get(R.string.pcs_number, gpuCount)
        binding.tvAsicCount.text = Strings.get(R.string.pcs_number, asicCount)
        // An ASIC takes ten slots
        binding.tvUsedSlots.text = Strings.get(
            R.string.out_of_slashed_template,
            gpuCount + asicCount * 10,
            company.ownedCryptostands.sumOf { it.slotsNumber }
        )
        // Each hash power and per-hour text reads the same index as the wallet: 0 BTC, 1 ETH, 2
        // RVN.
        binding.tvBtcHashPower.text = Utils.hashPowerToText(company.hashPowers[0])
        binding.tvEthHashPower.text = Utils.hashPowerToText(company.hashPowers[1])
        binding.tvRvnHashPower.text = Utils.hashPowerToText(company.hashPowers[2])
        binding.tvBtcPerHour.text = Strings.get(R.string.string_per_hour_template, Utils.cryptoCountToString(company.coinsPerHour[0], "BTC"))
        binding.tvEthPerHour.text = Strings.get(R.string.string_per_hour_template, Utils.cryptoCountToString(company.coinsPerHour[1], "ETH"))
        binding.tvRvnPerHour.text = Strings.get(R.string.string_per_hour_template, Utils.cryptoCountToString(company.coinsPerHour[2], "RVN"))
        binding.tvGpuWarehouseCount.text = Strings.get(R.string.pcs_number, gpuWarehouseCount)
        binding.tvAsicWarehouseCount.text = Strings.get(R.string.pcs_number, asicWarehouseCount)

        // The size follows the larger magnitude of the two profits, so a large loss also shrinks
        // the text: a calculated profit of -5000 and a real one of 300 size both texts for 5000.
        setAppropriateSummaryProfitFontSize(
            max(
                abs(company.calculatedProfit.value!!),
                abs(company.profit.value!!)
            )
        )
    }

    fun init(position: Int) {
        // Throws if the owned list is null, the position is out of range, or the business there is
        // not a BusinessCryptofarm.
        company = (playerModel.ownedBusinesses.value?.get(position) as BusinessCryptofarm?)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, and binding is kept for every later UI update.
        binding = FragmentCryptofarmBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom navigation is hidden while this screen is shown; the !! throws if the
        // activity or the view is missing.
        bnv = activity?.findViewById<View>(R.id.bottom_navigation)!!
        bnv.visibility = View.GONE

        // The listeners and checkbox are set first, then the views are filled, and the observers
        // are added last, once every view they update has been initialised.
        configureCheckBox()
        setButtonListeners()
        initStaticViews()
        addObservers()
    }

    override fun onDetach() {
        super.onDetach()

        // Undoes the hiding done in onViewCreated when the fragment leaves the activity.
        bnv.visibility = View.VISIBLE
    }
}
