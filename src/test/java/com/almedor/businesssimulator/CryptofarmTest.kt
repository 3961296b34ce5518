/*
 * Runs a cryptofarm with one working stand in BTC mode, opened in the app's order: database id,
 * startupConfig, startWork, then adding it to the owned businesses. Six simulated minutes are a
 * tenth of an hour, so the mined count must be coinsPerHour / 10, within a hundredth of that.
 * After a restart the stand must still work at the same rate, keep what it mined and mine another
 * tenth in the next six minutes.
 */
package com.almedor.businesssimulator

import com.almedor.businesssimulator.cryptofarm.BusinessCryptofarm
import com.almedor.businesssimulator.cryptofarm.CryptofarmParams.BTC_MODE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration

class CryptofarmTest : GameTest() {
    @Test
    fun workingStandMinesCoinsAndSurvivesRestart() {
        val first = start()
        val pm = model(first)
        // Opened as the final stage of opening a business does.
        val farm = BusinessCryptofarm(pm.dataBaseHelper)
        farm.id = pm.dataBaseHelper.addNewCryptofarmCompany(farm)
        farm.startupConfig(pm)
        farm.startWork(pm.cryptocurrencies)
        pm.ownedBusinesses.value!!.add(farm)
        val perHour = farm.coinsPerHour[BTC_MODE]
        assertTrue(perHour > 0)

        idle(Duration.ofMinutes(6))
        val mined = farm.ownedCryptoCount[BTC_MODE]
        assertEquals(perHour / 10, mined, perHour / 1000)
        close(first)

        val second = start()
        val loaded = model(second).ownedBusinesses.value!!.single() as BusinessCryptofarm
        assertTrue(loaded.ownedCryptostands.single().isWorking.value!!)
        assertEquals(perHour, loaded.coinsPerHour[BTC_MODE], 1e-12)
        assertTrue(loaded.ownedCryptoCount[BTC_MODE] >= mined)
        idle(Duration.ofMinutes(6))
        assertEquals(mined + perHour / 10, loaded.ownedCryptoCount[BTC_MODE], perHour / 1000)
    }
}
