/*
 * Checks the money clicker screen through its view binding and the shared PlayerModel. A tap adds
 * the pay per click, a level up spends the sum and raises the pay, the pay stops at ten, and a
 * rewarded video multiplies the pay for thirty seconds. Each test starts on a fresh saved game,
 * and restarts read back what the model stored.
 */
package com.almedor.businesssimulator

import android.view.View
import com.almedor.businesssimulator.fragments.MoneyClickerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import java.time.Duration

class MoneyClickerTest : GameTest() {
    private fun clicker(controller: ActivityController<MainActivity>) = screen<MoneyClickerFragment>(controller)

    @Test
    fun tapAddsPayPerClickAndSurvivesRestart() {
        val first = start()
        val pm = model(first)
        val pay = pm.payPerClick.value!!
        clicker(first).binding.btnMoneyClick.performClick()
        // A new game starts at a balance of zero, so after one tap the balance equals the pay.
        assertEquals(pay, pm.balance.value!!, 1e-9)
        assertEquals(Strings.get(R.string.money, pay), clicker(first).binding.tvBalance.text.toString())
        close(first)

        val second = start()
        // A new activity reads the balance from the saved game, so the tap was stored and not just
        // held in memory.
        assertEquals(pay, model(second).balance.value!!, 1e-9)
        assertEquals(pay, model(second).earnedInClicker, 1e-9)
    }

    @Test
    fun levelUpTakesTheSumAndRaisesThePay() {
        val controller = start()
        val pm = model(controller)
        val binding = clicker(controller).binding
        binding.btnLevelUp.performClick()
        assertEquals("no level up below the sum", 1, pm.level.value)
        assertEquals(View.VISIBLE, binding.progressWrapper.visibility)

        pm.balance.value = 2000.0
        assertEquals(View.VISIBLE, binding.btnLevelUp.visibility)
        binding.btnLevelUp.performClick()
        // Worked: the first level up costs 1800, so 2000 leaves 200; the pay rises from 1.0 to
        // 1.5849, and the next sum becomes 1.5849 × 1800.
        assertEquals(200.0, pm.balance.value!!, 1e-9)
        assertEquals(2, pm.level.value)
        assertEquals(1.5849, pm.payPerClick.value!!, 1e-9)
        assertEquals(1.5849 * 1800, pm.toLevelUp.value!!, 1e-6)
        assertEquals("3", binding.tvNextLevel.text.toString())
        close(controller)

        val again = model(start())
        assertEquals(2, again.level.value)
        assertEquals(1.5849, again.payPerClick.value!!, 1e-9)
        assertEquals(1.5849 * 1800, again.toLevelUp.value!!, 1e-6)
    }

    @Test
    fun payPerClickIsCappedAtTen() {
        val controller = start()
        val pm = model(controller)
        val binding = clicker(controller).binding
        // With a pay of 9 and a sum of 100 that the balance just covers, one level up takes the
        // pay to exactly 10, where the level-up button and the progress both go away.
        pm.payPerClick.value = 9.0
        pm.toLevelUp.value = 100.0
        pm.balance.value = 100.0
        binding.btnLevelUp.performClick()
        assertEquals(10.0, pm.payPerClick.value!!, 1e-9)
        assertEquals(View.GONE, binding.btnLevelUp.visibility)
        assertEquals(View.GONE, binding.progressWrapper.visibility)
        binding.btnMoneyClick.performClick()
        assertEquals(10.0, pm.balance.value!!, 1e-9)
    }

    @Test
    fun rewardedVideoBoostsThePayForThirtySeconds() {
        val controller = start()
        val pm = model(controller)
        val binding = clicker(controller).binding
        assertEquals(View.VISIBLE, binding.btnBoost.visibility)
        binding.btnBoost.performClick()
        assertTrue(pm.isClickerBoosted.value!!)
        assertEquals(View.VISIBLE, binding.cardBoostTimeLeft.visibility)
        assertEquals(View.GONE, binding.btnBoost.visibility)
        binding.btnMoneyClick.performClick()
        assertEquals(pm.payPerClick.value!! * pm.clickerBoostFactor, pm.balance.value!!, 1e-9)
        assertEquals(1.0, pm.payPerClick.value!!, 1e-9)

        idle(Duration.ofSeconds(10))
        // After 10 of the 30 boost seconds the counter shows 0 minutes 20; 21 more seconds pass
        // the end, so the boost is off and its button is back.
        assertEquals(Strings.get(R.string.min_sec, 0, 20), binding.tvBoostTimeLeft.text.toString())
        idle(Duration.ofSeconds(21))
        assertFalse(pm.isClickerBoosted.value!!)
        assertEquals(View.VISIBLE, binding.btnBoost.visibility)
    }
}
