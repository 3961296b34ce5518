/*
 * Base fragment for showing Appodeal interstitial and rewarded ads, sharing ad state through the
 * activity-scoped PlayerModel. onViewCreated loads the interstitial settings from Firebase Remote
 * Config, sets the rewarded-ready flag and registers Appodeal callbacks. DisplayInterstitialAd
 * checks the last show time and show count that onInterstitialShown records. DisplayRewardedAd
 * clears the ready flag, which onRewardedVideoLoaded sets again. Subclasses override placementName
 * and rewardAction, and rewardAction runs when a rewarded video finishes.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import com.appodeal.ads.RewardedVideoCallbacks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlin.random.Random

open class FragmentWithUnityAd : Fragment() {
    val pm: PlayerModel by activityViewModels()
    open var placementName: String = "notSet"
    var act = FragmentActivity()
    var useInterstitialUniqueChances = true
    var interstitialDelay = 69000L

    fun DisplayInterstitialAd(probability: Double = 1.0, placementName: String = "notSet") {
        val desire =
            if (probability >= 0.6)
                if (probability < 1.0)
                    -1
                else if (probability == 1.0)
                    0
                else
                    1
            else
                0

        // All four checks must hold. A last show time of -1 means no interstitial has been shown;
        // otherwise interstitialDelay must have passed, e.g. a show at 10000 with delay 69000
        // allows the next at 79000. A count of 0 to 4 passes, so at most five shows are counted
        // through. With probability 0.3 the chance check passes when the random draw is at most
        // 0.3; a probability of 1.0, or useInterstitialUniqueChances set to false, skips the draw.
        if ((pm.getLastInterstitialShowTime() == (-1).toLong()
                    || ( ( System.currentTimeMillis() - pm.getLastInterstitialShowTime() >= interstitialDelay )))
            &&
            pm.getInterstitialShowNumber() <= 4
            &&
            (probability >= Random.nextDouble(0.0, 1.0) || probability == 1.0 || !useInterstitialUniqueChances)
            &&
            Appodeal.isLoaded(Appodeal.INTERSTITIAL)
        ) {
            // This uses the placementName parameter, which hides the property, so callers that
            // pass nothing get "InterstitialnotSet".
            Appodeal.show(requireActivity(), Appodeal.INTERSTITIAL, "Interstitial" + placementName)
            Log.d("test_placement", "Interstitial" + placementName)
        }
    }

    fun DisplayRewardedAd(specifiedPlacementName: String = "notSet") {
        // The "notSet" default falls back to this fragment's placementName, e.g. "shop" gives
        // "Rewardedshop".
        val placement = "Rewarded" + if (specifiedPlacementName == "notSet") placementName else specifiedPlacementName
        try {
            // The flag is cleared before showing, and onRewardedVideoLoaded sets it true again.
            // Any exception from the view model is swallowed.
            pm.isRewardedUnityReady().value = false
        } catch (e: Exception) {}

        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            Appodeal.show(requireActivity(), Appodeal.REWARDED_VIDEO, placement)
            Log.d("test_placement", placement)
        }
    }

    /**
     * Subclasses override this. onRewardedVideoFinished calls it once the user has watched the
     * video.
     */
    open fun rewardAction() {
        /*
            For calling a reward action after the rewarded video finishes
         */
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Until the view is created, the field defaults (true and 69000) apply.
        useInterstitialUniqueChances = Firebase.remoteConfig.getBoolean("use_interstitial_unique_chances")
        interstitialDelay = Firebase.remoteConfig.getLong("interstitial_delay")
        Log.d("testing", "use unique: $useInterstitialUniqueChances, delay: $interstitialDelay")

        act = requireActivity()
        // This covers a video that loaded before the callback below was registered.
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            pm.isRewardedUnityReady().value = true
        }
        Appodeal.setRewardedVideoCallbacks(object : RewardedVideoCallbacks {
            override fun onRewardedVideoLoaded(isPrecache: Boolean) {
                try {
                    pm.isRewardedUnityReady().value = true
                } catch (e : Exception) {}
            }
            override fun onRewardedVideoShowFailed() {
                Log.d("testing", "onRewardedVideoShowFailed")
            }
            override fun onRewardedVideoFailedToLoad() {
                Log.d("testing", "onRewardedVideoFailedToLoad")
            }
            override fun onRewardedVideoClosed(finished: Boolean) {
            }
            override fun onRewardedVideoFinished(amount: Double, name: String?) {
                rewardAction()
                Log.d("testing", "onRewardedVideoFinished")
            }
            override fun onRewardedVideoExpired() {}
            override fun onRewardedVideoClicked() {}
            override fun onRewardedVideoShown() {
                Log.d("testing", "onRewardedVideoShown")
            }
        })

        Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
            override fun onInterstitialLoaded(isPrecache: Boolean) {
                Log.d("apd","interstitial loaded")
            }

            override fun onInterstitialFailedToLoad() {
                Log.d("apd","onInterstitialFailedToLoad")
            }

            override fun onInterstitialShown() {
                Log.d("apd","interstitial shown")
                // The time and count are recorded only when the ad is actually shown, so a failed
                // show does not count toward the delay or the limit of five.
                pm.setLastInterstitialShowTime(System.currentTimeMillis())
                pm.setInterstitialShowNumber(pm.getInterstitialShowNumber() + 1)
            }

            override fun onInterstitialShowFailed() {
                Log.d("apd","onInterstitialShowFailed")
            }

            override fun onInterstitialClicked() {

            }

            override fun onInterstitialClosed() {

            }

            override fun onInterstitialExpired() {

            }

        })

    }
}
