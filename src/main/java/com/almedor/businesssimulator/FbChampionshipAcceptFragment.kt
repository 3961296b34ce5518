/*
 * Shows the terms of a football championship for one owned club and lets the player enter it.
 * newInstance packs the club's list position and the championship type into arguments, and
 * onCreate reads them back. onViewCreated then resolves the club from the shared PlayerModel and
 * builds the championship before setting listeners and texts. If that lookup fails, the view stays
 * unfilled and its buttons do nothing. Starting calls startChampionship on the club and leaves
 * this screen.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.databinding.FragmentFbChampionshipAcceptBinding

class FbChampionshipAcceptFragment : Fragment() {
    /**
     * Scoped to the host activity, so its owned-business list is the same instance seen by other
     * fragments of that activity.
     */
    val playerModel: PlayerModel by activityViewModels()
    var position: Int = 0
    var type: Int = 0
    lateinit var fc: BusinessFootballClub
    lateinit var c: FootballChampionship
    lateinit var binding: FragmentFbChampionshipAcceptBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, so it must be
        // built through newInstance.
        requireArguments().let {
            position = it.getInt(ARG_POSITION)
            type = it.getInt(ARG_TYPE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFbChampionshipAcceptBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Any of these ends in the catch: a missing entry, an entry that is not a
            // BusinessFootballClub (the cast throws), or a failure in the FootballChampionship
            // constructor. fc and c then stay uninitialized, which is why the setup below is
            // skipped.
            val f = playerModel.ownedBusinesses.value?.get(position)
            fc = if (f != null) {
                f as BusinessFootballClub
            } else {
                throw NullPointerException()
            }
            c = FootballChampionship(type)
        } catch (e: Exception) {
            return
        }

        setButtonListeners()
        initStaticViews()
    }

    fun initStaticViews() {
        binding.apply {
            tvPrizeFund.text = Strings.get(R.string.integer_money, c.prizeFund.toLong())
            tvRatingForParticipation.text = Strings.get(R.string.number_plus, c.minRating)
            tvParticipantsRating.text = Strings.get(R.string.text_divided_by_dash, c.minRating.toString(), c.maxRating.toString())
            tvTitle.text = c.title
            im.setImageResource(c.imageId)
            // Each line shows a fixed share of the fund: 1/2, 1/4, 1/8, 1/16, 1/128 and 1/256.
            // Example: a fund of 1,024,000 gives 512000, 256000, 128000, 64000, 8000 and 4000, cut
            // to whole numbers by toLong.
            tvPrizeFundDistribution1.text = Strings.get(R.string.prize_distr_1, (c.prizeFund / 2).toLong())
            tvPrizeFundDistribution2.text = Strings.get(R.string.prize_distr_2, (c.prizeFund / 4).toLong())
            tvPrizeFundDistribution3.text = Strings.get(R.string.prize_distr_3, (c.prizeFund / 8).toLong())
            tvPrizeFundDistribution4.text = Strings.get(R.string.prize_distr_4, (c.prizeFund / 16).toLong())
            tvPrizeFundDistribution5.text = Strings.get(R.string.prize_distr_5, (c.prizeFund / 128).toLong())
            tvPrizeFundDistribution6.text = Strings.get(R.string.prize_distr_6, (c.prizeFund / 256).toLong())
            // Entry is allowed only at or above the minimum rating. The !! throws if the club's
            // rating holds no value yet.
            btnStart.isEnabled = fc.rating.value!! >= c.minRating
        }
    }

    fun setButtonListeners() {
        binding.apply {
            btnBack.setOnClickListener {
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
            }

            // After starting, it pops twice to close this screen and the one beneath it, but only
            // when the back stack is not empty.
            btnStart.setOnClickListener {
                fc.startChampionship(c)
                if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                    requireActivity().supportFragmentManager.popBackStack()
                }

            }
        }
    }

    companion object {
        // Fragment argument keys
        private const val ARG_POSITION = "position"
        private const val ARG_TYPE = "type"

        /**
         * The only path that supplies both arguments onCreate reads.
         */
        fun newInstance(position: Int, type: Int) =
            FbChampionshipAcceptFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putInt(ARG_TYPE, type)
                }
            }
    }
}
