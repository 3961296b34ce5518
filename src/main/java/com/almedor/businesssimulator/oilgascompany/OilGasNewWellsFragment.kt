/*
 * Lets the player buy oil or gas wells for one owned oil-and-gas company, picked by its list index
 * passed in the arguments. newInstance stores that index, onCreate reads it back, and
 * onViewCreated looks up the company, fills the fixed texts, observes the balance and wires the
 * listeners. Choosing a well type sets chosenWell, copies that type's per-well price and output
 * into fields, and recomputes how many wells the balance affords. Typing a count updates the cost,
 * the output and the Buy state. Buy checks the limits again, adds output and capitalization to the
 * company, saves both through dataBaseHelper, takes the cost from the balance and pops the back
 * stack.
 */
package com.almedor.businesssimulator.oilgascompany

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.appodeal.ads.Appodeal
import com.google.android.material.card.MaterialCardView
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentOilGasNewWellsBinding

class OilGasNewWellsFragment : FragmentWithUnityAd() {
    companion object {
        /**
         * Use this instead of the constructor: onCreate calls requireArguments, which throws if no
         * bundle was set.
         */
        fun newInstance(position: Int): OilGasNewWellsFragment {
            val fragment = OilGasNewWellsFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_POSITION, position)
            fragment.arguments = bundle
            return fragment
        }

        private const val ARG_POSITION = "position"
    }

    /**
     * Scoped to the activity, so the balance and the owned-business list are the same instances
     * that other fragments of that activity use.
     */
    val playerModel by activityViewModels<PlayerModel>()
    lateinit var binding: FragmentOilGasNewWellsBinding
    /**
     * While this is -1, updateMax returns early and price and max stay 0, so no positive count
     * passes the Buy check.
     */
    var chosenWell = -1 // 0 = Oil, 1 = Gas
    lateinit var company: BusinessOilGasCompany
    var position = 0
    /**
     * price and production hold the chosen type's per-well cost and output, set by updatePrice;
     * max is the affordable well count, set by updateMax.
     */
    var price = 0.0
    var max = 0
    var production = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOilGasNewWellsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // If the index is out of range, the list is null or the entry is another business
            // type, the exception is caught and the view is left with no texts, observers or
            // listeners.
            company = playerModel.ownedBusinesses.value!![position] as BusinessOilGasCompany
        } catch (e: Exception) {
            return
        }
        initStaticViews()
        addObservers()
        setButtonListeners()
    }

    private fun addObservers() {
        // LiveData delivers the current balance when observing starts and again on every change,
        // so max keeps following the balance.
        playerModel.balance.observe(viewLifecycleOwner) {
            binding.tvBalance.text = Strings.get(R.string.money, it)
            updateMax()
        }
    }

    private fun initStaticViews() {
        binding.apply {
            // Company figures are cut to whole numbers for display; the summary, total and
            // available texts start at zero until a type and a count are chosen.
            tvOilProduction.text = Strings.get(R.string.integer_value, company.oilProduction.toLong())
            tvGasProduction.text = Strings.get(R.string.integer_value, company.gasProduction.toLong())
            tvProductionOilWell.text = Strings.get(R.string.bbl_template_integer, company.oilWellProduction.toInt())
            tvProductionGasWell.text = Strings.get(R.string.gas_template_integer, company.gasWellProduction.toInt())
            tvPriceOilWell.text = Strings.get(R.string.integer_money, company.oilWellPrice.toLong())
            tvPriceGasWell.text = Strings.get(R.string.integer_money, company.gasWellPrice.toLong())
            tvAvailable.text = Strings.get(R.string.max_template, 0)
            tvSummary.text = Strings.get(R.string.money, 0.0)
            tvTotalProduction.text = Strings.get(R.string.integer_value, 0)
        }
    }

    private fun setButtonListeners() {
        binding.apply {
            btnBack.setOnClickListener {
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
            btnOilWell.setOnClickListener {
                // The selection animation runs before chosenWell changes, because selectOilButton
                // reads the old value to decide which card to fade back and would return early if
                // chosenWell were already 0.
                selectOilButton()
                chosenWell = 0
                // updatePrice must run before updateMax, since max divides the balance by the new
                // price.
                updatePrice()
                updateMax()
                // Clearing the field also fires doAfterTextChanged, where parsing the empty text
                // fails and the catch resets the same views.
                edNumber.setText("")
                btnBuy.isEnabled = false
                tvSummary.text = Strings.get(R.string.money, 0.0)
                tvTotalProduction.text = Strings.get(R.string.integer_value, 0)
            }

            btnGasWell.setOnClickListener {
                selectGasButton()
                chosenWell = 1
                updatePrice()
                updateMax()
                edNumber.setText("")
                btnBuy.isEnabled = false
                tvSummary.text = Strings.get(R.string.money, 0.0)
                tvTotalProduction.text = Strings.get(R.string.integer_value, 0)
            }

            edNumber.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Scrolls so the bottom of the options block, less 25 pixels, is in view when
                    // the field gains focus.
                    sv.smoothScrollTo(0, llOptions.bottom - 25)
                }
            }

            edNumber.doAfterTextChanged {
                try {
                    // Empty, non-numeric or out-of-range text throws here and ends in the catch.
                    // Example: price 5000.0, production 120.0, value 3 gives a summary of 15000.0
                    // and a total of 360; Buy is enabled only if the balance is at least 15000 and
                    // max is at least 3.
                    val value =  edNumber.text.toString().toLong()
                    tvSummary.text = Strings.get(R.string.money, value * price)
                    tvTotalProduction.text = Strings.get(R.string.integer_value, (value * production).toLong())
                    btnBuy.isEnabled = (value * price) <= playerModel.balance.value!!
                            && value > 0
                            && value <= max
                } catch (e: Exception) {
                    btnBuy.isEnabled = false
                    tvSummary.text = Strings.get(R.string.money, 0.0)
                    tvTotalProduction.text = Strings.get(R.string.integer_value, 0)
                }
            }

            btnMax.setOnClickListener {
                // The field's text listener recomputes the summary and Buy state for the new count.
                edNumber.setText(max.toString())
                edNumber.setSelection(edNumber.length())
            }

            btnBuy.setOnClickListener {
                // Text that fails to parse becomes 0, which the value <= 0 check rejects; all
                // three conditions are checked again because the balance may have changed since
                // the last edit.
                val value = try { edNumber.text.toString().toLong() } catch (e: Exception) { 0L }
                if (
                    (value * price) > playerModel.balance.value!!
                    || value <= 0
                    || value > max
                ) {
                    return@setOnClickListener
                }
                if (chosenWell == 0) {
                    // The added output is the count times the per-well output, e.g. 3 × 120.0 =
                    // 360.0, and the new total is written to the database.
                    company.oilProduction += (value * company.oilWellProduction)
                    playerModel.dataBaseHelper.setOilGasCompanyOilProduction(
                        company.id,
                        company.oilProduction
                    )
                } else if (chosenWell == 1) {
                    company.gasProduction += (value * company.gasWellProduction)
                    playerModel.dataBaseHelper.setOilGasCompanyGasProduction(
                        company.id,
                        company.gasProduction
                    )
                }
                // Capitalization grows by exactly the amount taken from the balance, so the
                // purchase moves value from the player's cash into the company.
                company.capitalization += value * price
                playerModel.dataBaseHelper.setOilGasCompanyCapitalization(
                    company.id,
                    company.capitalization
                )
                // Setting the LiveData notifies this fragment's observer too, which updates the
                // balance text and max before the back stack is popped.
                playerModel.balance.value = playerModel.balance.value!! - value * price
                Appodeal.logEvent("oil_gas_wells_bought", null)
                // The ad call comes after the balance and the database writes, so the purchase is
                // already stored when it runs.
                DisplayInterstitialAd(0.75, "BusOilGasBuyWells")
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }
        }
    }

    private fun updateMax() {
        if (chosenWell == -1) {
            return
        }
        // Whole wells affordable: both values are cut to whole numbers and floor-divided, e.g.
        // balance 12999.9 and price 5000.0 give 12999 / 5000 = 2.
        max = playerModel.balance.value!!.toLong().floorDiv(price.toLong()).toInt()
        binding.tvAvailable.text = Strings.get(R.string.max_template, max)
    }

    private fun updatePrice() {
        // Any other value of chosenWell leaves price and production unchanged.
        when (chosenWell) {
            0 -> {
                price = company.oilWellPrice
                production = company.oilWellProduction
            }
            1 -> {
                price = company.gasWellPrice
                production = company.gasWellProduction
            }
        }
    }

    /**
     * Returns at once if gas is already chosen, so repeated taps don't replay the animation. When
     * oil was chosen, its card and texts animate back to the normal colors; from -1, only the gas
     * card animates.
     */
    fun selectGasButton() {
        if (chosenWell == 1) {
            return
        }
        val transitionDuration = 200L
        val blackLight = ContextCompat.getColor(requireContext(), R.color.black_light)
        val white = ContextCompat.getColor(requireContext(), R.color.white)
        val selectColorDark = Color.parseColor("#2C5364")
        val selectNormalDark = Color.parseColor("#ECF1F5")
        val gray = Color.parseColor("#858585")
        val silverGray = Color.parseColor("#CACACA")

        if (chosenWell == 0) {
            setCardBackground(binding.btnOilWell, selectNormalDark, selectColorDark, transitionDuration, true)
            setTextColor(binding.tvTitleOilWell, blackLight, white, transitionDuration, true)
            setTextColor(binding.tvProductionOilWell, blackLight, white, transitionDuration, true)
            setTextColor(binding.tvPerDayOilWell, gray, silverGray, transitionDuration, true)
            setTextColor(binding.tvPriceOilWell, blackLight, white, transitionDuration, true)
        }
        setCardBackground(binding.btnGasWell, selectNormalDark, selectColorDark, transitionDuration)
        setTextColor(binding.tvTitleGasWell, blackLight, white, transitionDuration)
        setTextColor(binding.tvProductionGasWell, blackLight, white, transitionDuration)
        setTextColor(binding.tvPerDayGasWell, gray, silverGray, transitionDuration)
        setTextColor(binding.tvPriceGasWell, blackLight, white, transitionDuration)
    }

    /**
     * Mirrors selectGasButton: returns if oil is already chosen, highlights the oil card and fades
     * the gas card back only when gas was the previous choice.
     */
    fun selectOilButton() {
        if (chosenWell == 0) {
            return
        }
        val transitionDuration = 200L
        val blackLight = ContextCompat.getColor(requireContext(), R.color.black_light)
        val white = ContextCompat.getColor(requireContext(), R.color.white)
        val selectColorDark = Color.parseColor("#2C5364")
        val selectNormalDark = Color.parseColor("#ECF1F5")
        val gray = Color.parseColor("#858585")
        val silverGray = Color.parseColor("#CACACA")

        setCardBackground(binding.btnOilWell, selectNormalDark, selectColorDark, transitionDuration)
        setTextColor(binding.tvTitleOilWell, blackLight, white, transitionDuration)
        setTextColor(binding.tvProductionOilWell, blackLight, white, transitionDuration)
        setTextColor(binding.tvPerDayOilWell, gray, silverGray, transitionDuration)
        setTextColor(binding.tvPriceOilWell, blackLight, white, transitionDuration)
        if (chosenWell == 1) {
            setCardBackground(binding.btnGasWell, selectNormalDark, selectColorDark, transitionDuration, true)
            setTextColor(binding.tvTitleGasWell, blackLight, white, transitionDuration, true)
            setTextColor(binding.tvProductionGasWell, blackLight, white, transitionDuration, true)
            setTextColor(binding.tvPerDayGasWell, gray, silverGray, transitionDuration, true)
            setTextColor(binding.tvPriceGasWell, blackLight, white, transitionDuration, true)
        }
    }

    /**
     * Animates the card background between two ARGB colors over animDuration; reverse swaps the
     * endpoints, so the same color pair serves for both select and deselect. Each call starts a
     * new animator, and nothing cancels one that is still running.
     */
    fun setCardBackground(
        cardView: MaterialCardView,
        startColor: Int,
        endColor: Int,
        animDuration: Long,
        reverse: Boolean = false,
    ) {
        val colors = if (reverse) {
            intArrayOf(endColor, startColor)
        } else {
            intArrayOf(startColor, endColor)
        }
        val colorAnimator = ValueAnimator.ofArgb(*colors)
        colorAnimator.duration = animDuration
        colorAnimator.addUpdateListener { animator ->
            cardView.setCardBackgroundColor(animator.animatedValue as Int)
        }
        colorAnimator.start()
    }

    /**
     * Works the same way as setCardBackground, but sets the text color of a TextView on each
     * animation frame.
     */
    fun setTextColor(
        textView: TextView,
        startColor: Int,
        endColor: Int,
        animDuration: Long,
        reverse: Boolean = false,
    ) {
        val colors = if (reverse) {
            intArrayOf(endColor, startColor)
        } else {
            intArrayOf(startColor, endColor)
        }
        val colorAnimator = ValueAnimator.ofArgb(*colors)
        colorAnimator.duration = animDuration
        colorAnimator.addUpdateListener { animator ->
            textView.setTextColor(animator.animatedValue as Int)
        }
        colorAnimator.start()
    }
}
