/*
 * Drives the stock-market and real-estate screens of a running game through their buttons and list
 * rows, then checks both the views and the player model behind them. The private helpers chain the
 * taps a player would make: market row, then info screen, then buy screen; or the real-estate
 * market, then my property, then the owned property's info. Each test seeds the balance through
 * model(controller) and lets time pass with idle where prices or income must move. Some tests
 * close the activity and start a new one to check what is kept across a restart. Share trades are
 * compared within 1e-6, and anything that earns property income while time passes is compared
 * within INCOME_TOLERANCE.
 */
package com.almedor.businesssimulator

import android.view.View
import androidx.fragment.app.Fragment
import com.almedor.businesssimulator.fragments.StockBuyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The stock market and real estate, opened as the investments hub shows its pages. */
class StocksAndRealEstateTest : GameTest() {
    /** Owned property earns its income a share each second: about 1.5 a second here. */
    private val INCOME_TOLERANCE = 2.0

    /**
     * Shows page in place of whatever fl_wrapper holds, so every later screen lookup finds it on
     * top.
     */
    private fun open(controller: ActivityController<MainActivity>, page: Fragment) {
        // Adding to the back stack lets the tests go back from a page the same way a player would.
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.fl_wrapper, page)
            .addToBackStack(null).commit()
        idle()
    }

    /**
     * Formats amount with the same money string resource the screens use, so expected and shown
     * text can be compared exactly.
     */
    private fun money(amount: Double) = Strings.get(R.string.money, amount)

    /** Buys lots of the stock in the market's row (the first by default), through its info screen. */
    private fun buyShares(controller: ActivityController<MainActivity>, lots: String, row: Int = 0) {
        // Always reopens the market first, so a purchase can start from any screen, including one
        // already deep in the stock pages.
        open(controller, StockMarketFragment())
        clickRow(screen<StockMarketFragment>(controller).binding.rcViewStocks, row)
        // The stock is taken from the info screen before the buy screen opens, because an empty
        // lots string needs its lotsCount.
        val stock = screen<StockInfoFragment>(controller).s
        screen<StockInfoFragment>(controller).binding.btnBuy.performClick()
        idle()
        val buy = screen<StockBuyFragment>(controller)
        // An empty lots string buys every lot the stock has; for example, a stock with 500 lots
        // gets the text "500".
        buy.binding.edNumber.setText(lots.ifEmpty { "${stock.lotsCount}" })
        buy.binding.btnBuy.performClick()
        idle()
    }

    /** Sells lots from the owned stock's screen. */
    private fun sell(controller: ActivityController<MainActivity>, lots: String) {
        // The sell screen is the same StockBuyFragment as buying, so it is reached by tapping Sell
        // on the owned stock's screen.
        screen<StockOwnedInfoFragment>(controller).binding.btnSell.performClick()
        idle()
        val sell = screen<StockBuyFragment>(controller)
        sell.binding.edNumber.setText(lots)
        sell.binding.btnBuy.performClick()
        idle()
    }

    /**
     * Tapping an offer buys it directly; the property market has no separate confirmation screen.
     */
    private fun buyFirstProperty(controller: ActivityController<MainActivity>) {
        open(controller, RealEstateMarketFragment())
        clickRow(screen<RealEstateMarketFragment>(controller).binding.rcViewOffers, 0)
    }

    private fun openOwnedProperty(controller: ActivityController<MainActivity>): RealEstateOwnedInfoFragment {
        open(controller, RealEstateMarketFragment())
        screen<RealEstateMarketFragment>(controller).binding.btnMyProperty.performClick()
        idle()
        clickRow(screen<RealEstateOwnedFragment>(controller).binding.rcViewOwned, 0)
        // The owned-property info is opened from the first owned row, so the callers expect
        // exactly one owned property.
        return screen(controller)
    }

    @Test
    fun stockMarketListsStocksAndAStocksInfoDrawsItsMovingPrice() {
        val controller = start()
        val pm = model(controller)
        open(controller, StockMarketFragment())
        val list = screen<StockMarketFragment>(controller).binding.rcViewStocks
        // The market starts with four stocks; row 1 is opened so the test does not depend on the
        // first one.
        assertEquals(4, list.adapter!!.itemCount)
        clickRow(list, 1)
        val info = screen<StockInfoFragment>(controller)
        val stock = pm.stockMarketLots[1]
        assertEquals(stock.title, info.binding.tvTitle.text.toString())
        assertEquals(Stock.HISTORY_SIZE, stock.lastPricesStack.size)
        // The chart's top label is 6% above the highest price in the history: a history peak of
        // 100.0 should show 106.0.
        assertEquals(Strings.get(R.string.double_value, stock.lastPricesStack.max() * 1.06), info.binding.tvY4.text.toString())

        val before = stock.currentPrice
        // Exactly one update period passes, enough for a single price change.
        idle(Duration.ofMillis(Stock.UPDATE_PERIOD))
        // A delta of 0.0 demands any change at all, however small.
        assertNotEquals(before, stock.currentPrice, 0.0)
        assertEquals(money(stock.currentPrice), info.binding.tvShareCost.text.toString())
        // The newest price goes to the front of lastPricesStack, so its first element equals
        // currentPrice.
        assertEquals(stock.currentPrice, stock.lastPricesStack.first, 0.0)
    }

    @Test
    fun buyingSharesChargesTheirPriceAndTheyAreHeldAfterARestart() {
        val first = start()
        val pm = model(first)
        pm.balance.value = 10_000.0
        val stock = pm.stockMarketLots[0]
        val price = stock.currentPrice
        buyShares(first, "10")
        // Ten lots at the current price: for example, at 120.0 a lot the balance should drop from
        // 10,000 to 8,800.
        assertEquals(10_000.0 - 10 * price, pm.balance.value!!, 1e-6)
        assertEquals(listOf(stock), pm.ownedStockList.value)
        assertEquals(10, stock.soldLotsCount)
        // The available count on the info screen falls by the lots just bought.
        assertEquals(Strings.get(R.string.integer_value, stock.lotsCount - 10),
            screen<StockInfoFragment>(first).binding.tvAvailableShares.text.toString())
        close(first)

        // A new activity reloads the model from storage, so the owned stock must come back with
        // its title and lot count.
        val owned = model(start()).ownedStockList.value!!.single()
        assertEquals(stock.title, owned.title)
        assertEquals(10, owned.soldLotsCount)
        // After the restart the history's newest price should still match the market's current
        // price.
        assertEquals(stock.currentPrice, owned.lastPricesStack.first, 0.0)
    }

    @Test
    fun myStocksOpenAnOwnedStockWhoseLotsSell() {
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 10_000.0
        buyShares(controller, "10")
        val stock = pm.ownedStockList.value!!.single()
        open(controller, StockMarketFragment())
        screen<StockMarketFragment>(controller).binding.btnMyStocks.performClick()
        idle()
        clickRow(screen<MyStocksFragment>(controller).binding.rcViewStocks, 0)
        assertEquals(money(10 * stock.currentPrice),
            screen<StockOwnedInfoFragment>(controller).binding.tvStockValue.text.toString())

        val balance = pm.balance.value!!
        // Asking to sell 11 of the 10 lots held must show a message and leave the holding
        // unchanged.
        sell(controller, "11")
        assertEquals(View.VISIBLE, screen<StockBuyFragment>(controller).binding.tvMessage.visibility)
        assertEquals(10, stock.soldLotsCount)
        screen<StockBuyFragment>(controller).binding.btnBack.performClick()
        idle()
        sell(controller, "4")
        // Four lots sold at the current price are credited to the balance: at 120.0 a lot, that is
        // 480 added.
        assertEquals(balance + 4 * stock.currentPrice, pm.balance.value!!, 1e-6)
        assertEquals(Strings.get(R.string.integer_value, 6),
            screen<StockOwnedInfoFragment>(controller).binding.tvLotsCount.text.toString())
        // Selling the last six empties the holding, so the list must drop the stock and show its
        // empty-state text.
        sell(controller, "6")
        assertEquals(balance + 10 * stock.currentPrice, pm.balance.value!!, 1e-6)
        assertTrue(pm.ownedStockList.value!!.isEmpty())
        assertEquals(View.VISIBLE, screen<MyStocksFragment>(controller).binding.tvNoStocks.visibility)
        // The stored stock row also goes back to zero sold lots once nothing is held.
        assertEquals(0, pm.dataBaseHelper.getStocks()[0].soldLotsCount)
    }

    @Test
    fun buyingThePropertyOnSaleMakesItOwnedAndEarning() {
        val first = start()
        val pm = model(first)
        pm.balance.value = 1_000_000.0
        // The first offer is Lisbon, priced at 320,000, which the balance check below relies on.
        val offer = pm.realEstateOffersList.value!![0]
        assertEquals("Lisbon, Portugal", offer.location)
        buyFirstProperty(first)
        assertEquals(1_000_000.0 - 320_000, pm.balance.value!!, 1e-6)
        assertEquals(listOf(offer), pm.ownedRealEstate.value)
        // The bought offer leaves the market, so one offer fewer is listed: three here.
        assertEquals(3, screen<RealEstateMarketFragment>(first).binding.rcViewOffers.adapter!!.itemCount)

        idle(Duration.ofMinutes(1))
        // One minute of income on 320,000 at 0.0158 per sixty of these steps: 320,000 × 0.0158 /
        // 60 ≈ 84.27, so about 680,084.27.
        assertEquals(680_000.0 + 320_000 * 0.0158 / 60, pm.balance.value!!, INCOME_TOLERANCE)
        close(first)

        val pm2 = model(start())
        assertEquals("Lisbon", pm2.ownedRealEstate.value!!.single().City)
        // After a restart the bought offer stays out of the market list.
        assertEquals(3, pm2.realEstateOffersList.value!!.size)
    }

    @Test
    fun ownedPropertyShowsItsOptionsToBuyAndSells() {
        val first = start()
        val pm = model(first)
        pm.balance.value = 1_000_000.0
        buyFirstProperty(first)
        val info = openOwnedProperty(first)
        // A property starts with five options to buy and no owned improvements, so the owned
        // wrapper is hidden.
        assertEquals(5, info.binding.rcItems.adapter!!.itemCount)
        assertEquals(View.GONE, info.binding.ownedImprovementsWrapper.visibility)
        clickRow(info.binding.rcItems, 0)
        // The first option costs 8% of the price: 320,000 × 0.08 = 25,600, leaving 654,400.
        val renovation = 320_000 * 0.08
        assertEquals(680_000.0 - renovation, pm.balance.value!!, INCOME_TOLERANCE)
        assertEquals(View.VISIBLE, info.binding.imViewOwnedOption1.visibility)
        // The shown price rises by the renovation's cost: 320,000 + 25,600 = 345,600.
        assertEquals(money(320_000 + renovation), info.binding.tvPrice.text.toString())
        close(first)

        val second = start()
        val pm2 = model(second)
        val balance = pm2.balance.value!!
        val sold = openOwnedProperty(second)
        // After the restart the bought option is no longer offered, so four remain.
        assertEquals(4, sold.binding.rcItems.adapter!!.itemCount)
        sold.binding.btnSell.performClick()
        idle()
        // Selling pays 88% of the improved price: 345,600 × 0.88 = 304,128.
        assertEquals(balance + (320_000 + renovation) * 0.88, pm2.balance.value!!, INCOME_TOLERANCE)
        assertTrue(pm2.ownedRealEstate.value!!.isEmpty())
        // The sold property goes back to the front of the offers.
        assertEquals("Lisbon", pm2.realEstateOffersList.value!![0].City)
    }

    @Test
    fun tooLittleMoneyBuysNeitherSharesNorPropertyNorOption() {
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 100.0
        // 100 cannot pay for 10 lots, so the buy screen shows its message and nothing is owned.
        buyShares(controller, "10")
        assertEquals(View.VISIBLE, screen<StockBuyFragment>(controller).binding.tvMessage.visibility)
        assertEquals(0, pm.stockMarketLots[0].soldLotsCount)
        assertTrue(pm.ownedStockList.value!!.isEmpty())
        buyFirstProperty(controller)
        assertEquals(View.VISIBLE, screen<RealEstateMarketFragment>(controller).binding.tvMessage.visibility)
        assertTrue(pm.ownedRealEstate.value!!.isEmpty())
        assertEquals(100.0, pm.balance.value!!, 0.0)

        // Exactly 320,000 buys the Lisbon property and leaves zero, too little for the 25,600
        // renovation.
        pm.balance.value = 320_000.0
        buyFirstProperty(controller)
        val info = openOwnedProperty(controller)
        clickRow(info.binding.rcItems, 0)
        // Since the option is not bought, all five options are still listed.
        assertEquals(5, info.binding.rcItems.adapter!!.itemCount)
        assertTrue(pm.ownedRealEstate.value!![0].options.none { it.isOwned })
    }

    @Test
    fun aPriceMoveChangesTheValueOfTheSharesHeld() {
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 10_000.0
        buyShares(controller, "10")
        open(controller, MyStocksFragment())
        clickRow(screen<MyStocksFragment>(controller).binding.rcViewStocks, 0)
        val info = screen<StockOwnedInfoFragment>(controller)
        val stock = pm.ownedStockList.value!!.single()
        // The value of the ten lots held before the price moves.
        val value = 10 * stock.currentPrice
        idle(Duration.ofMillis(Stock.UPDATE_PERIOD))
        assertNotEquals(value, 10 * stock.currentPrice, 0.0)
        assertEquals(money(10 * stock.currentPrice), info.binding.tvStockValue.text.toString())
    }

    @Test
    fun allFiveOptionsBoughtImproveThePropertyFully() {
        val first = start()
        val pm = model(first)
        pm.balance.value = 1_000_000.0
        buyFirstProperty(first)
        val info = openOwnedProperty(first)
        // Each purchase removes the first row, so tapping row 0 five times buys every option.
        repeat(5) { clickRow(info.binding.rcItems, 0) }
        assertEquals(View.GONE, info.binding.availableImprovementsWrapper.visibility)
        // The five options add 8%, 5%, 4%, 6% and 7%: 320,000 × 1.30 = 416,000.
        val value = 320_000 * (1 + 0.08 + 0.05 + 0.04 + 0.06 + 0.07)
        assertEquals(money(value), info.binding.tvPrice.text.toString())
        // The profit shown is 0.0158 of the improved price: 416,000 × 0.0158 = 6,572.80.
        assertEquals(money(value * 0.0158), info.binding.tvProfit.text.toString())
        close(first)

        assertTrue(model(start()).ownedRealEstate.value!!.single().options.all { it.isOwned })
    }

    @Test
    fun theWholeMarketsSharesMeetTheHoldingCompanysMerger() {
        val controller = start()
        val pm = model(controller)
        // A balance of 1e11 is enough to buy every lot of every stock, since an empty lots string
        // buys them all.
        pm.balance.value = 1e11
        for (row in pm.stockMarketLots.indices) buyShares(controller, "", row)
        open(controller, BusinessMergersFragment())
        val mergers = screen<BusinessMergersFragment>(controller)
        // The checks are shown once the screen's background count has come back.
        idleUntil { mergers.binding.holdingCompanyCard.hasOnClickListeners() }
        // With the whole market owned, the holding company's share check must be visible.
        assertEquals(View.VISIBLE, mergers.binding.holdingCheckForShares.visibility)
    }
}
