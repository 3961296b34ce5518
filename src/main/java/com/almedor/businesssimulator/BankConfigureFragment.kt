/*
 * Lets the player set the bank's credit and deposit percents. The bank at businessPosition is read
 * from the shared PlayerModel, and both seek bars start at its current percents. One listener
 * keeps both percent texts in step with the bars. Apply hands the two values to
 * BusinessBank.setPercents and then leaves the screen, so nothing changes on the bank until Apply
 * is pressed.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.databinding.FragmentBankConfigureBinding

/** The bank's credit and deposit percents, chosen with the seek bars and applied to its pay days. */
class BankConfigureFragment : Fragment() {
    private val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentBankConfigureBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBankConfigureBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the owned business at businessPosition is a bank, and the owned list
        // must already be set when this screen opens.
        val bank = playerModel.ownedBusinesses.value!![businessPosition] as BusinessBank
        with(binding) {
            tvMinBuilders.text = Strings.get(R.string.bank_percent_range, sbCreditPercent.max)
            tvMinMetal.text = Strings.get(R.string.bank_percent_range, sbDepositPercent.max)
            // Seek bars hold whole numbers, so a stored percent such as 7.5 starts the bar at 7.
            sbCreditPercent.progress = bank.creditPercent.value!!.toInt()
            sbDepositPercent.progress = bank.depositPercent.value!!.toInt()
            // Reads both bars whichever one moved, so a single listener serves them both.
            val showPercents = object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    tvCreditPercent.text = Strings.get(R.string.percent, sbCreditPercent.progress.toDouble())
                    tvDepositPercent.text = Strings.get(R.string.percent, sbDepositPercent.progress.toDouble())
                }
                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            }
            // Called by hand once, so the texts show the starting percents before any bar is
            // touched.
            showPercents.onProgressChanged(null, 0, false)
            sbCreditPercent.setOnSeekBarChangeListener(showPercents)
            sbDepositPercent.setOnSeekBarChangeListener(showPercents)
            btnApply.setOnClickListener {
                // Whole percents from the bars go to the bank, which recomputes its hourly profit
                // and stores both values.
                bank.setPercents(sbCreditPercent.progress.toDouble(), sbDepositPercent.progress.toDouble())
                requireActivity().supportFragmentManager.popBackStack()
            }
            goesBack(btnBack)
        }
    }
}
