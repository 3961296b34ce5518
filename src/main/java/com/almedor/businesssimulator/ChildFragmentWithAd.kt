/*
 * Base fragment for showing Appodeal interstitial and rewarded video ads, sharing the
 * activity-scoped PlayerModel. On attach it copies the current rewarded-load state into the
 * model's ready flag and registers ad callbacks. A rewarded load sets that flag true, and showing
 * a rewarded ad sets it false. A finished rewarded video calls rewardAction, which subclasses
 * override to grant the reward.
 */
package com.almedor.businesssimulator

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels

import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import com.appodeal.ads.RewardedVideoCallbacks

import kotlin.random.Random

open class ChildFragmentWithAd : Fragment() {
    val pm : PlayerModel by activityViewModels()
    var act: FragmentActivity = FragmentActivity()
    /**
     * The ad shows only if a draw from [0, 1) is at most probability and an interstitial is
     * loaded; with 0.3, about three calls in ten pass the draw, and the default 1.0 always passes
     * it.
     */
    fun DisplayInterstitialAd(probability : Double = 1.0) {
        if(probability >= Random.nextDouble(0.0,1.0) && Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Appodeal.show(requireActivity(), Appodeal.INTERSTITIAL)
        }
    }
    /**
     * No-op by default; invoked from onRewardedVideoFinished.
     */
    open fun rewardAction() {
        return
    }
    fun DisplayRewardedAd() {
        try {
            // Clearing the flag before showing keeps it false until onRewardedVideoLoaded reports
            // the next loaded ad.
            pm.isRewardedUnityReady().value = false
        } catch (e: Exception){}
        Appodeal.show(requireActivity(), Appodeal.REWARDED_VIDEO)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        act = requireActivity()
        // Syncs the flag for an ad that finished loading before these callbacks were registered.
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            pm.isRewardedUnityReady().value = true
        }
        Appodeal.setRewardedVideoCallbacks(object : RewardedVideoCallbacks {
            override fun onRewardedVideoLoaded(isPrecache: Boolean) {
                try {
                    pm.isRewardedUnityReady().value = true
                } catch (e: Exception) {
                }
            }

            override fun onRewardedVideoFailedToLoad() {
            }

            override fun onRewardedVideoShown() {
                Log.d("auf", "onRewardedVideoShown")
            }

            override fun onRewardedVideoShowFailed() {}
            // The reward is granted when playback finishes, not when the ad closes.
            override fun onRewardedVideoFinished(amount: Double, name: String) {
                rewardAction()
                Log.d("auf", "onRewardedVideoFinished")
            }

            override fun onRewardedVideoClosed(finished: Boolean) {}
            override fun onRewardedVideoExpired() {}
            override fun onRewardedVideoClicked() {}
        })
        Appodeal.setInterstitialCallbacks(object: InterstitialCallbacks{
            override fun onInterstitialLoaded(isPrecache: Boolean) {
                Log.d("auf", "interstitial loaded")
            }

            override fun onInterstitialFailedToLoad() {
            }

            override fun onInterstitialShown() {
                Log.d("auf", "interstitial shown")
            }

            override fun onInterstitialShowFailed() {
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
