/*
 * Drives the collectibles screens through Robolectric using the GameTest helpers. It covers NFTs
 * paid for in a cryptocurrency, coin and stamp collection items paid for in money, and insignias
 * received once their conditions hold. Each test starts a game and sets up money or coins directly
 * on the player model or its database. It then taps through the real fragments and checks both the
 * text on screen and what the database holds. Tests that call start() a second time check that
 * what was bought or chosen is still there in the new game.
 */
package com.almedor.businesssimulator

import androidx.fragment.app.Fragment
import com.almedor.businesssimulator.insignia.InsigniaInfoFragment
import com.almedor.businesssimulator.insignia.InsigniaListFragment
import com.almedor.businesssimulator.nft.NftFragment
import com.almedor.businesssimulator.nft.NftInfoFragment
import com.almedor.businesssimulator.nft.NftListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController

class CollectiblesTest : GameTest() {
    /**
     * Replacing the fragment at fl_wrapper and adding it to the back stack puts a screen in place
     * as if it had been navigated to, so popBackStack can leave it; idle() lets the commit run
     * before the caller reads screen().
     */
    private fun show(controller: ActivityController<MainActivity>, fragment: Fragment) {
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.fl_wrapper, fragment)
            .addToBackStack(null).commit()
        idle()
    }

    /** The page of the pager shown in the screen at fl_wrapper. */
    private inline fun <reified T : Fragment> page(controller: ActivityController<MainActivity>, index: Int): T =
        screen<Fragment>(controller).childFragmentManager.fragments.filterIsInstance<T>()[index]

    /**
     * Reaches the items hub by tapping the bottom navigation item, the same path a player takes,
     * and returns the fragment then on screen.
     */
    private fun items(controller: ActivityController<MainActivity>): ItemsFragment {
        controller.get().findViewById<android.view.View>(R.id.nav_items).performClick()
        idle()
        return screen(controller)
    }

    /**
     * Gives the player count coins of the currency with that short title, on the in-memory coin
     * and in the database, with a cost of count times its current price; for 1.5 ETH at price p
     * the stored cost is 1.5 p. The !! calls require the coin to have an id and a price.
     */
    private fun giveCoins(controller: ActivityController<MainActivity>, shortTitle: String, count: Double) {
        val pm = model(controller)
        val coin = pm.cryptocurrencies.single { it.shortTitle == shortTitle }
        coin.soldLotsCount = count
        pm.dataBaseHelper.updateCryptoAfterDeal(coin.id!!, count, count * coin.currentPrice!!)
    }

    @Test
    fun anNftIsBoughtWithItsCoinAndSoldBack() {
        // Starting from 1.5 ETH, the hub shows 0 of 5 NFTs and collection 1 shows 0 of 3; the
        // first row of the for-sale page is bought, and the coin count must fall by exactly the
        // price in the first word of tvPrice.
        val controller = start()
        giveCoins(controller, "ETH", 1.5)
        val hub = items(controller)
        assertEquals(Strings.get(R.string.out_of_template, 0, 5), hub.binding.tvNftOutOf.text.toString())
        hub.binding.btnNft.performClick()
        idle()
        val nfts = screen<NftFragment>(controller)
        assertEquals(Strings.get(R.string.out_of_template, 0, 3), nfts.binding.tvCollection1.text.toString())
        nfts.binding.btnCollection1.performClick()
        idle()
        val forSale = page<NftListFragment>(controller, 0)
        clickRow(forSale.binding.rcItems, 0)
        val info = screen<NftInfoFragment>(controller)
        assertTrue(info.binding.btnAction.isEnabled)
        info.binding.btnAction.performClick()
        idle()
        val eth = model(controller).cryptocurrencies.single { it.shortTitle == "ETH" }
        // what is taken is the price the screen shows
        assertEquals(1.5 - info.binding.tvPrice.text.split(" ")[0].toDouble(), eth.soldLotsCount, 1e-9)
        // Popping to the root with POP_BACK_STACK_INCLUSIVE leaves every pushed screen, so the hub
        // opens afresh and must now show 1 of 5.
        controller.get().supportFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        assertEquals(Strings.get(R.string.out_of_template, 1, 5), items(controller).binding.tvNftOutOf.text.toString())
        close(controller)

        // After a restart the bought NFT must still be owned; selling it from its info screen
        // returns the full price, so ETH is back to 1.5 and collection 1 counts 0 owned.
        val again = start()
        assertEquals(1, model(again).dataBaseHelper.getNftCount(1, Strings[R.string.nft_collection_1]))
        show(again, NftInfoFragment(model(again).dataBaseHelper.getNft("", 1)[0], 1))
        screen<NftInfoFragment>(again).binding.btnAction.performClick()
        idle()
        assertEquals(1.5, model(again).cryptocurrencies.single { it.shortTitle == "ETH" }.soldLotsCount, 1e-9)
        assertEquals(0, model(again).dataBaseHelper.getNftCount(1, Strings[R.string.nft_collection_1]))
    }

    @Test
    fun anNftCannotBeBoughtWithoutEnoughOfItsCoin() {
        val controller = start()
        // 0.1 ETH is below the price of the first NFT of collection 1, so the action button is
        // disabled and a tap on it must change neither the owned count nor the coin count.
        giveCoins(controller, "ETH", 0.1)
        val nft = model(controller).dataBaseHelper.getNft(Strings[R.string.nft_collection_1], 0)[0]
        show(controller, NftInfoFragment(nft, 0))
        val info = screen<NftInfoFragment>(controller)
        assertFalse(info.binding.btnAction.isEnabled)
        info.binding.btnAction.performClick()
        idle()
        assertEquals(0, model(controller).dataBaseHelper.getNftCount(1, nft.collectionName))
        assertEquals(0.1, model(controller).cryptocurrencies.single { it.shortTitle == "ETH" }.soldLotsCount, 1e-9)
    }

    @Test
    fun aCollectionItemIsBoughtAndSoldForLess() {
        // With 100,000 the first coin costs 25,000 and leaves 75,000; selling it back pays 86% of
        // that price, 21,500, for a balance of 96,500, and it disappears from the items in state
        // 1.
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 100_000.0
        items(controller).binding.btnCoins.performClick()
        idle()
        assertEquals(Strings[R.string.coins], screen<CollectionsHeaderFragment>(controller).binding.headerTitle.text.toString())
        clickRow(page<CollectionListFragment>(controller, 0).binding.rcItems, 0)
        screen<CollectionBuySellFragment>(controller).binding.btnBuy.performClick()
        idle()
        assertEquals(75_000.0, pm.balance.value!!, 1e-6)
        assertEquals(1, pm.dataBaseHelper.getCollectionItems("coin", 1).size)

        show(controller, CollectionBuySellFragment(pm.dataBaseHelper.getCollectionItems("coin", 1)[0]))
        screen<CollectionBuySellFragment>(controller).binding.btnSell.performClick()
        idle()
        assertEquals(75_000.0 + 25_000.0 * 0.86, pm.balance.value!!, 1e-6)
        assertTrue(pm.dataBaseHelper.getCollectionItems("coin", 1).isEmpty())
    }

    @Test
    fun aCollectionItemCostingMoreThanTheBalanceIsNotBought() {
        val controller = start()
        val pm = model(controller)
        // With 1,000 the first stamp in state 0 costs more than the balance, so a tap on buy must
        // leave the balance and the owned stamps as they were.
        pm.balance.value = 1_000.0
        show(controller, CollectionBuySellFragment(pm.dataBaseHelper.getCollectionItems("stamp", 0)[0]))
        screen<CollectionBuySellFragment>(controller).binding.btnBuy.performClick()
        idle()
        assertEquals(1_000.0, pm.balance.value!!, 1e-6)
        assertTrue(pm.dataBaseHelper.getCollectionItems("stamp", 1).isEmpty())
    }

    @Test
    fun anInsigniaIsReceivedOnceItsConditionsAreMetAndTakesASlot() {
        val controller = start()
        val pm = model(controller)
        val hub = items(controller)
        assertEquals(Strings.get(R.string.out_of_template, 0, 5), hub.binding.tvInsigniaOutOf.text.toString())
        hub.binding.btnInsignia.performClick()
        idle()
        val list = screen<InsigniaListFragment>(controller)
        // The insignia with code 4 is found by code, not by a fixed position in arr; the same
        // index is then used on the database list, which requires both lists to keep one order.
        val millionaire = list.arr.indexOfFirst { it.code == 4 }
        clickRow(list.binding.rcView, millionaire)
        val info = screen<InsigniaInfoFragment>(controller)
        assertFalse("a fortune below $1,000,000", info.binding.btnAction.isEnabled)
        info.binding.btnAction.performClick()
        idle()
        assertFalse(pm.dataBaseHelper.getInsignia()[millionaire].isOwned)

        // Going back to the list and reopening the row after the balance is raised to 2,000,000
        // makes the info screen read the new balance, so the tap now marks the insignia owned.
        controller.get().supportFragmentManager.popBackStack()
        idle()
        pm.balance.value = 2_000_000.0
        clickRow(screen<InsigniaListFragment>(controller).binding.rcView, millionaire)
        screen<InsigniaInfoFragment>(controller).binding.btnAction.performClick()
        idle()
        assertTrue(pm.dataBaseHelper.getInsignia()[millionaire].isOwned)

        clickRow(screen<InsigniaListFragment>(controller).binding.rcView, millionaire)
        val owned = screen<InsigniaInfoFragment>(controller)
        assertEquals(android.view.View.VISIBLE, owned.binding.slotsWrapper.visibility)
        // On an owned insignia the slots appear; tapping the second card stores slot 1, which is
        // read in a new game to show it was saved.
        owned.binding.slot2Card.performClick()
        idle()
        close(controller)
        assertEquals(1, model(start()).dataBaseHelper.getInsignia()[millionaire].slot)
    }

    @Test
    fun theKeyInsigniaNeedsAFreshKey() {
        val controller = start()
        val pm = model(controller)
        // A balance of 6e14 and five oil and gas companies with a profit of 1.3e10 each are set up
        // so that only the key decides. A text that is not a key is refused, and so is a key whose
        // appended time is 100,000 ms old. A key made by generateMonopolyKey just now is accepted.
        pm.balance.value = 6e14
        repeat(5) {
            val company = com.almedor.businesssimulator.oilgascompany.BusinessOilGasCompany(pm.dataBaseHelper)
            company.profit.value = 1.3e10
            pm.ownedBusinesses.value!!.add(company)
        }
        val keyInsignia = pm.dataBaseHelper.getInsignia().single { it.code == 1 }
        assertTrue(keyInsignia.isCodeNeeded())
        assertFalse(keyInsignia.isAvailableToReceive(pm, "not a key"))
        assertFalse(keyInsignia.isAvailableToReceive(pm, "abcdefmonopolyABCDEFGH" + (System.currentTimeMillis() - 100_000)))
        assertTrue(keyInsignia.isAvailableToReceive(pm, keyInsignia.generateMonopolyKey()))
    }
}
