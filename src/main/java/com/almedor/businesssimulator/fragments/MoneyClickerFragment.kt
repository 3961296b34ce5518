/*
 * Runs the money-clicker screen: each tap on the click button adds the pay per click, multiplied
 * by the boost factor while boosted, to the balance shared through the activity-scoped
 * PlayerModel. Buying a level spends toLevelUp from the balance. The level observer then raises
 * payPerClick and sets the new cost to 1800 times the pay. Pay is capped at 10.0, and reaching the
 * cap hides the level-up controls. Observers keep the views and DataBaseHelper in step with the
 * model, and a rewarded ad starts a 30-second boost whose countdown feeds clickerBoostTimeLeft.
 */
package com.almedor.businesssimulator.fragments

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.appodeal.ads.Appodeal
import com.almedor.businesssimulator.DataBaseHelper
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.Utils
import com.almedor.businesssimulator.databinding.FragmentMoneyClickerBinding

class MoneyClickerFragment : FragmentWithUnityAd() {
	private val playerModel: PlayerModel by activityViewModels()
	lateinit var binding: FragmentMoneyClickerBinding
	lateinit var dataBaseHelper: DataBaseHelper
	/**
	 * Assigned only in startBoost, so it stays uninitialized until a boost has started.
	 */
	lateinit var timer: CountDownTimer

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Created here because onViewCreated and every observer write through it.
		dataBaseHelper = DataBaseHelper(requireContext())
		binding = FragmentMoneyClickerBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// A stored pay at or above the cap is clamped to exactly 10.0 in both the model and the
		// database, and the level-up controls are hidden.
		if (playerModel.payPerClick.value!! >= 10.0) {
			binding.btnLevelUp.visibility = View.GONE
			binding.progressWrapper.visibility = View.GONE
			playerModel.payPerClick.value = 10.0
			dataBaseHelper.setPayPerClick(10.0)
		}

		binding.btnMoneyClick.setOnClickListener {
			// With a pay of 2.0 and a boost factor of 3, a boosted tap adds 6.0.
			var gainedMoney = playerModel.payPerClick.value!!
			if (playerModel.isClickerBoosted.value!!) gainedMoney *= playerModel.clickerBoostFactor
			playerModel.balance.value = playerModel.balance.value?.plus(gainedMoney)
			playerModel.earnedInClicker += gainedMoney
			// Running clicker earnings are persisted on every tap.
			dataBaseHelper.setEarnedInClicker(playerModel.earnedInClicker)
		}

		binding.btnLevelUp.setOnClickListener {
			// Does nothing unless the balance covers the cost. Incrementing level triggers the
			// level observer, which raises the pay and the next cost.
			if (playerModel.balance.value!! >= playerModel.toLevelUp.value!!) {
				playerModel.balance.value =
					playerModel.balance.value!! - playerModel.toLevelUp.value!!
				playerModel.level.value = playerModel.level.value!! + 1
				Appodeal.logEvent("clicker_new_stage_reached", null)

				//on max level reached
				if (playerModel.payPerClick.value == 10.0)
					Appodeal.logEvent("clicker_max_stage_reached", null)
			}
		}

		// The balance observer picks one of three states. At the cap, both the button and the
		// progress bar are GONE. When the next level is affordable, the button shows and the
		// progress bar is INVISIBLE, keeping its space. Otherwise the button is INVISIBLE and the
		// progress bar shows.
		playerModel.balance.observe(viewLifecycleOwner) {
			binding.tvBalance.text = context?.getString(R.string.money, it)

			// what to show - progress bar or button
			if (playerModel.payPerClick.value!! >= 10.0) {
				binding.btnLevelUp.visibility = View.GONE
				binding.progressWrapper.visibility = View.GONE
			} else {
				if (playerModel.balance.value!! >= playerModel.toLevelUp.value!!) {
					binding.btnLevelUp.text =
						Strings.get(
							R.string.get_new_level_signed,
							Utils.convertMoneyToText(playerModel.toLevelUp.value!!)
						)
					binding.btnLevelUp.visibility = View.VISIBLE
					binding.progressWrapper.visibility = View.INVISIBLE
				} else {
					binding.btnLevelUp.visibility = View.INVISIBLE
					binding.progressWrapper.visibility = View.VISIBLE
				}
			}
			setAppropriateFontSize(playerModel.balance.value!!)
			updateProgressBar()
		}

		playerModel.level.observe(viewLifecycleOwner) {
			// pay per click counting logic
			if (playerModel.payPerClick.value!! >= 10.0) {
				binding.btnLevelUp.visibility = View.GONE
				binding.progressWrapper.visibility = View.GONE
				playerModel.payPerClick.value = 10.0
				dataBaseHelper.setPayPerClick(10.0)
			} else {
				binding.tvCurrLevel.text = it.toString()
				binding.tvNextLevel.text = (it + 1).toString()
				if (it > dataBaseHelper.clickerLevel) {
					// Levels up to 16 multiply pay by 1.5849 and higher levels by 1.03. From a pay
					// of 1.0, level 2 gives 1.5849.
					if (it > 16) playerModel.payPerClick.value =
						playerModel.payPerClick.value!! * 1.03
					else playerModel.payPerClick.value = playerModel.payPerClick.value!! * 1.5849
				}
				// The cost is 1800 times the pay: a pay of 1.0 costs 1800, and a pay of 1.5849
				// costs about 2852.82.
				playerModel.toLevelUp.value = playerModel.payPerClick.value?.times(1800)
				updateProgressBar()
				dataBaseHelper.setClickerLevel(it)
			}

		}

		playerModel.toLevelUp.observe(viewLifecycleOwner) {
			binding.tvToLevelUp.text = Strings.get(R.string.money, it)
			binding.btnLevelUp.text = Strings.get(
				R.string.get_new_level_signed,
				Utils.convertMoneyToText(playerModel.toLevelUp.value!!)
			)
			// The new cost is persisted so it survives restarts.
			dataBaseHelper.setClickerToLevelUp(it)
		}
		playerModel.payPerClick.observe(viewLifecycleOwner) {
			if (playerModel.isClickerBoosted.value!!) binding.tvPayPerClick.text =
				Utils.convertMoneyToText(it * playerModel.clickerBoostFactor)
			else binding.tvPayPerClick.text = Utils.convertMoneyToText(it)
			dataBaseHelper.setPayPerClick(it)
			// A value above 10.0 is reset to 10.0. That re-runs this observer once with 10.0,
			// which is not above the cap, so the loop stops and the text is rewritten for 10.0.
			if (it > 10.0) {
				binding.btnLevelUp.visibility = View.GONE
				binding.progressWrapper.visibility = View.GONE
				playerModel.payPerClick.value = 10.0
				dataBaseHelper.setPayPerClick(10.0)
			}

			// This preview always shows the boosted amount, whether or not a boost is active.
			binding.tvPayPerClickBoosted.text =
				Strings.get(R.string.money, it * playerModel.clickerBoostFactor)
		}

		// Sets the font size at once; the balance observer also resizes it on every change.
		setAppropriateFontSize(playerModel.balance.value!!)

		// boost stuff
		binding.btnBoost.setOnClickListener { DisplayRewardedAd("MoneyClickerBooster") }

		addObservesForBoostViews()
	}

	/**
	 * Shows the balance as a percentage of the amount needed for the next level.
	 */
	private fun updateProgressBar() {
		// The progress is balance over cost as a percentage: a balance of 900 against 1800 gives
		// 50. The change is animated on API 24 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) binding.levelProgressBar.setProgress(
			(playerModel.balance.value!! / playerModel.toLevelUp.value!! * 100).toInt(),
			true
		)
		else binding.levelProgressBar.setProgress((playerModel.balance.value!! / playerModel.toLevelUp.value!! * 100).toInt())
	}

	/**
	 * Turns the ad reward into a clicker boost.
	 */
	override fun rewardAction() {
		startBoost()
	}

	/**
	 * The ranges share their edges and the first matching branch wins, so exactly 10,000,000 gets
	 * 36sp. Negative balances fall through to 18sp.
	 */
	fun setAppropriateFontSize(num: Double) {
		when {
			0.0 <= num && num <= 10_000_000 ->
				binding.tvBalance.setTextSize(
					TypedValue.COMPLEX_UNIT_SP,
					36f
				)
			10_000_000 <= num && num <= 1_000_000_000 ->
				binding.tvBalance.setTextSize(
					TypedValue.COMPLEX_UNIT_SP,
					30f
				)
			1_000_000_000 <= num && num <= 100_000_000_000 ->
				binding.tvBalance.setTextSize(
					TypedValue.COMPLEX_UNIT_SP,
					26f
				)
			100_000_000_000 <= num && num <= 10_000_000_000_000 ->
				binding.tvBalance.setTextSize(
					TypedValue.COMPLEX_UNIT_SP,
					22f
				)
			else ->
				binding.tvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
		}
	}

	fun startBoost() {
		Log.d("tester", "startBoost")
		// An active boost makes this a no-op, so further rewards neither stack nor restart the
		// 30-second timer. The timer ticks every second, and onFinish clears the flag.
		if (!playerModel.isClickerBoosted.value!!) {
			playerModel.isClickerBoosted.value = true
			timer = object : CountDownTimer(30 * 1000, 1000) {
				override fun onTick(millisUntilFinished: Long) {
					playerModel.clickerBoostTimeLeft.value = millisUntilFinished
					Log.d("lifer", "tick, tack")
				}

				override fun onFinish() {
					playerModel.isClickerBoosted.value = false
				}
			}
			(timer).start()
		}
	}

	fun addObservesForBoostViews() {
		// isBoosted
		playerModel.isClickerBoosted.observe(viewLifecycleOwner) { isBoosted ->
			if (isBoosted) {
				binding.cardBoostTimeLeft.visibility = View.VISIBLE
				binding.btnBoost.visibility = View.GONE
				binding.tvPayPerClick.text =
					Utils.convertMoneyToText(playerModel.payPerClick.value!! * playerModel.clickerBoostFactor)
			} else {
				binding.cardBoostTimeLeft.visibility = View.GONE
				binding.tvPayPerClick.text =
					Utils.convertMoneyToText(playerModel.payPerClick.value!!)

				// if boost ended and rewarded video ready - make visible
				if (playerModel.isRewardedUnityReady.value!!) binding.btnBoost.visibility = View.VISIBLE
				else binding.btnBoost.visibility = View.GONE
			}
		}

		// isVideoLoaded
		playerModel.isRewardedUnityReady.observe(viewLifecycleOwner) { isVideoLoaded ->
			if (isVideoLoaded && !playerModel.isClickerBoosted.value!!) binding.btnBoost.visibility =
				View.VISIBLE
			else binding.btnBoost.visibility = View.GONE
		}

		// time left for boost
		playerModel.clickerBoostTimeLeft.observe(viewLifecycleOwner) { time ->
			val min = time.floorDiv(60000L).mod(60L).toInt()
			// Splits the remaining milliseconds into minutes and seconds. With 29,500 ms, floorDiv
			// gives 29 seconds and 0 minutes.
			val sec = time.floorDiv(1000L).mod(3600L).toInt().mod(60)
			binding.tvBoostTimeLeft.text = Strings.get(R.string.min_sec, min, sec)
		}
	}

	/**
	 * Logs Appodeal's initialization state and show availability for several ad-type flags under
	 * the "testing" tag.
	 */
	private fun logAppodealStatus(view: View) {
		Log.d("testing", Appodeal.isInitialized(128).toString())
		Log.d("testing", Appodeal.isInitialized(3).toString())
		Log.d("testing", "Skippable: " + Appodeal.isInitialized(2))
		Log.d("testing", Appodeal.isInitialized(64).toString())
		Log.d("testing", "is init: " + Appodeal.isInitialized(64))
		Log.d("testing", "can show with placement: " + Appodeal.canShow(
			64,
			"BannerDefaultBottom"
		))
		Log.d(
			"testing",
			"can show with no placement: " + Appodeal.canShow(64)
		)
	}
}
