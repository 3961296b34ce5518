/*
 * Creates a football club directly, wires it to the player model and plays a whole championship by
 * skipMatch, which must pay moneyEarned into a balance that starts at 0 here. A second
 * championship is left after one match and the game is closed. In the new game the match history,
 * trophies, recent results, rating, active flag and remaining opponents must equal what was saved,
 * and finishing must add the second prize to the first.
 */
package com.almedor.businesssimulator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FootballClubTest : GameTest() {
    @Test
    fun championshipsSurviveRestart() {
        val first = start()
        val pm = model(first)
        val fc = BusinessFootballClub(pm.dataBaseHelper)
        fc.id = pm.dataBaseHelper.addNewFootballClub(fc)
        fc.playerModel = pm
        pm.ownedBusinesses.value!!.add(fc)
        fc.startChampionship(FootballChampionship(0))
        val prize = fc.moneyEarned
        while (fc.isChampionshipActive.value!!) fc.skipMatch()
        assertEquals(prize.toDouble(), pm.balance.value!!, 1e-9)
        fc.startChampionship(FootballChampionship(0))
        fc.skipMatch()
        val played = fc.matchHistory.map { listOf(it.enemyId, it.resultId, it.stageId) }
        val trophies = fc.localTrophies.toList()
        val prize2 = fc.moneyEarned
        val left = fc.enemiesId.toList()
        close(first)

        val again = model(start())
        val loaded = again.ownedBusinesses.value!!.single() as BusinessFootballClub
        assertEquals(played, loaded.matchHistory.map { listOf(it.enemyId, it.resultId, it.stageId) })
        assertEquals(trophies, loaded.localTrophies)
        assertEquals(fc.recentResults, loaded.recentResults)
        assertEquals(fc.rating.value, loaded.rating.value)
        assertTrue(loaded.isChampionshipActive.value!!)
        assertEquals(left, loaded.enemiesId)
        while (loaded.isChampionshipActive.value!!) loaded.skipMatch()
        assertEquals(prize + prize2.toDouble(), again.balance.value!!, 1e-9)
        assertFalse(loaded.isChampionshipActive.value!!)
    }
}
