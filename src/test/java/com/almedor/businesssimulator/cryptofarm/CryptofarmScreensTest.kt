/*
 * Plays a cryptofarm through its screens. It covers opening the farm, reading its hash power,
 * coins and profit, buying stands and cards, and installing, selling and switching cards between
 * coins. It also covers withdrawing and selling the mined coins and keeping all of this over a
 * restart. The tap helper clicks, idles and returns the fragment then on screen, so the helpers
 * chain one screen into the next the way a player moves through them. Each test opens one farm,
 * which starts with one six-slot stand holding the shop's cheapest card. The expected figures are
 * derived from that card's numbers in radeonMhs and radeonKwh.
 */
package com.almedor.businesssimulator.cryptofarm

import android.view.View
import com.almedor.businesssimulator.BusinessSettingsFragment
import com.almedor.businesssimulator.BusinessesFragment
import com.almedor.businesssimulator.ChooseBusinessTypeFragment
import com.almedor.businesssimulator.GameTest
import com.almedor.businesssimulator.MainActivity
import com.almedor.businesssimulator.OpenBusinessFinalStageFragment
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.Utils
import com.almedor.businesssimulator.cryptofarm.CryptofarmParams.BTC_MODE
import com.almedor.businesssimulator.cryptofarm.CryptofarmParams.ETH_MODE
import com.almedor.businesssimulator.cryptofarm.CryptofarmParams.RVN_MODE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import java.time.Duration

class CryptofarmScreensTest : GameTest() {
    // The farm starts with the shop's cheapest card, the Radeon RX 580 of the raw file gpu.
    private val radeonMhs = listOf(1_000_000.0, 30.0, 11.0)
    /**
     * Multiplied by KWH_COST, this gives the farm's electricity cost, the only negative part of
     * its profit in these tests.
     */
    private val radeonKwh = 0.15

    private inline fun <reified T> tap(c: ActivityController<MainActivity>, view: View): T {
        view.performClick()
        idle()
        return screen(c)
    }

    /** Opens a cryptofarm from the businesses list, as a player does, and taps it there. */
    private fun openFarm(c: ActivityController<MainActivity>, balance: Double = 100_000.0): CryptofarmFragment {
        model(c).balance.value = balance
        val businesses = tap<BusinessesFragment>(c, c.get().findViewById(R.id.nav_businesses))
        val types = tap<ChooseBusinessTypeFragment>(c, businesses.binding.btnOpenBusiness)
        val stage = tap<OpenBusinessFinalStageFragment>(c, types.binding.btnCryptofarm)
        // Submitting returns to the businesses list, whose first row is the only business, the new
        // farm.
        clickRow(tap<BusinessesFragment>(c, stage.binding.btnSubmit).binding.rcBusinesses, 0)
        return screen(c)
    }

    private fun farm(c: ActivityController<MainActivity>) = model(c).ownedBusinesses.value!!.single() as BusinessCryptofarm

    /** From the farm screen to the first stand's screen. */
    private fun openFirstStand(c: ActivityController<MainActivity>): CryptostandOwnedFragment {
        clickRow(tap<CryptofarmsListFragment>(c, screen<CryptofarmFragment>(c).binding.btnCryptofarm).binding.rcView, 0)
        return screen(c)
    }

    /** From the farm screen to the page of the shop's card at this row, by lowest price. */
    private fun openShopCard(c: ActivityController<MainActivity>, row: Int): GpuBuyPageFragment {
        val shop = tap<GpuListFragment>(c, screen<CryptofarmFragment>(c).binding.btnGpuShop)
        // Rows are counted after sorting by lowest price, so row 0 is the Radeon RX 580, row 1 the
        // GeForce GTX 1060 and row 2 the Antminer S9.
        shop.binding.filterLowestPrice.performClick()
        clickRow(shop.binding.rcView, row)
        return screen(c)
    }

    /** Buys the shop's card at this row, into the first stand or else to the storage. */
    private fun buyGpu(c: ActivityController<MainActivity>, row: Int, intoStand: Boolean) {
        openShopCard(c, row)
        // Without a chosen stand the page buys into storage; choosing row 0 targets the first
        // stand.
        if (intoStand) clickRow(tap<CryptofarmsListFragment>(c, screen<GpuBuyPageFragment>(c).binding.btnChooseStand).binding.rcView, 0)
        // Buying returns to the shop list, and its back button leads on to the farm screen, where
        // the callers continue.
        tap<GpuListFragment>(c, screen<GpuBuyPageFragment>(c).binding.btnBuy).binding.btnBack.performClick()
        idle()
    }

    /** Buys the smallest stand in the stand shop, back on the farm screen. */
    private fun buyStand1(c: ActivityController<MainActivity>) {
        val shop = tap<CryptostandShopFragment>(c, screen<CryptofarmFragment>(c).binding.btnStandShop)
        // The buy screen returns to the stand shop, and back then leaves the shop.
        tap<CryptostandShopFragment>(c, tap<CryptostandBuyFragment>(c, shop.binding.btnStand1).binding.btnBuy)
        back(c)
    }

    private fun back(c: ActivityController<MainActivity>) {
        c.get().supportFragmentManager.popBackStack()
        idle()
    }

    @Test
    fun farmScreenShowsHashPowerCoinsAndProfit() {
        val c = start()
        val b = openFarm(c).binding
        val farm = farm(c)
        // Hash power divided by the hashes needed per coin gives coins per second, and multiplying
        // by 3600 gives coins per hour.
        val btcPerHour = radeonMhs[BTC_MODE] / CryptofarmParams.BTC_HASH * 3600
        // 1,000,000 MH/s is shown as 1.00 TH/s, and the stand mines BTC by default, so ETH reads
        // zero.
        assertEquals("1.00 TH/s", b.tvBtcHashPower.text.toString())
        assertEquals("0.00 MH/s", b.tvEthHashPower.text.toString())
        assertEquals(Strings.get(R.string.string_per_hour_template, Utils.cryptoCountToString(btcPerHour, "BTC")), b.tvBtcPerHour.text.toString())
        // Without auto-sell, the shown profit is only the electricity cost, as a negative amount.
        assertEquals(Strings.get(R.string.money, -radeonKwh * CryptofarmParams.KWH_COST), b.tvRealProfit.text.toString())
        // One card sits in a stand of six slots.
        assertEquals("1 / 6", b.tvUsedSlots.text.toString())
        // Nothing has been mined yet, so there is nothing to sell.
        assertFalse(b.btnSellOwnedCrypto.isEnabled)

        idle(Duration.ofMinutes(2))
        // Two minutes is a thirtieth of an hour, so about btcPerHour / 30 has been mined, within a
        // thousandth of an hour's output.
        assertEquals(btcPerHour / 30, farm.ownedCryptoCount[BTC_MODE], btcPerHour / 1000)
        assertEquals(Utils.cryptoCountToCompressedText(farm.ownedCryptoCount[BTC_MODE], "BTC"), b.tvOwnedBtc.text.toString())
        tap<BusinessSettingsFragment>(c, b.btnSettings)
    }

    @Test
    fun boughtStandLaunchesAndJoinsTheStands() {
        val c = start()
        val pm = model(c)
        val shop = tap<CryptostandShopFragment>(c, openFarm(c).binding.btnStandShop)
        // The second stand costs 1,800, and buying it adds that amount to the farm's
        // capitalization of 15,500.
        assertEquals(Strings.get(R.string.integer_money, 1800), shop.binding.tvPrice2.text.toString())
        val balance = pm.balance.value!!
        tap<CryptostandShopFragment>(c, tap<CryptostandBuyFragment>(c, shop.binding.btnStand2).binding.btnBuy)
        assertEquals(balance - 1800, pm.balance.value!!, 0.01)
        assertEquals(15_500.0 + 1800, farm(c).capitalization, 1e-9)
        back(c)

        val list = tap<CryptofarmsListFragment>(c, screen<CryptofarmFragment>(c).binding.btnCryptofarm)
        // The stands are listed in buying order: the starting six-slot stand, then the new
        // twelve-slot one.
        assertEquals(listOf(6, 12), list.list.map { it.slotsNumber })
        clickRow(list.binding.rcView, 1)
        val stand = screen<CryptostandOwnedFragment>(c)
        // A new stand is built first and shows its remaining time; only after that does it work
        // and show its mining figures.
        assertEquals(View.VISIBLE, stand.binding.timeLeftWrapper.visibility)
        idle(Duration.ofSeconds(30))
        assertEquals(Strings.get(R.string.building_time, 0, 5), stand.binding.tvTimeLeft.text.toString())
        idle(Duration.ofMinutes(5))
        assertTrue(stand.stand.isWorking.value!!)
        assertEquals(View.VISIBLE, stand.binding.mineParamsWrapper.visibility)
    }

    @Test
    fun shopCardBoughtIntoAChosenStand() {
        val c = start()
        val pm = model(c)
        val shop = tap<GpuListFragment>(c, openFarm(c).binding.btnGpuShop)
        assertEquals(View.VISIBLE, shop.binding.balanceWrapper.visibility)
        shop.binding.filterLowestPrice.performClick()
        assertEquals(listOf("Radeon RX 580", "GeForce GTX 1060", "Antminer S9"), shop.list.map { it.title })
        // Before a stand is chosen, the page names the storage as the destination.
        clickRow(shop.binding.rcView, 1)
        assertEquals(Strings[R.string.storage], screen<GpuBuyPageFragment>(c).binding.tvStand.text.toString())
        clickRow(tap<CryptofarmsListFragment>(c, screen<GpuBuyPageFragment>(c).binding.btnChooseStand).binding.rcView, 0)
        val page = screen<GpuBuyPageFragment>(c)
        val stand = farm(c).ownedCryptostands.single()
        assertEquals(stand.title, page.binding.tvStand.text.toString())
        val balance = pm.balance.value!!
        tap<GpuListFragment>(c, page.binding.btnBuy)
        // The GeForce costs 250. The stand then holds both cards, and the BTC hash power adds the
        // GeForce's 1,200,000 MH/s to the Radeon's 1,000,000.
        assertEquals(balance - 250, pm.balance.value!!, 0.01)
        assertEquals(listOf("Radeon RX 580", "GeForce GTX 1060"), stand.gpuList.map { it.title })
        assertEquals(2_200_000.0, farm(c).hashPowers[BTC_MODE], 1e-6)
        // 15,500 plus the 250 card gives 15,750.
        assertEquals(15_750.0, farm(c).capitalization, 1e-9)
    }

    @Test
    fun storedCardInstalledFromItsInfoAndSoldFromTheStand() {
        val c = start()
        val pm = model(c)
        openFarm(c)
        val farm = farm(c)
        buyGpu(c, 0, intoStand = false)
        assertEquals(1, farm.gpuWarehouse.size)
        val storage = tap<GpuListFragment>(c, screen<CryptofarmFragment>(c).binding.btnWarehouse)
        clickRow(storage.binding.rcView, 0)
        val info = screen<GpuInfoFragment>(c)
        // A stored card has nothing to unplug from; a card in a stand shows the unplug button.
        assertEquals(View.GONE, info.binding.btnUnplug.visibility)
        // Installing moves the card from storage into the first stand, which doubles the BTC hash
        // power.
        clickRow(tap<CryptofarmsListFragment>(c, info.binding.btnInstall).binding.rcView, 0)
        assertTrue(farm.gpuWarehouse.isEmpty())
        assertEquals(2, farm.ownedCryptostands.single().gpuList.size)
        assertEquals(2 * radeonMhs[BTC_MODE], farm.hashPowers[BTC_MODE], 1e-6)
        back(c)

        val cards = tap<GpuListFragment>(c, openFirstStand(c).binding.btnGpuList)
        // Row 1 is the card just installed, listed after the starting one.
        clickRow(cards.binding.rcView, 1)
        val sold = screen<GpuInfoFragment>(c)
        assertEquals(View.VISIBLE, sold.binding.btnUnplug.visibility)
        val balance = pm.balance.value!!
        sold.binding.btnSell.performClick()
        idle()
        // The card sells for 220, and the capitalization falls back to 15,500, the value with only
        // the starting card.
        assertEquals(balance + 220, pm.balance.value!!, 0.01)
        assertEquals(1, farm.ownedCryptostands.single().gpuList.size)
        assertEquals(15_500.0, farm.capitalization, 1e-9)
    }

    @Test
    fun standSwitchedToAnotherCoin() {
        val c = start()
        openFarm(c)
        val stand = openFirstStand(c)
        // Switching the stand to RVN moves all its hash power to that coin and disables the button
        // of the mode in use.
        stand.binding.btnModeRvn.performClick()
        val rvnPerHour = radeonMhs[RVN_MODE] / CryptofarmParams.RVN_HASH * 3600
        assertEquals(Strings.get(R.string.string_per_hour_template, Utils.cryptoCountToString(rvnPerHour, "RVN")),
            stand.binding.tvCoinsPerHour.text.toString())
        assertFalse(stand.binding.btnModeRvn.isEnabled)
        back(c)
        back(c)
        val b = screen<CryptofarmFragment>(c).binding
        // The farm screen follows the stand's mode: BTC drops to zero and RVN shows the Radeon's
        // 11 MH/s.
        assertEquals("0.00 MH/s", b.tvBtcHashPower.text.toString())
        assertEquals("11.00 MH/s", b.tvRvnHashPower.text.toString())
        assertEquals(Strings.get(R.string.string_per_hour_template, Utils.cryptoCountToString(rvnPerHour, "RVN")), b.tvRvnPerHour.text.toString())
    }

    @Test
    fun walletWithdrawnSoldAndThenAutoSold() {
        val c = start()
        val pm = model(c)
        openFarm(c)
        val farm = farm(c)
        openFirstStand(c).binding.btnModeRvn.performClick()
        back(c)
        back(c)
        val rvn = pm.cryptocurrencies.single { it.shortTitle == "RVN" }
        idle(Duration.ofMinutes(1))
        val mined = farm.ownedCryptoCount[RVN_MODE]
        assertTrue(mined > 5)
        // Withdrawing moves the mined RVN into the player's holdings, as lots of the market coin.
        screen<CryptofarmFragment>(c).binding.btnWithdrawOwnedCrypto.performClick()
        assertEquals(mined, rvn.soldLotsCount, 1e-9)
        assertTrue(pm.ownedCryptocurrencyList.value!!.contains(rvn))

        idle(Duration.ofMinutes(1))
        val b = screen<CryptofarmFragment>(c).binding
        val worth = farm.ownedCryptoCount[RVN_MODE] * rvn.currentPrice
        val balance = pm.balance.value!!
        // Selling pays for the coins at the current price and empties the farm's count, which
        // disables the sell button.
        b.btnSellOwnedCrypto.performClick()
        assertEquals(balance + worth, pm.balance.value!!, 1e-6)
        assertEquals(0.0, farm.ownedCryptoCount[RVN_MODE], 0.0)
        assertFalse(b.btnSellOwnedCrypto.isEnabled)

        // With auto-sell on, the shown profit becomes the calculated one, coin value included, and
        // mined coins stop building up.
        b.cbAutoSell.performClick()
        assertEquals(farm.calculatedProfit.value!!, farm.profit.value!!, 0.0)
        assertEquals(Strings.get(R.string.money, farm.calculatedProfit.value!!), b.tvRealProfit.text.toString())
        idle(Duration.ofMinutes(1))
        assertEquals(0.0, farm.ownedCryptoCount[RVN_MODE], 0.0)
    }

    @Test
    fun aStandOrACardNeedsTheMoney() {
        val c = start()
        val pm = model(c)
        // The balance is set a thousand above the farm's 15,500 capitalization, which is too
        // little, as the disabled buttons show, for the 1,800 stand or the Antminer.
        val farmScreen = openFarm(c, 15_500.0 + 1000)
        val buy = tap<CryptostandBuyFragment>(c, tap<CryptostandShopFragment>(c, farmScreen.binding.btnStandShop).binding.btnStand2)
        assertFalse(buy.binding.btnBuy.isEnabled)
        back(c)
        back(c)
        val asic = openShopCard(c, 2)
        assertFalse(asic.binding.btnBuy.isEnabled)
        pm.balance.value = 3000.0
        // The buy button follows the balance as it changes, without leaving the page.
        assertTrue(asic.binding.btnBuy.isEnabled)
    }

    @Test
    fun onlyWorkingStandsWithAFreeSlotTakeABoughtCard() {
        val c = start()
        val pm = model(c)
        openFarm(c)
        val farm = farm(c)
        val first = farm.ownedCryptostands.single()
        // Five more cards fill the first stand's six slots.
        repeat(5) { farm.addGpu(pm.gpuForSaleList[0], first) }
        // The new stand is still being built when the card page is opened.
        buyStand1(c)
        val choose = tap<CryptofarmsListFragment>(c, openShopCard(c, 0).binding.btnChooseStand)
        // With the first stand full and the second not yet working, no stand is offered, and a
        // note says so.
        assertEquals(View.VISIBLE, choose.binding.tvNote.visibility)
        assertEquals(Strings[R.string.no_suitable_cryptofarms], choose.binding.tvNote.text.toString())
        back(c)
        idle(Duration.ofMinutes(2))
        val again = tap<CryptofarmsListFragment>(c, screen<GpuBuyPageFragment>(c).binding.btnChooseStand)
        // After two minutes the new stand works and is the only stand with a free slot.
        assertEquals(listOf(farm.ownedCryptostands[1]), again.list)
    }

    @Test
    fun eachModeYieldsItsCoinLessTheElectricity() {
        val c = start()
        val pm = model(c)
        openFarm(c)
        val farm = farm(c)
        val stand = farm.ownedCryptostands.single()
        val energyCost = radeonKwh * CryptofarmParams.KWH_COST
        for ((mode, coin) in listOf(BTC_MODE to "BTC", ETH_MODE to "ETH", RVN_MODE to "RVN")) {
            // updateMode moves the stand's hash power to one coin, and updateProfit then
            // recomputes the farm's figures from the market prices.
            stand.updateMode(mode)
            farm.updateProfit(pm.cryptocurrencies)
            val perHour = radeonMhs[mode] / CryptofarmParams.CRYPTO_HASHES[mode] * 3600
            val price = pm.cryptocurrencies.single { it.shortTitle == coin }.currentPrice
            assertEquals(perHour, farm.coinsPerHour[mode], perHour * 1e-12)
            // calculatedProfit values an hour's coins at the market price less electricity, while
            // profit without auto-sell is only the electricity cost.
            assertEquals(perHour * price - energyCost, farm.calculatedProfit.value!!, 1e-9)
            assertEquals(-energyCost, farm.profit.value!!, 1e-9)
        }
    }

    @Test
    fun standsCardsModeAndAutoSellSurviveARestart() {
        val first = start()
        openFarm(first)
        // The setup puts a GeForce into the first stand and a Radeon into storage, switches that
        // stand to ETH, buys a second stand that is not yet built and turns on auto-sell.
        buyGpu(first, 1, intoStand = true)
        buyGpu(first, 0, intoStand = false)
        openFirstStand(first).binding.btnModeEth.performClick()
        back(first)
        back(first)
        buyStand1(first)
        screen<CryptofarmFragment>(first).binding.cbAutoSell.performClick()
        val before = farm(first)
        close(first)

        val second = start()
        val farm = farm(second)
        assertEquals(before.capitalization, farm.capitalization, 1e-9)
        assertTrue(farm.autoSellEnabled)
        // The second stand has no mode yet, which is stored as -1.
        assertEquals(listOf(ETH_MODE, -1), farm.ownedCryptostands.map { it.mode })
        assertEquals(listOf("Radeon RX 580", "GeForce GTX 1060"), farm.ownedCryptostands[0].gpuList.map { it.title })
        assertEquals(listOf("Radeon RX 580"), farm.gpuWarehouse.map { it.title })
        // Coins per hour come back with the same value after loading.
        assertEquals(before.coinsPerHour[ETH_MODE], farm.coinsPerHour[ETH_MODE], 1e-12)
        idle(Duration.ofMinutes(2))
        // The stand's building carries on after the restart and finishes within two minutes.
        assertTrue(farm.ownedCryptostands[1].isWorking.value!!)
        clickRow(tap<BusinessesFragment>(second, second.get().findViewById(R.id.nav_businesses)).binding.rcBusinesses, 0)
        // The checkbox is shown checked from the loaded setting.
        assertTrue(screen<CryptofarmFragment>(second).binding.cbAutoSell.isChecked)
    }
}
