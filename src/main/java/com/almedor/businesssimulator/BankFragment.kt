/*
 * Shows a bank's figures live. Each LiveData of BusinessBank is observed for the view's lifetime
 * and formatted into its text, so pay days and percent changes redraw the screen by themselves.
 * The shared back, settings and level-up views reach the GrowingBusinessFragment parent through
 * views. showStage fills in how much the next level adds to the vault.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.almedor.businesssimulator.databinding.FragmentBankBinding

/**
 * The bank's own screen: its money and its vault, the money in credits and the deposits with their
 * percents, the last pay day's figures, and the vault's level-up. The percents are chosen on the
 * configure screen.
 */
class BankFragment : GrowingBusinessFragment() {
    lateinit var binding: FragmentBankBinding
    private val bank get() = business as BusinessBank
    override val views get() =
        with(binding) {
            Views(btnBack, btnSettings, im, tvTitle, tvProfit, expansionCard, tvToLevelUp, btnLevelUp, btnSkipLevelUp,
                tvTimeLeft, achievedMaxStageCard, openNewCard)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBankBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnConfigure.setOnClickListener { openScreen(BankConfigureFragment().forPosition(position)) }
            show(bank.totalMoney, tvTotalMoney)
            show(bank.vaultCapacity, tvVaultCapacity)
            show(bank.creditPercent, tvCreditPercent, R.string.percent)
            show(bank.depositPercent, tvDepositPercent, R.string.percent)
            show(bank.moneyInCredits, tvInCredit)
            show(bank.lastDepositIncome, tvDepositIncome)
            show(bank.lastCreditIncome, tvCreditsIncome)
            show(bank.lastDepositPayment, tvDepositPayments)
            // Only the credits are observed here. pay() sets the total money before the credits,
            // so the share always uses the new total. Right after a pay day the credits are 0.8 of
            // the total, which shows 80.
            bank.moneyInCredits.observe(viewLifecycleOwner) {
                tvInCreditPercent.text = Strings.get(R.string.bank_share_of_money, it / bank.totalMoney.value!! * 100)
            }
        }
    }

    /**
     * Money format by default; the percents pass R.string.percent instead.
     */
    private fun show(figure: LiveData<Double>, view: TextView, format: Int = R.string.money) =
        figure.observe(viewLifecycleOwner) { view.text = Strings.get(format, it) }

    override fun showStage() {
        // A level-up multiplies the capacity by ten, so it grows by nine times itself: 5e7 gains
        // 4.5e8.
        binding.tvCapacityGrow.text = Strings.get(R.string.plus_money, bank.vaultCapacity.value!! * 9)
    }
}
