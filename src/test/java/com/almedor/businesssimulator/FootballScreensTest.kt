/*
 * Taps through the screens of a football club named Rovers, opened the way a player opens one.
 * game holds the running activity and is reassigned on each start(). pm and club are getters, so
 * after a restart they read the new game's model and its first owned business. Timed events are
 * driven by idle with a duration: the first championship match within five minutes, a transfer
 * that ends within eight minutes and an ad contract that runs out after its hour.
 */
package com.almedor.businesssimulator

import android.view.View
import com.almedor.businesssimulator.databinding.FbMatchHistoryTemplateBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import java.time.Duration

class FootballScreensTest : GameTest() {
    private lateinit var game: ActivityController<MainActivity>
    private val pm get() = model(game)
    private val club get() = pm.ownedBusinesses.value!![0] as BusinessFootballClub

    /** Starts a game, opens a football club from the businesses list and taps it there. */
    private fun openClub(balance: Double = 1e8): FootballClubFragment {
        game = start()
        // The default of 100,000,000 pays for the club and the 60,000,000 transfer; the new club
        // is row 0 because it is the only business.
        pm.balance.value = balance
        click(game.get().findViewById(R.id.nav_businesses))
        click(screen<BusinessesFragment>(game).binding.btnOpenBusiness)
        click(screen<ChooseBusinessTypeFragment>(game).binding.btnFootballClub)
        screen<OpenBusinessFinalStageFragment>(game).binding.edTitle.setText("Rovers")
        click(screen<OpenBusinessFinalStageFragment>(game).binding.btnSubmit)
        clickRow(screen<BusinessesFragment>(game).binding.rcBusinesses, 0)
        return screen(game)
    }

    /** A contract of an hour at 30,000 an hour, running as a concluded one runs. */
    private fun runContract(): FootballAdContract {
        // The contract is given a database id before startWork and is added to contracts before
        // updateProfit, so the club's profit includes its 30,000.
        val contract = FootballAdContract("Bluewave Drinks", 60, 1, 30_000.0, pm.dataBaseHelper)
        contract.id = pm.dataBaseHelper.addNewFootballAdContract(contract, club.id)
        contract.startWork(club)
        club.contracts.add(contract)
        club.updateProfit()
        return contract
    }

    @Test
    fun theClubScreenShowsTheClubAndOpensItsSettings() {
        // A new club has a rating of 60 and no match played, so no last match card, and the
        // championships button is shown.
        val screen = openClub()
        assertEquals("Rovers", screen.binding.tvTitle.text.toString())
        assertEquals("60", screen.binding.tvRating.text.toString())
        assertEquals(View.VISIBLE, screen.binding.btnChampions.visibility)
        assertEquals(View.GONE, screen.binding.lastMatchCard.visibility)
        click(screen.binding.btnSettings)
        assertTrue(screen<Any>(game) is BusinessSettingsFragment)
    }

    @Test
    fun aChampionshipPlaysItsMatchesOnTheClockAndPaysItsPrize() {
        // The local league is the one a rating of 60 can start, as the minor league asks 70+. Its
        // first match is played within five minutes. Speeding up the rest plays every opponent and
        // pays moneyEarned, and a place of 2 or better gives one trophy.
        click(openClub().binding.btnChampions)
        val list = screen<FbChampionshipsFragment>(game)
        assertEquals("70+", list.binding.tvMinorRating.text.toString())
        click(list.binding.btnLocal)
        click(screen<FbChampionshipAcceptFragment>(game).binding.btnStart)
        val screen = screen<FootballClubFragment>(game)
        assertEquals(View.VISIBLE, screen.binding.currentMatchWrapper.visibility)
        val balance = pm.balance.value!!
        val prize = club.moneyEarned
        val matches = club.enemiesId.size
        assertTrue(screen.binding.btnSpeedUpMatch.isEnabled)

        idle(Duration.ofMinutes(5))
        assertEquals(1, club.matchHistory.size)
        assertEquals(View.VISIBLE, screen.binding.lastMatchCard.visibility)
        while (club.isChampionshipActive.value!!) click(screen.binding.btnSpeedUpMatch)
        assertEquals(matches, club.matchHistory.size)
        assertEquals(balance + prize, pm.balance.value!!, 10.0)
        assertEquals(if (club.place <= 2) 1 else 0, club.localTrophies.sum())
        assertEquals(View.VISIBLE, screen.binding.btnChampions.visibility)
    }

    @Test
    fun theMatchHistoryListsTheLatestMatchFirst() {
        // The championship is played out by skipMatch, and row 0 of the list must show the last
        // entry of matchHistory, so the list runs newest first.
        val screen = openClub()
        club.startChampionship(FootballChampionship(0))
        while (club.isChampionshipActive.value!!) club.skipMatch()
        click(screen.binding.btnMatchHistory)
        val list = screen<FbMatchHistoryFragment>(game).binding.rcView
        assertEquals(club.matchHistory.size, list.adapter!!.itemCount)
        clickRow(list, 0)
        val last = club.matchHistory.last()
        val team = club.teams[last.enemyId]
        assertEquals(Strings.get(R.string.match_res_teams, team.title, team.rating, "Rovers", last.myClubRating),
            FbMatchHistoryTemplateBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).tvTeams.text.toString())
    }

    @Test
    fun theTrophiesScreenShowsTheMedalsWon() {
        val screen = openClub()
        // With two local golds the gold count shows 2, silver is hidden but keeps its place, and
        // the super league is left out.
        club.localTrophies[0] = 2
        click(screen.binding.btnTrophies)
        val trophies = screen<FootballTrophiesFragment>(game).binding
        assertEquals(View.VISIBLE, trophies.localLeagueWrapper.visibility)
        assertEquals("2", trophies.tvLocalGold.text.toString())
        assertEquals(View.INVISIBLE, trophies.localSilverWrapper.visibility)
        assertEquals(View.GONE, trophies.superLeagueWrapper.visibility)
    }

    @Test
    fun aPlayerIsBoughtThroughATransferAndSold() {
        // Sorted by highest price, the first of seven offers costs 60,000,000. The transfer ends
        // within eight minutes, the player joins the eleven and the rating goes from 60 to 62.
        // Selling him returns the full price, puts the rating back to 60 and returns the player to
        // the seven free ones.
        val screen = openClub()
        click(screen.binding.btnTransferOffers)
        val transfers = screen<FootballTransfersFragment>(game)
        click(transfers.binding.filterHighestPrice)
        assertEquals(7, transfers.binding.rcView.adapter!!.itemCount)
        clickRow(transfers.binding.rcView, 0)
        val balance = pm.balance.value!!
        click(screen<FbPlayerBuySellFragment>(game).binding.btnAction)
        assertEquals(balance - 60_000_000.0, pm.balance.value!!, 10.0)
        assertEquals(View.VISIBLE, screen.binding.transferActiveWrapper.visibility)
        assertEquals("Marco Bianchi", screen.binding.tvTransferPlayerName.text.toString())

        idle(Duration.ofMinutes(8))
        assertFalse(club.isTransferActive.value!!)
        assertEquals(12, club.players.size)
        assertEquals(62, club.rating.value)

        click(screen.binding.btnPlayers)
        clickRow(screen<OwnedFootballPlayersFragment>(game).binding.rcView, 0)
        val sell = screen<FbPlayerBuySellFragment>(game)
        assertEquals("Marco Bianchi", sell.binding.tvName.text.toString())
        click(sell.binding.btnAction)
        assertEquals(balance, pm.balance.value!!, 10.0)
        assertEquals(60, club.rating.value)
        assertEquals(7, pm.dataBaseHelper.freeFootballPlayers.size)
        assertTrue(screen<Any>(game) is FootballClubFragment)
    }

    @Test
    fun theOwnedPlayersSortAndTheDefaultOnesCannotBeSold() {
        // The eleven starting players have no price, shown as "-", so the action is disabled for
        // the lowest rated one.
        click(openClub().binding.btnPlayers)
        val owned = screen<OwnedFootballPlayersFragment>(game)
        assertEquals(11, owned.binding.rcView.adapter!!.itemCount)
        click(owned.binding.filterLowestRating)
        clickRow(owned.binding.rcView, 0)
        val info = screen<FbPlayerBuySellFragment>(game)
        assertEquals("-", info.binding.tvPrice.text.toString())
        assertFalse(info.binding.btnAction.isEnabled)
    }

    @Test
    fun anAdContractIsConcludedExtendedAndPays() {
        // The first of five offers is extended once, which hides the button; concluding it gives a
        // contract of duration 8 and a profit of 40,000, shown on the club screen.
        val screen = openClub()
        click(screen.binding.btnAdContracts)
        click(screen<FootballAdsFragment>(game).binding.btnNewContract)
        val offers = screen<FootballAdOffersFragment>(game).binding.rcView
        assertEquals(5, offers.adapter!!.itemCount)
        clickRow(offers, 0)
        val conclude = screen<FootballAdContractConcludeFragment>(game)
        assertEquals("Apex Sportswear", conclude.binding.tvTitle.text.toString())
        click(conclude.binding.btnExtend)
        assertEquals(View.GONE, conclude.binding.btnExtend.visibility)
        click(conclude.binding.btnConclude)

        val ads = screen<FootballAdsFragment>(game).binding
        assertEquals(View.VISIBLE, ads.card1.visibility)
        assertEquals("Apex Sportswear", ads.tvTitle1.text.toString())
        assertEquals(View.GONE, ads.card2.visibility)
        assertEquals(40_000.0, club.profit.value!!, 1e-9)
        assertEquals(8, club.contracts.single().duration)
        click(ads.btnBack)
        assertEquals(Strings.get(R.string.money, 40_000.0), screen<FootballClubFragment>(game).binding.tvProfit.text.toString())
    }

    @Test
    fun neitherAPlayerNorALeagueIsOpenWithoutTheMoneyOrTheRating() {
        // The balance lets the cheapest offer, row 0, be bought but not the next, row 1. Two pops
        // leave the player screen and the transfer list, and the minor league cannot start at a
        // rating of 60.
        val screen = openClub(40_000_000.0 + 3_000_000.0)
        click(screen.binding.btnTransferOffers)
        val transfers = screen<FootballTransfersFragment>(game)
        click(transfers.binding.filterLowestPrice)
        clickRow(transfers.binding.rcView, 1)
        assertFalse(screen<FbPlayerBuySellFragment>(game).binding.btnAction.isEnabled)
        click(screen<FbPlayerBuySellFragment>(game).binding.cbcBack)
        clickRow(transfers.binding.rcView, 0)
        assertTrue(screen<FbPlayerBuySellFragment>(game).binding.btnAction.isEnabled)

        game.get().supportFragmentManager.popBackStack()
        idle()
        game.get().supportFragmentManager.popBackStack()
        idle()
        click(screen<FootballClubFragment>(game).binding.btnChampions)
        click(screen<FbChampionshipsFragment>(game).binding.btnMinor)
        assertFalse(screen<FbChampionshipAcceptFragment>(game).binding.btnStart.isEnabled)
    }

    @Test
    fun aTransferAndAContractGoOnAfterARestartAndTheContractExpires() {
        click(openClub().binding.btnTransferOffers)
        clickRow(screen<FootballTransfersFragment>(game).binding.rcView, 0)
        click(screen<FbPlayerBuySellFragment>(game).binding.btnAction)
        val fc = club
        // The transfer and a one hour contract both run for three minutes before the game is
        // closed.
        val contract = runContract()
        idle(Duration.ofMinutes(3))
        close(game)
        // The game's process ends with it.
        fc.transferTimer.cancel()
        contract.timer.cancel()

        // In the new game the transfer is still active with 11 players and the contract's 30,000
        // in the profit. 5 min 2 s more complete the transfer's eight minutes, and 53 more, 61 in
        // all, end the contract and bring the profit to 0.
        game = start()
        val loaded = club
        assertTrue(loaded.isTransferActive.value!!)
        assertEquals(11, loaded.players.size)
        assertEquals(30_000.0, loaded.profit.value!!, 1e-9)
        idle(Duration.ofMinutes(5).plusSeconds(2))
        assertFalse(loaded.isTransferActive.value!!)
        assertEquals(12, loaded.players.size)
        assertEquals(1, loaded.contracts.size)
        idle(Duration.ofMinutes(53))
        assertTrue(loaded.contracts.isEmpty())
        assertEquals(0.0, loaded.profit.value!!, 1e-9)
    }

    @Test
    fun aContractPaysOnlyTheTimeItHadLeftWhileTheGameIsClosedAndEnds() {
        openClub()
        val contract = runContract()
        // The contract runs 30 of its 60 minutes before the game is closed and the exit time is
        // set three hours back. Loading pays only the 30 minutes left, half of 30,000, which is
        // 15,000, and the contract ends with the profit at 0.
        idle(Duration.ofMinutes(30))
        close(game)
        contract.timer.cancel()
        val db = DataBaseHelper(game.get())
        val balance = db.balance
        db.setLastExitTime(System.currentTimeMillis() - 3 * 3_600_000)

        game = start()
        assertEquals(balance + 15_000.0, pm.balance.value!!, 100.0)
        assertTrue(club.contracts.isEmpty())
        assertEquals(0.0, club.profit.value!!, 1e-9)
    }
}
