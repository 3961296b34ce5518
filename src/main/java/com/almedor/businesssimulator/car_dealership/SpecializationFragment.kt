/*
 * Shows a car dealership's specialization screen, where the player picks one of three tiers (low,
 * medium, high) and starts a change, or watches a change already under way. Once the view exists,
 * the company is looked up by the position argument, and then the button listeners and LiveData
 * observers are attached. The isSpecializationUpdating observer drives initAppearance, which
 * switches between the selection cards and the in-progress card. Both card builders load purchased
 * cars into the shared PlayerModel list once, filter them by level pairs (1–2, 3–4, 5–6) and show
 * an average price and three random titles. A rewarded ad can skip the wait.
 */
package com.almedor.businesssimulator.car_dealership

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.card.MaterialCardView
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentSpecializationBinding

class SpecializationFragment : FragmentWithUnityAd() {

    lateinit var binding: FragmentSpecializationBinding
    lateinit var company: BusinessCarDealership
    /**
     * Index into playerModel.ownedBusinesses, read from the fragment arguments in onCreate.
     */
    var position = 0
    val playerModel: PlayerModel by activityViewModels()
    /**
     * Tier the player has highlighted, from 1 to 3; it is used as an index minus one into the
     * header lists, so it must stay in that range.
     */
    var selectedSpecialization = 1


    private fun addObservers() {

        // Runs on each change of the updating flag and resets the highlight to the company's
        // active specialization before the layout is rebuilt.
        company.isSpecializationUpdating.observe(viewLifecycleOwner) {
            selectedSpecialization = company.specialization.value!!
            initAppearance()
        }

        // The skip button is usable only while a rewarded ad is ready.
        playerModel.isRewardedUnityReady.observe(viewLifecycleOwner) {
            binding.btnSkip.isEnabled = it
        }

        // Remaining time in milliseconds shown as hours, minutes and seconds
        company.specializationTimeLeft.observe(viewLifecycleOwner) {
            // Example: 3,723,000 ms gives 3723000 floorDiv 3600000 = 1 hour, 62 mod 60 = 2
            // minutes, and 3723 mod 3600 = 123, mod 60 = 3 seconds.
            binding.tvTimeLeft.text = Strings.get(
                R.string.remain_time,
                it.floorDiv(3600000), it.floorDiv(60000).mod(60), it.floorDiv(1000).mod(3600).mod(60))

        }
    }


    private fun readCarsFromDB() {
        // Appends rather than replaces, so callers guard it with isPurchasedCarsInitialized; a
        // second call would duplicate every car.
        val listCars = playerModel.dataBaseHelper.purchasedCars
        playerModel.purchasedCarList.addAll(listCars)
    }


    private fun selectSpeciality(specNum: Int) {
        // Clicking the tier that is already highlighted does nothing, so no colour animation runs.
        if (selectedSpecialization != specNum) {
            val selectedCards = arrayListOf<TextView>(
                binding.tvSpecialityHeaderLow,
                binding.tvSpecialityHeaderMedium,
                binding.tvSpecialityHeaderHigh
            )
            val selectedDecors = arrayListOf<MaterialCardView>(
                binding.specialityHeaderDecorLow,
                binding.specialityHeaderDecorMedium,
                binding.specialityHeaderDecorHigh
            )

            // The new tier fades to white text on the dark decor while the previous tier fades
            // back; the old index is read here, before selectedSpecialization is overwritten
            // below.
            setTextColor(
                selectedCards[specNum - 1],
                Color.parseColor("#2f2f2f"),
                Color.WHITE,
                200
            )
            setCardBackground(
                selectedDecors[specNum - 1],
                Color.parseColor("#CFD5D7"),
                Color.parseColor("#414345"),
                200
            )
            setTextColor(
                selectedCards[selectedSpecialization - 1],
                Color.WHITE,
                Color.parseColor("#2f2f2f"),
                200
            )
            setCardBackground(
                selectedDecors[selectedSpecialization - 1],
                Color.parseColor("#414345"),
                Color.parseColor("#CFD5D7"),
                200
            )

            selectedSpecialization = specNum
            // Change is offered only when the highlighted tier differs from the one the company
            // already has.
            binding.btnChange.isEnabled = (selectedSpecialization != company.specialization.value!!)
        }
    }


    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // Pops only when there is a back stack entry; otherwise the tap does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0)
                requireActivity().supportFragmentManager.popBackStack()
        }

        binding.btnSpecialityLow.setOnClickListener {
            selectSpeciality(1)
        }
        binding.btnSpecialityMedium.setOnClickListener {
            selectSpeciality(2)
        }
        binding.btnSpecialityHigh.setOnClickListener {
            selectSpeciality(3)
        }

        binding.btnSkip.setOnClickListener {
            DisplayRewardedAd("BusCarDealerSkipSpec")
        }

        binding.btnChange.setOnClickListener {
            // Rechecks the difference so a change to the current tier is never started.
            if (selectedSpecialization != company.specialization.value!!) {
                company.beginUpdatingSpecialization(selectedSpecialization)
            }
        }
    }

    fun initAppearance() {
        // In the choosing state the change button starts disabled, because initSpecializationCards
        // sets the highlight equal to the active specialization.
        if (company.isSpecializationUpdating.value!!) {
            binding.chooseSpecializationWrapper.visibility = View.GONE
            binding.btnChange.visibility = View.GONE
            binding.changeSpecializationInProgressWrapper.visibility = View.VISIBLE
            initInProgressCard()
        } else {
            binding.chooseSpecializationWrapper.visibility = View.VISIBLE
            binding.btnChange.visibility = View.VISIBLE
            binding.changeSpecializationInProgressWrapper.visibility = View.GONE
            initSpecializationCards()
            binding.btnChange.isEnabled = false
        }
    }


    fun initInProgressCard() {
        // Loads the purchased cars into the shared list only the first time either card builder
        // runs.
        if (!playerModel.isPurchasedCarsInitialized) {
            readCarsFromDB()
            playerModel.isPurchasedCarsInitialized = true
        }

        var color1 = Color.parseColor("#BDC3C7")
        var color2 = Color.parseColor("#3498DB")
        var spec =  Strings.get(R.string.car_dealer_speciality_1)
        var numStart = 1
        var numEnd = 2


        // Type 1 and any other value keep the defaults above; type 2, for example, selects cars of
        // levels 3 and 4.
        when (company.specializationUpdateType) {
            2 -> {
                color1 = Color.parseColor("#3A6FED")
                color2 = Color.parseColor("#7158E2")
                spec =  Strings.get(R.string.car_dealer_speciality_2)
                numStart = 3
                numEnd = 4
            }
            3 -> {
                color1 = Color.parseColor("#FF4D4D")
                color2 = Color.parseColor("#FBC531")
                spec =  Strings.get(R.string.car_dealer_speciality_3)
                numStart = 5
                numEnd = 6
            }
        }

        val cardList = playerModel.purchasedCarList
            .filter { it.level == numStart || it.level == numEnd }
            .shuffled()

        // Needs at least three cars in the level pair: the average divides by the list size, and
        // the titles read indexes 0 to 2.
        binding.tvAvgPriceInProgress.text = Strings.get(R.string.money, (cardList.sumOf { it.price } / cardList.size))
        binding.tvCarsInProgress.text = Strings.get(R.string.etc_template, "${cardList[0].title}, ${cardList[1].title}, ${cardList[2].title}")
        binding.specialityInProgressColor1.setCardBackgroundColor(color1)
        binding.specialityInProgressColor2.setCardBackgroundColor(color2)
        binding.tvSpecialityInProgressHeader.text = spec
    }





    fun initSpecializationCards() {
        if (!playerModel.isPurchasedCarsInitialized) {
            readCarsFromDB()
            playerModel.isPurchasedCarsInitialized = true
        }

        // Each tier covers two car levels, the same pairs used for the in-progress card.
        val lowCarList = playerModel.purchasedCarList
            .filter { it.level == 1 || it.level == 2 }
        val mediumCarList = playerModel.purchasedCarList
            .filter { it.level == 3 || it.level == 4 }
        val highCarList = playerModel.purchasedCarList
            .filter { it.level == 5 || it.level == 6 }


        // Shuffling varies which three titles appear each time the cards are rebuilt.
        val lowListShuffled = lowCarList.shuffled()
        val mediumListShuffled = mediumCarList.shuffled()
        val highListShuffled = highCarList.shuffled()

        // Each tier needs at least three matching cars for the average and the three title
        // lookups.
        binding.tvAvgPriceLow.text = Strings.get(R.string.money, (lowListShuffled.sumOf { it.price } / lowListShuffled.size))
        binding.tvAvgPriceMedium.text = Strings.get(R.string.money, (mediumListShuffled.sumOf { it.price } / mediumListShuffled.size))
        binding.tvAvgPriceHigh.text = Strings.get(R.string.money, (highListShuffled.sumOf { it.price } / highListShuffled.size))
        binding.tvCarsLow.text = Strings.get(R.string.etc_template, "${lowListShuffled[0].title}, ${lowListShuffled[1].title}, ${lowListShuffled[2].title}")
        binding.tvCarsMedium.text = Strings.get(R.string.etc_template, "${mediumListShuffled[0].title}, ${mediumListShuffled[1].title}, ${mediumListShuffled[2].title}")
        binding.tvCarsHigh.text = Strings.get(R.string.etc_template, "${highListShuffled[0].title}, ${highListShuffled[1].title}, ${highListShuffled[2].title}")


        var tvHeader = binding.tvSpecialityHeaderLow
        var decor = binding.specialityHeaderDecorLow

        // Highlights the active tier at once, without animation; values other than 2 and 3
        // highlight the low card.
        when (company.specialization.value!!) {
            2 -> {
                tvHeader = binding.tvSpecialityHeaderMedium
                decor = binding.specialityHeaderDecorMedium
            }
            3 -> {
                tvHeader = binding.tvSpecialityHeaderHigh
                decor = binding.specialityHeaderDecorHigh
            }
        }

        // Keeps the highlight in step with the company so selectSpeciality fades the right card
        // back later.
        selectedSpecialization = company.specialization.value!!
        tvHeader.setTextColor(Color.WHITE)
        decor.setCardBackgroundColor(Color.parseColor("#414345"))
    }


    override fun rewardAction() {
        // A completed rewarded ad ends the specialization change early.
        company.skipChangingSpecialization()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment has no arguments, so it should be created
        // through newInstance.
        position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment host attaches the returned root.
        binding = FragmentSpecializationBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // A null list, an index out of range or a business of another type is caught and
            // returns early, so no listeners or observers are attached.
            company = playerModel.ownedBusinesses.value?.get(position) as BusinessCarDealership
        } catch (e: Exception) { return }

        setButtonListeners()
        // Observers come after company is set, because every observer reads it.
        addObservers()
    }


    fun setCardBackground(cardView: MaterialCardView, startColor: Int, endColor: Int,
                              animDuration: Long, reverse : Boolean = false) {
        // reverse swaps the endpoints; the callers in this class keep the default order.
        val colors = if (reverse) intArrayOf(endColor, startColor) else intArrayOf(startColor, endColor)

        // ofArgb blends the colour channels, so the card passes through mixed shades over
        // animDuration milliseconds.
        val colorAnim = ValueAnimator.ofArgb(*colors).apply {
            duration = animDuration
            addUpdateListener { animator ->
                cardView.setCardBackgroundColor(animator.animatedValue as Int)
            }
        }
        colorAnim.start()
    }


    fun setTextColor(textView: TextView, startColor: Int, endColor: Int, animDuration: Long, reverse: Boolean = false) {
        // Same animation as setCardBackground, but it sets the text colour instead.
        val colors = if (reverse) intArrayOf(endColor, startColor) else intArrayOf(startColor, endColor)

        val colorAnim = ValueAnimator.ofArgb(*colors).apply {
            duration = animDuration
            addUpdateListener { animator ->
                textView.setTextColor(animator.animatedValue as Int)
            }
        }
        colorAnim.start()
    }


    companion object {

        private const val ARG_POSITION = "position"

        /**
         * Stores position in the arguments bundle so it is restored when the system recreates the
         * fragment.
         */
        fun newInstance(position: Int): SpecializationFragment {
            return SpecializationFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
        }
    }
}
