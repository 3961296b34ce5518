/*
 * Shows one insignia's image, title and condition texts, and lets the player either claim it or,
 * once it is owned, pin it to one of three slots. onViewCreated fills the static views and
 * listeners first, then branches on insignia.owned: owned insignias get slot cards whose taps
 * animate colors and write the chosen slot to insignia.slot and the database, while unowned ones
 * get an action button whose enabled state comes from isAvailableToReceive and is rechecked on
 * every key edit when a code is needed. selectedCard and selectedText track the highlighted slot
 * and are shared by initSlots and the slot click listeners.
 */
package com.almedor.businesssimulator.insignia

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.card.MaterialCardView
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.RatingRequestDialog
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentInsigniaInfoBinding

class InsigniaInfoFragment(val insignia: Insignia) : Fragment() {
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentInsigniaInfoBinding
    var slotCards: ArrayList<MaterialCardView> = arrayListOf()
    var slotTexts: ArrayList<TextView> = arrayListOf()
    /**
     * Null when no slot is highlighted; the two fields are always set together and cleared
     * together.
     */
    var selectedCard: MaterialCardView? = null
    var selectedText: TextView? = null
    val textSelectedColor = Color.parseColor("#FFFFFF")
    val textNotSelectedColor = Color.parseColor("#2f2f2f")
    val cardSelectedColor = Color.parseColor("#2C7DFE")
    val cardNotSelectedColor = Color.parseColor("#ECF1F5")

    /**
     * Current contents of the key field, passed to isAvailableToReceive both for the button's
     * enabled state and again at click time.
     */
    var key = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInsigniaInfoBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initStaticViews()
        setButtonListeners()
        initConditions()

        if (insignia.owned) {
            binding.slotsWrapper.visibility = View.VISIBLE
            binding.btnAction.visibility = View.GONE
            binding.edKey.visibility = View.GONE

            // These lists must be filled before initSlots and setSlotButtonsListeners, which index
            // them by slot number 0 to 2.
            slotCards = arrayListOf(
                binding.slot1Card,
                binding.slot2Card,
                binding.slot3Card,
            )
            slotTexts = arrayListOf(
                binding.slot1Text,
                binding.slot2Text,
                binding.slot3Text,
            )

            initSlots()
            setSlotButtonsListeners()

            //requesting a rating message from user
            val ratingDialog = RatingRequestDialog()
            // Runs each time the view of an owned insignia is created.
            ratingDialog.showRatingRequestDialog(
                requireContext(),
                playerModel.ratingRequestMode,
                playerModel.sessionStartTimeStamp
            )
        } else {
            binding.slotsWrapper.visibility = View.GONE
            binding.btnAction.visibility = View.VISIBLE
            // Evaluated once with the current key; setEditTextListeners keeps it up to date
            // afterwards.
            binding.btnAction.isEnabled = insignia.isAvailableToReceive(playerModel, key)

            if (insignia.isCodeNeeded()) {
                binding.edKey.visibility = View.VISIBLE
                setEditTextListeners()
            } else {
                binding.edKey.visibility = View.GONE
            }
        }
    }

    private fun initSlots() {
        binding.slot1Text.text = Strings.get(R.string.slot_template, 1)
        binding.slot2Text.text = Strings.get(R.string.slot_template, 2)
        binding.slot3Text.text = Strings.get(R.string.slot_template, 3)

        // Slot values 0 to 2 index the cards, so a stored slot of 1 highlights the second card,
        // labelled "2" by the template; a negative slot such as -1 leaves every card in its
        // unselected colors.
        if (insignia.slot >= 0) {
            selectedCard = slotCards[insignia.slot]
            selectedText = slotTexts[insignia.slot]

            selectedCard?.setCardBackgroundColor(cardSelectedColor)
            selectedText?.setTextColor(textSelectedColor)
        }
    }

    private fun initConditions() {
        val textViews = arrayListOf(
            binding.tvCondition1,
            binding.tvCondition2,
            binding.tvCondition3,
            binding.tvCondition4,
            binding.tvCondition5
        )

        // Owned insignias always show their description; unowned ones show it only if
        // isAllowedToShowCondition passes, otherwise the first view carries the not-allowed
        // message and the other four are hidden.
        if (!insignia.owned && !insignia.isAllowedToShowCondition(playerModel)) {
            textViews[0].visibility = View.VISIBLE
            textViews[0].text = Strings.get(R.string.not_allowed_insignia)
            for (i in 1..<5) {
                textViews[i].visibility = View.GONE
            }
            return
        }

        // A description of 2 entries hides views 2 to 4 here and fills views 0 and 1 below.
        for (i in insignia.description.size..<textViews.size) {
            textViews[i].visibility = View.GONE
        }

        for (i in 0..<insignia.description.size) {
            textViews[i].visibility = View.VISIBLE
            textViews[i].text = insignia.description[i]
        }

    }

    private fun setEditTextListeners() {
        binding.edKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Every edit refreshes key and recomputes whether the insignia can be received.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                key = s.toString()
                binding.btnAction.isEnabled = insignia.isAvailableToReceive(playerModel, key)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        binding.btnAction.setOnClickListener {
            // Rechecks ownership and availability at click time, so a tap after the insignia is
            // already owned changes nothing.
            if (!insignia.owned && insignia.isAvailableToReceive(playerModel, key)) {
                insignia.owned = true
                playerModel.dataBaseHelper.setInsigniaIsOwned(insignia.id, 1)

                // The back stack is popped only when it has entries; otherwise the fragment stays
                // on screen.
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                }

            }
        }

        binding.edKey.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Scrolls so the key field sits near the top, leaving 25 pixels above it.
                binding.sv.smoothScrollTo(0, binding.edKey.top - 25)
            }
        }
    }

    private fun setSlotButtonsListeners() {
        repeat(3) { i ->
            slotCards[i].setOnClickListener {
                // Compares against the stored insignia.slot rather than selectedCard to decide
                // between selecting and deselecting.
                val cardIsSelected = insignia.slot == i

                // Selecting a new slot animates this card toward the selected colors and the
                // previous card, if any, back to the unselected ones.
                if (!cardIsSelected) {
                    setCardBackground(
                        it as MaterialCardView,
                        cardNotSelectedColor,
                        cardSelectedColor,
                        200L
                    )
                    setTextColor(
                        slotTexts[i],
                        textNotSelectedColor,
                        textSelectedColor,
                        200L
                    )

                    if (selectedCard != null) {
                        setCardBackground(
                            selectedCard!!,
                            cardNotSelectedColor,
                            cardSelectedColor,
                            200L,
                            true
                        )
                        setTextColor(
                            selectedText!!,
                            textNotSelectedColor,
                            textSelectedColor,
                            200L,
                            true
                        )
                    }

                    selectedCard = it as MaterialCardView
                    selectedText = slotTexts[i]
                } else {
                    setCardBackground(
                        it as MaterialCardView,
                        cardNotSelectedColor,
                        cardSelectedColor,
                        200L,
                        true
                    )
                    setTextColor(
                        slotTexts[i],
                        textNotSelectedColor,
                        textSelectedColor,
                        200L,
                        true
                    )

                    selectedCard = null
                    selectedText = null
                }

                // For example, with insignia.slot at 0, tapping the second card (i = 1) stores 1;
                // tapping the first card instead stores -1, meaning no slot.
                val slot = if (cardIsSelected) -1 else i
                insignia.slot = slot
                playerModel.dataBaseHelper.setInsigniaSlot(insignia.id, slot)
            }
        }
    }

    private fun initStaticViews() {
        binding.imageView.setImageResource(insignia.imageId)
        binding.tvTitle.text = insignia.title
    }

    fun setCardBackground(
        cardView: MaterialCardView,
        startColor: Int,
        endColor: Int,
        animDuration: Long,
        reverse: Boolean = false
    ) {
        // Swapping the endpoints lets the same color pair animate either toward the selected color
        // or back from it.
        val colorAnimation = if (!reverse) {
            ValueAnimator.ofArgb(startColor, endColor)
        } else {
            ValueAnimator.ofArgb(endColor, startColor)
        }
        colorAnimation.duration = animDuration

        // Each frame applies the interpolated ARGB value to the card, so the color moves from
        // start to end over animDuration milliseconds.
        colorAnimation.addUpdateListener { animator ->
            val color = animator.animatedValue as Int
            cardView.setCardBackgroundColor(color)
        }

        colorAnimation.start()
    }

    fun setTextColor(
        textView: TextView,
        startColor: Int,
        endColor: Int,
        animDuration: Long,
        reverse: Boolean = false
    ) {
        // Works like setCardBackground, but drives the text color instead of the card background.
        val colorAnimation = if (!reverse) {
            ValueAnimator.ofArgb(startColor, endColor)
        } else {
            ValueAnimator.ofArgb(endColor, startColor)
        }
        colorAnimation.duration = animDuration

        colorAnimation.addUpdateListener { animator ->
            val color = animator.animatedValue as Int
            textView.setTextColor(color)
        }

        colorAnimation.start()
    }

}
