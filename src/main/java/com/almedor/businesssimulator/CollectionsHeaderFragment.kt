/*
 * Shows one collection category as a titled, two-tab pager. onCreate reads the category string
 * from the arguments, and onCreateView passes it to CollectionsPageAdapter. initHeader picks the
 * title from the same string. While this screen is shown it hides the activity's bottom navigation
 * and displays the balance from the activity-scoped PlayerModel; onDetach makes the navigation
 * visible again. Create it through newInstance, because requireArguments throws if no arguments
 * were set.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.databinding.FragmentCollectionsHeaderBinding

class CollectionsHeaderFragment : Fragment() {
    val playerModel: PlayerModel by activityViewModels()
    var type: String = ""
    lateinit var binding: FragmentCollectionsHeaderBinding
    lateinit var bnv: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toString turns a missing argument into the text "null" instead of a null type; that
        // value matches no branch in initHeader.
        type = requireArguments().getString(ARG_TYPE).toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCollectionsHeaderBinding.inflate(inflater)
        // childFragmentManager keeps the page fragments nested under this fragment instead of the
        // activity's manager.
        binding.viewPager.adapter = CollectionsPageAdapter(childFragmentManager, type, playerModel)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBack.setOnClickListener {
            // The button pops only when the activity back stack has an entry; with none it does
            // nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        initHeader()

        // The !! throws if the hosting activity has no view with this id.
        bnv = activity?.findViewById(R.id.bottom_navigation)!!
        bnv.visibility = View.GONE

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is never written afterwards.
        playerModel.balance.observe(viewLifecycleOwner) {
            binding.tvBalance.text = Strings.get(R.string.money, it)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // onDetach can run when onViewCreated never ran, so bnv may still be unset.
        if (::bnv.isInitialized)
            bnv.visibility = View.VISIBLE
    }

    fun initHeader() {
        // An unmatched type leaves the title as the layout inflated it.
        when (type) {
            "unique_item" -> {
                binding.headerTitle.text = Strings.get(R.string.unique_items)
            }
            "jewelry" -> {
                binding.headerTitle.text = Strings.get(R.string.jewels)
            }
            "coin" -> {
                binding.headerTitle.text = Strings.get(R.string.coins)
            }
            "stamp" -> {
                binding.headerTitle.text = Strings.get(R.string.stamps)
            }
            "painting" -> {
                binding.headerTitle.text = Strings.get(R.string.paintings)
            }
        }
    }

    companion object {
        private const val ARG_TYPE = "type"

        fun newInstance(type: String) =
            CollectionsHeaderFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TYPE, type)
                }
            }
    }
}
