package com.almedor.businesssimulator

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import com.almedor.businesssimulator.databinding.ActivityMainBinding
import com.almedor.businesssimulator.fragments.MoneyClickerFragment
import com.appodeal.ads.Appodeal
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private val playerModel: PlayerModel by ViewModelLazy(
        PlayerModel::class,
        DefaultViewModelStoreProvider(this),
        DefaultViewModelProviderFactoryProvider(this),
        DefaultViewModelCreationExtrasProvider(null, this)
    )
    private val paymentTimer = Handler(Looper.getMainLooper())
    private lateinit var payments: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        // Most screens are handed their business or item when they open, which the system can't
        // do when it rebuilds them: a rebuilt activity starts again from its tab's first screen
        // (onRestoreInstanceState), and the manifest keeps a rotation from rebuilding it.
        super.onCreate(null)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val settings = FirebaseRemoteConfigSettings.Builder()
        RemoteConfigSettingsInitializer(settings)
        Firebase.remoteConfig.setConfigSettingsAsync(settings.build())
        Firebase.remoteConfig.setDefaultsAsync(
            mapOf("use_interstitial_unique_chances" to true, "interstitial_delay" to 69000L, "rating_request_mode" to 0L)
        )
        Appodeal.initialize(this, Appodeal.INTERSTITIAL or Appodeal.REWARDED_VIDEO, InitializationErrorLogger())

        // The payments run on the main thread, between the player's own changes to the balance, so
        // that none of them is lost.
        val scheduler = PaymentScheduler(playerModel, PAYMENT_PERIOD)
        payments = Runnable {
            scheduler.run()
            paymentTimer.postDelayed(payments, PAYMENT_PERIOD)
        }
        paymentTimer.postDelayed(payments, PAYMENT_PERIOD)

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_clicker -> showScreen(MoneyClickerFragment())
                R.id.nav_businesses -> showScreen(BusinessesFragment())
                R.id.nav_investments -> showScreen(InvestmentsFragment())
                R.id.nav_items -> showScreen(ItemsFragment())
                else -> false
            }
        }
        if (savedInstanceState == null) {
            countSession()
            binding.bottomNavigation.selectedItemId = R.id.nav_clicker
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.bottomNavigation.selectedItemId = binding.bottomNavigation.selectedItemId
    }

    /** A tab starts a flow of its own: the screens of the one it leaves go with it. */
    private fun showScreen(fragment: Fragment): Boolean {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().replace(R.id.fl_wrapper, fragment).commit()
        return true
    }

    /** The rating request waits for the third session. */
    private fun countSession() {
        val prefs = getSharedPreferences("RATINGS", Context.MODE_PRIVATE)
        prefs.edit().putInt("SESSION_NUMBER", prefs.getInt("SESSION_NUMBER", 0) + 1).apply()
    }

    override fun onStop() {
        super.onStop()
        playerModel.saveOnExit()
    }

    override fun onDestroy() {
        paymentTimer.removeCallbacks(payments)
        super.onDestroy()
    }

    companion object {
        /** The businesses' hourly profit is paid out once a second. */
        const val PAYMENT_PERIOD = 1000L
    }
}
