/*
 * Shows, for one car dealership the player owns, six repair categories with the count of repairs
 * done, a precision percentage and the repairs left to the next stage. onCreate reads the business
 * index from the arguments and onCreateView inflates the binding. onViewCreated then looks up the
 * dealership in the activity-scoped PlayerModel, wires the back button, gathers the views into
 * parallel lists and fills them. The six lists share one index order, which must match the order
 * of company.repairWorksCount.
 */
package com.almedor.businesssimulator.car_dealership

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.Business
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentSkillsBinding

class SkillsFragment : Fragment() {
    companion object {
        private const val ARG_POSITION = "position"

        /**
         * The index travels in the argument bundle, so it is restored when the system recreates
         * the fragment, and onCreate reads it back.
         */
        fun newInstance(position: Int): SkillsFragment {
            val fragment = SkillsFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * activityViewModels shares one PlayerModel instance with the hosting activity and its other
     * fragments.
     */
    val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentSkillsBinding
    lateinit var company: BusinessCarDealership
    var position: Int = 0

    /**
     * Parallel lists indexed 0..5 by category; initData expects each to hold six views in the same
     * order as the binding lists built in initViewArrays.
     */
    var tvRepairCounters = arrayListOf<TextView>()
    var tvPrecisions = arrayListOf<TextView>()
    var tvNextLevels = arrayListOf<TextView>()
    var tvHeaders = arrayListOf<TextView>()
    var icHeaders = arrayListOf<ImageView>()
    var nextStageWrappers = arrayListOf<LinearLayout>()

    private fun initData() {
        // Needs repairWorksCount to have at least six entries, or indexing throws
        // IndexOutOfBoundsException.
        for (i in 0..5) {
            val count = company.repairWorksCount[i].toInt()
            // The predicted bound is scaled by 100 and subtracted from 100, so a bound of 0.25
            // gives 75.0, shown as 75 after toInt truncates.
            val precision = 100.0 - company.getPredictBounds(count) * 100
            val nextStageCount = company.getNextStageRepairCount(count)

            tvRepairCounters[i].text = Strings.get(R.string.integer_value, count)
            tvPrecisions[i].text = Strings.get(R.string.percent_int_template_no_space, precision.toInt())

            // At 130 or more repairs the category is drawn in green and its next-stage row is
            // hidden. Below that, only the remaining repair count is written.
            if (count >= 130) {
                tvHeaders[i].setTextColor(Color.parseColor("#00924E"))
                val wrappedDrawable = DrawableCompat.wrap(icHeaders[i].drawable)
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#00924E"))
                nextStageWrappers[i].visibility = View.GONE
            } else {
                tvNextLevels[i].text = Strings.get(R.string.repairs_template, nextStageCount)
            }
        }
    }

    private fun initViewArrays() {
        // The lists are built while empty or when they still hold views from an earlier
        // binding.
        if (tvRepairCounters.isEmpty() || tvRepairCounters[0] !== binding.tvCountEngine) {
            tvRepairCounters = arrayListOf(
                binding.tvCountEngine,
                binding.tvCountTransmission,
                binding.tvCountChassis,
                binding.tvCountBodyAndPaintwork,
                binding.tvCountElectrics,
                binding.tvCountInterior
            )

            tvPrecisions = arrayListOf(
                binding.tvPrecisionEngine,
                binding.tvPrecisionTransmission,
                binding.tvPrecisionChassis,
                binding.tvPrecisionBodyAndPaintwork,
                binding.tvPrecisionElectrics,
                binding.tvPrecisionInterior
            )

            tvNextLevels = arrayListOf(
                binding.tvNextStageEngine,
                binding.tvNextStageTransmission,
                binding.tvNextStageChassis,
                binding.tvNextStageBodyAndPaintwork,
                binding.tvNextStageElectrics,
                binding.tvNextStageInterior
            )

            tvHeaders = arrayListOf(
                binding.tvEngine,
                binding.tvTransmission,
                binding.tvChassis,
                binding.tvBodyAndPaintwork,
                binding.tvElectrics,
                binding.tvInterior
            )

            icHeaders = arrayListOf(
                binding.icEngine,
                binding.icTransmission,
                binding.icChassis,
                binding.icBodyAndPaintwork,
                binding.icElectrics,
                binding.icInterior
            )

            nextStageWrappers = arrayListOf(
                binding.nextLevelWrapperEngine,
                binding.nextLevelWrapperTransmission,
                binding.nextLevelWrapperChassis,
                binding.nextLevelWrapperBodyAndPaintwork,
                binding.nextLevelWrapperElectrics,
                binding.nextLevelWrapperInterior
            )
        }
    }

    private fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            try {
                // Any exception from popBackStack is swallowed, so a failed back press simply does
                // nothing.
                requireActivity().supportFragmentManager.popBackStack()
            } catch (_: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without the bundle that newInstance
        // sets.
        position = requireArguments().getInt(ARG_POSITION)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSkillsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // A null business list, an index out of range or a business of another type all throw
            // here. Each of these returns early, leaving company uninitialized and the views
            // unfilled.
            company = playerModel.ownedBusinesses.value!![position] as BusinessCarDealership
        } catch (_: Exception) {
            return
        }

        setButtonListeners()
        // The view lists must be built before initData indexes into them.
        initViewArrays()
        initData()
    }
}
