/*
 * Shows up to three advertising contracts of one football club owned by the player, and lets the
 * player open the offer screen to add another. The club is picked from the activity-scoped
 * PlayerModel by the position passed to newInstance, which is stored in the arguments and read
 * back in onCreate. Each card binds to one slot of the club's contracts list through LiveData:
 * isActive shows or hides the card, timeLeft drives its countdown, and isExpired triggers
 * invalidateCards, which reruns all three card setups. All observers are tied to the view
 * lifecycle.
 */
package com.almedor.businesssimulator

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.databinding.FragmentFootballAdsBinding

class FootballAdsFragment : Fragment() {
    companion object {
        private const val ARG_POSITION = "position"

        /**
         * Build the fragment with this factory rather than the constructor, so the position
         * survives recreation when the system rebuilds the fragment from its arguments bundle.
         */
        fun newInstance(position: Int): FootballAdsFragment {
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            val fragment = FootballAdsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FragmentFootballAdsBinding
    /**
     * Index into ownedBusinesses. It stays 0 until onCreate reads it from the arguments.
     */
    var position: Int = 0
    val playerModel: PlayerModel by activityViewModels()
    /**
     * Set in onViewCreated. If that lookup fails, it stays uninitialized and the view is left
     * unbound.
     */
    lateinit var fc: BusinessFootballClub

    /**
     * Hides card 1 first, so it stays hidden when the club has no first contract or that contract
     * is inactive. Otherwise it fills the icon tint, initial, payment and title from contract 0,
     * whose name must be non-empty because its first character is read.
     */
    private fun initFirstCard() {
        binding.card1.visibility = GONE
        if (fc.contracts.size >= 1) {
            // Removing observers before observing keeps one observer per LiveData when
            // invalidateCards calls this again. Without it, each expiry would add another observer
            // and every update would run repeatedly.
            fc.contracts.get(0).isActive().removeObservers(viewLifecycleOwner)
            fc.contracts.get(0).isActive().observe(viewLifecycleOwner) {
                if (it) {
                    binding.card1.visibility = VISIBLE
                    binding.companyBgIcon1.background.setTint(
                        Color.parseColor(StockParams.colors.get(fc.contracts.get(0).name[0].toString().uppercase()))
                    )
                    binding.tvCompanyIcon1.text = fc.contracts.get(0).name[0].toString()
                    binding.tvPayment1.text = Strings.get(R.string.integer_money, fc.contracts.get(0).payment.toLong())
                    binding.tvTitle1.text = fc.contracts.get(0).name

                    fc.contracts.get(0).timeLeft.removeObservers(viewLifecycleOwner)
                    fc.contracts.get(0).timeLeft.observe(viewLifecycleOwner) {
                        // Splits the remaining milliseconds into hours, minutes and seconds. For
                        // 3,725,000 ms: hours = 3,725,000 / 3,600,000 = 1, minutes = 62 mod 60 =
                        // 2, seconds = 3,725 mod 3,600 = 125, then mod 60 = 5, giving 1 h 2 min 5
                        // s.
                        binding.tvTimeLeft1.text = Strings.get(
                            R.string.remain_time,
                            it.floorDiv(1000 * 3600),
                            it.floorDiv(1000 * 60).mod(60),
                            (it.floorDiv(1000).mod(3600) % 60).mod(60)
                        )
                    }

                    fc.contracts.get(0).isExpired().removeObservers(viewLifecycleOwner)
                    // When this contract expires, every card is rebuilt from the current contracts
                    // list.
                    fc.contracts.get(0).isExpired().observe(viewLifecycleOwner) {
                        if (it) {
                            invalidateCards()
                        }
                    }
                } else {
                    binding.card1.visibility = GONE
                }
            }
        }
    }

    /**
     * Same binding as the first card, for contract index 1 and the second set of views.
     */
    private fun initSecondCard() {
        binding.card2.visibility = GONE
        if (fc.contracts.size >= 2) {
            fc.contracts.get(1).isActive().removeObservers(viewLifecycleOwner)
            fc.contracts.get(1).isActive().observe(viewLifecycleOwner) {
                if (it) {
                    binding.card2.visibility = VISIBLE
                    binding.companyBgIcon2.background.setTint(
                        Color.parseColor(StockParams.colors.get(fc.contracts.get(1).name[0].toString().uppercase()))
                    )
                    binding.tvCompanyIcon2.text = fc.contracts.get(1).name[0].toString()
                    binding.tvPayment2.text = Strings.get(R.string.integer_money, fc.contracts.get(1).payment.toLong())
                    binding.tvTitle2.text = fc.contracts.get(1).name

                    fc.contracts.get(1).timeLeft.removeObservers(viewLifecycleOwner)
                    fc.contracts.get(1).timeLeft.observe(viewLifecycleOwner) {
                        binding.tvTimeLeft2.text = Strings.get(
                            R.string.remain_time,
                            it.floorDiv(1000 * 3600),
                            it.floorDiv(1000 * 60).mod(60),
                            (it.floorDiv(1000).mod(3600) % 60).mod(60)
                        )
                    }

                    fc.contracts.get(1).isExpired().removeObservers(viewLifecycleOwner)
                    fc.contracts.get(1).isExpired().observe(viewLifecycleOwner) {
                        if (it) {
                            invalidateCards()
                        }
                    }
                } else {
                    binding.card2.visibility = GONE
                }
            }
        }
    }

    /**
     * Same binding as the first card, for contract index 2 and the third set of views.
     */
    private fun initThirdCard() {
        binding.card3.visibility = GONE
        if (fc.contracts.size >= 3) {

            fc.contracts.get(2).isActive().removeObservers(viewLifecycleOwner)
            fc.contracts.get(2).isActive().observe(viewLifecycleOwner) {
                if (it) {
                    binding.card3.visibility = VISIBLE
                    binding.companyBgIcon3.background.setTint(
                        Color.parseColor(StockParams.colors.get(fc.contracts.get(2).name[0].toString().uppercase()))
                    )
                    binding.tvCompanyIcon3.text = fc.contracts.get(2).name[0].toString()
                    binding.tvPayment3.text = Strings.get(R.string.integer_money, fc.contracts.get(2).payment.toLong())
                    binding.tvTitle3.text = fc.contracts.get(2).name

                    fc.contracts.get(2).timeLeft.removeObservers(viewLifecycleOwner)
                    fc.contracts.get(2).timeLeft.observe(viewLifecycleOwner) {
                        binding.tvTimeLeft3.text = Strings.get(
                            R.string.remain_time,
                            it.floorDiv(1000 * 3600),
                            it.floorDiv(1000 * 60).mod(60),
                            (it.floorDiv(1000).mod(3600) % 60).mod(60)
                        )
                    }

                    fc.contracts.get(2).isExpired().removeObservers(viewLifecycleOwner)
                    fc.contracts.get(2).isExpired().observe(viewLifecycleOwner) {
                        if (it) {
                            invalidateCards()
                        }
                    }
                } else {
                    binding.card3.visibility = GONE
                }
            }
        }
    }

    /**
     * Reruns the three setups in order, and each clears its old observers first, so repeated calls
     * from expiry callbacks don't stack them. Afterwards the add button is shown when a slot is
     * free.
     */
    fun invalidateCards() {
        initFirstCard()
        initSecondCard()
        initThirdCard()

        if (fc.contracts.size < 3) {
            binding.btnNewContract.visibility = VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was created without arguments, so newInstance
        // must be used.
        val args = requireArguments()
        position = args.getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the fragment manager attaches the returned root.
        binding = FragmentFootballAdsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Any failure here returns early and leaves the cards as inflated, with neither button
            // wired. Failures include no owned-business list, a position out of range, or a
            // business of another type.
            fc = (playerModel.ownedBusinesses.value?.get(position)!! as BusinessFootballClub)
        } catch (_: Exception) {
            return
        }


        initFirstCard()
        initSecondCard()
        initThirdCard()

        // Three is the number of card slots, so the add button is hidden only when all three are
        // taken.
        if (fc.contracts.size == 3) {
            binding.btnNewContract.visibility = GONE
        } else {
            binding.btnNewContract.visibility = VISIBLE
        }

        binding.btnNewContract.setOnClickListener {
            val newFragment =
                FootballAdOffersFragment.newInstance(position)
            val transaction =
                requireActivity().supportFragmentManager.beginTransaction()

            // Enter, exit, pop-enter and pop-exit animations, in that order.
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)

            transaction.replace(R.id.fl_wrapper, newFragment)
            transaction.addToBackStack(null)
            // Allows committing after the activity state is saved, at the cost that the
            // transaction can be lost if the activity is later restored from that state.
            transaction.commitAllowingStateLoss()
        }

        binding.btnBack.setOnClickListener {
            val fm = requireActivity().supportFragmentManager
            // Pops only when the back stack has an entry, so the back button does nothing on the
            // root screen.
            if (fm.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack();
            }
        }
    }
}
