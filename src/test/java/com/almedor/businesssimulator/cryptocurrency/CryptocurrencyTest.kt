/*
 * Drives the cryptocurrency screens through the real activity: the investments page with owned
 * coins, the market list and its sort filters, a coin's price chart, and buying and selling by
 * typed amounts. The private helpers walk the navigation a player would use, and each returns the
 * fragment then on screen. The type helper sends key events, so the screens react as they would to
 * a keyboard. The hold helper puts coins straight into a coin's counters, its stored record and
 * the owned list, so selling can be tested without buying first. Several tests close the activity
 * and start it again to check the stored state.
 */
package com.almedor.businesssimulator.cryptocurrency

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.almedor.businesssimulator.GameTest
import com.almedor.businesssimulator.InvestmentsFragment
import com.almedor.businesssimulator.MainActivity
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlin.math.abs

class CryptocurrencyTest : GameTest() {
    /** The investments of the bottom navigation, laid out, and its cryptocurrency page. */
    private fun openInvestments(controller: ActivityController<MainActivity>): CryptocurrencyFragment {
        controller.get().findViewById<View>(R.id.nav_investments).performClick()
        idle()
        // Measuring and laying out the whole window at 2000 by 2000 pixels gives the lists a size,
        // so they lay out their rows before any row is clicked.
        val exactly = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        val root = controller.get().window.decorView
        root.measure(exactly, exactly)
        root.layout(0, 0, 2000, 2000)
        idle()
        // The cryptocurrency page is a child of InvestmentsFragment, so it is looked up among that
        // fragment's children and not on the activity.
        return screen<InvestmentsFragment>(controller).childFragmentManager.fragments
            .filterIsInstance<CryptocurrencyFragment>().single()
    }

    private fun openMarket(controller: ActivityController<MainActivity>): CryptoMarketFragment {
        openInvestments(controller).binding.btnBuy.performClick()
        idle()
        return screen(controller)
    }

    private fun openInfo(controller: ActivityController<MainActivity>, title: String): CryptoInfoFragment {
        val market = openMarket(controller)
        // The clicked row is the coin's index in the model's cryptocurrencies list, so this relies
        // on the market showing coins in that order when it opens.
        clickRow(market.binding.rcView, model(controller).cryptocurrencies.indexOfFirst { it.title == title })
        return screen(controller)
    }

    private fun openBuy(controller: ActivityController<MainActivity>, title: String): CryptoBuySellFragment {
        openInfo(controller, title).binding.btnBuy.performClick()
        idle()
        return screen(controller)
    }

    private fun openSell(controller: ActivityController<MainActivity>): CryptoBuySellFragment {
        // Row 0 is the first owned coin; every test that sells through this helper holds exactly
        // one coin.
        clickRow(openInvestments(controller).binding.rcView, 0)
        screen<CryptoOwnedInfoFragment>(controller).binding.btnSell.performClick()
        idle()
        return screen(controller)
    }

    /** Types the amount key by key, as a player does. */
    private fun type(field: EditText, amount: String) {
        // Clearing the field first makes each call replace the amount instead of appending to it.
        field.setText("")
        for (ch in amount) {
            // Only digits and a period are mapped. Android's digit key codes run in order from
            // KEYCODE_0, so '7' becomes KEYCODE_0 + 7.
            val code = if (ch == '.') KeyEvent.KEYCODE_PERIOD else KeyEvent.KEYCODE_0 + (ch - '0')
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
    }

    /** Holdings as a cryptofarm's withdrawal gives them. */
    private fun hold(controller: ActivityController<MainActivity>, title: String, count: Double, spent: Double): Cryptocurrency {
        val pm = model(controller)
        val crypto = pm.cryptocurrencies.single { it.title == title }
        crypto.soldLotsCount = count
        crypto.moneySpentOnIt = spent
        // The counts are set on the object and also written to the database, so the model and the
        // stored state agree.
        pm.dataBaseHelper.updateCryptoAfterDeal(crypto.id, count, spent)
        pm.ownedCryptocurrencyList.value!!.add(crypto)
        return crypto
    }

    @Test
    fun ownedCoinsShowTheirValue() {
        val controller = start()
        // With nothing owned, the page shows its empty-list text.
        assertEquals(View.VISIBLE, openInvestments(controller).binding.tvNoBusiness.visibility)
        val eth = hold(controller, "Ethereum", 3.0, 5000.0)
        val page = openInvestments(controller)
        assertEquals(View.GONE, page.binding.tvNoBusiness.visibility)
        assertEquals(1, page.binding.rcView.adapter!!.itemCount)
        // The expected total is three coins at the current price; the page may show it only after
        // the list appears, so the test waits until the text matches.
        val total = Strings.get(R.string.money, eth.currentPrice * 3.0)
        idleUntil { page.binding.tvCryptoTotalValue.text.toString() == total }
        assertEquals(total, page.binding.tvCryptoTotalValue.text.toString())
        // The difference text uses absolute values: for example, 3 coins worth 6,000 against 5,000
        // spent would show 1,000 and 20 percent.
        val gain = eth.currentPrice * 3.0 - 5000.0
        assertEquals(Strings.get(R.string.price_diff_template, abs(gain), abs(gain / 5000.0 * 100)),
            page.binding.tvCryptoDiff.text.toString())
    }

    @Test
    fun marketListsEveryCoinInTheOrderOfTheFilter() {
        val controller = start()
        val market = openMarket(controller)
        val list = market.binding.rcView
        assertEquals(model(controller).cryptocurrencies.size, list.adapter!!.itemCount)
        // Opens the top row's info, reads its coin and goes back, so each filter is judged by
        // which coin it sorts first.
        fun firstTitle(): String {
            idle()
            clickRow(list, 0)
            val title = screen<CryptoInfoFragment>(controller).c.title
            controller.get().supportFragmentManager.popBackStack()
            idle()
            return title
        }
        screen<CryptoMarketFragment>(controller).binding.btnExpensive.performClick()
        assertEquals("Bitcoin", firstTitle())
        screen<CryptoMarketFragment>(controller).binding.btnCheap.performClick()
        assertEquals("Ravencoin", firstTitle())
        screen<CryptoMarketFragment>(controller).binding.btnLowCapitalization.performClick()
        assertEquals("Ravencoin", firstTitle())
        screen<CryptoMarketFragment>(controller).binding.btnHighCapitalization.performClick()
        assertEquals("Bitcoin", firstTitle())
    }

    @Test
    fun coinInfoShowsAPriceHistoryThatMovesAndIsKept() {
        val first = start()
        val info = openInfo(first, "Bitcoin")
        val btc = info.c
        // The chart keeps 130 past prices, and the tvY4 label shows the highest of them times
        // 1.06.
        assertEquals(130, btc.lastPricesStack.size)
        assertEquals(Strings.get(R.string.money, btc.currentPrice), info.binding.tvPrice.text.toString())
        assertEquals(Strings.get(R.string.double_value, btc.lastPricesStack.max() * 1.06), info.binding.tvY4.text.toString())
        assertEquals(Strings.get(R.string.hour_minute, btc.lastUpdateHour, btc.lastUpdateMinute), info.binding.tvX5.text.toString())

        val before = btc.currentPrice
        // After 50 s the price has moved and the old price sits at index 1, so new prices go in at
        // the front of the stack.
        idle(Duration.ofSeconds(50))
        assertNotEquals(before, btc.currentPrice)
        assertEquals(before, btc.lastPricesStack.elementAt(1), 0.0)
        assertEquals(Strings.get(R.string.money, btc.currentPrice), info.binding.tvPrice.text.toString())
        val history = btc.lastPricesStack.toList()
        close(first)

        val second = start()
        // The whole history is compared after the restart, order included.
        assertEquals(history, model(second).cryptocurrencies.single { it.title == "Bitcoin" }.lastPricesStack.toList())
    }

    @Test
    fun buyingAnAmountTakesItsPriceFromTheBalanceAndIsKept() {
        val first = start()
        val pm = model(first)
        pm.balance.value = 10_000.0
        val buy = openBuy(first, "Ethereum")
        val eth = buy.c
        // Tapping buy with an empty amount buys nothing.
        buy.binding.btnBuy.performClick()
        idle()
        assertEquals(0.0, eth.soldLotsCount, 0.0)

        type(buy.binding.edNumber, "2.5")
        assertTrue(buy.binding.btnBuy.isEnabled)
        // The cost is read before the deal; at a price of 2,000, for example, 2.5 Ethereum would
        // take 5,000 from the balance.
        val cost = 2.5 * eth.currentPrice
        buy.binding.btnBuy.performClick()
        idle()
        assertEquals(10_000.0 - cost, pm.balance.value!!, 0.01)
        assertEquals(2.5, eth.soldLotsCount, 0.0)
        assertEquals(cost, eth.moneySpentOnIt, 1e-9)
        assertEquals(listOf(eth), pm.ownedCryptocurrencyList.value)
        // A completed buy leaves the buy screen and returns to the investments page.
        assertTrue(screen<Any>(first) is InvestmentsFragment)
        close(first)

        val second = start()
        val loaded = model(second).ownedCryptocurrencyList.value!!.single()
        assertEquals("Ethereum", loaded.title)
        assertEquals(2.5, loaded.soldLotsCount, 0.0)
        assertEquals(cost, loaded.moneySpentOnIt, 1e-9)
        assertEquals(1, openInvestments(second).binding.rcView.adapter!!.itemCount)
    }

    @Test
    fun anOwnedCoinsInfoSellsFromThere() {
        val controller = start()
        val pm = model(controller)
        val btc = hold(controller, "Bitcoin", 2.0, 50_000.0)
        clickRow(openInvestments(controller).binding.rcView, 0)
        val info = screen<CryptoOwnedInfoFragment>(controller)
        val bottomNavigation = controller.get().findViewById<View>(R.id.bottom_navigation)
        // The owned coin's info hides the bottom navigation, and a finished sale shows it again.
        assertEquals(View.GONE, bottomNavigation.visibility)
        assertEquals(Strings.get(R.string.money, btc.currentPrice * 2.0), info.binding.tvCryptoValue.text.toString())
        info.binding.btnSell.performClick()
        idle()
        val sell = screen<CryptoBuySellFragment>(controller)
        assertEquals(Strings[R.string.sell], sell.binding.btnBuy.text.toString())

        type(sell.binding.edNumber, "0.5")
        val proceeds = 0.5 * btc.currentPrice
        sell.binding.btnBuy.performClick()
        idle()
        assertEquals(proceeds, pm.balance.value!!, 0.01)
        assertEquals(1.5, btc.soldLotsCount, 0.0)
        // Selling 0.5 of 2 coins sells a quarter of the holding, so the earnings are the proceeds
        // less 12,500, a quarter of the 50,000 spent.
        assertEquals(proceeds - 50_000.0 / 4, pm.earnedOnCryptoSelling, 1e-6)
        // What is left keeps its share of the money spent.
        assertEquals(50_000.0 * 3 / 4, btc.moneySpentOnIt, 1e-6)
        assertEquals(View.VISIBLE, bottomNavigation.visibility)

        val sellAll = openSell(controller)
        // The max button fills in the whole holding, and selling all of it removes the coin from
        // the owned list.
        sellAll.binding.btnMax.performClick()
        sellAll.binding.btnBuy.performClick()
        idle()
        assertEquals(0.0, btc.soldLotsCount, 0.0)
        assertTrue(pm.ownedCryptocurrencyList.value!!.isEmpty())
    }

    // The rules of a deal

    @Test
    fun anAmountTheBalanceCannotPayForBuysNothing() {
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 1000.0
        val buy = openBuy(controller, "Bitcoin")
        type(buy.binding.edNumber, "1")
        // A single Bitcoin costs more than the 1,000 balance, as the disabled button shows, and a
        // tap on it anyway must change nothing.
        assertFalse(buy.binding.btnBuy.isEnabled)
        buy.binding.btnBuy.performClick()
        idle()
        assertEquals(0.0, buy.c.soldLotsCount, 0.0)
        assertEquals(1000.0, pm.balance.value!!, 0.01)
        assertTrue(pm.ownedCryptocurrencyList.value!!.isEmpty())
    }

    @Test
    fun sellingTheWholeOfSeveralBuysTypedInFullRemovesTheCoin() {
        val controller = start()
        val pm = model(controller)
        // As doubles, 0.1 + 0.2 is slightly more than 0.3, so a typed 0.3 must still count as the
        // whole holding.
        val eth = hold(controller, "Ethereum", 0.1 + 0.2, 300.0)
        val sell = openSell(controller)
        type(sell.binding.edNumber, "0.3")
        sell.binding.btnBuy.performClick()
        idle()
        assertEquals(0.0, eth.soldLotsCount, 0.0)
        assertTrue(pm.ownedCryptocurrencyList.value!!.isEmpty())
    }

    @Test
    fun sellingMoreThanOwnedSellsNothing() {
        val controller = start()
        val pm = model(controller)
        val btc = hold(controller, "Bitcoin", 1.0, 30_000.0)
        val sell = openSell(controller)
        type(sell.binding.edNumber, "1.5")
        // A sale larger than the holding is refused both by the disabled button and by the deal
        // itself, so the balance and the earnings stay at zero.
        assertFalse(sell.binding.btnBuy.isEnabled)
        sell.binding.btnBuy.performClick()
        idle()
        assertEquals(1.0, btc.soldLotsCount, 0.0)
        assertEquals(0.0, pm.balance.value!!, 0.01)
        assertEquals(0.0, pm.earnedOnCryptoSelling, 0.0)
    }
}
