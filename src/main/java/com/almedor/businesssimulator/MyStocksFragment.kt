/*
 * Shows the player's owned stocks in a vertical list, read from the activity-scoped PlayerModel
 * that other screens share. Once the view exists, it hides the bottom navigation and shows an
 * empty-state label when the owned list is null or empty. It then wires the back button,
 * subscribes to the stock update notifier and fills the adapter; detaching shows the navigation
 * again. Tapping a row opens a details screen for that stock in the shared container.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.databinding.FragmentMyStocksBinding

class MyStocksFragment : Fragment(), StockAdapter.OnItemClickListener {

    lateinit var binding: FragmentMyStocksBinding
    lateinit var bnv: View
    val playerModel: PlayerModel by activityViewModels()

    /**
     * Built with isBought = true; the fragment itself receives the row clicks.
     */
    var stockAdapter = StockAdapter(this, isBought = true)

    fun addObservers() {
        // Observing with the view lifecycle owner ends updates when the view is destroyed; each
        // notification redraws every row without giving the adapter a new list.
        playerModel.updateStockNotifier.observe(viewLifecycleOwner) {
            stockAdapter.notifyDataSetChanged()
        }
    }

    fun initRecyclerView() {

        // When the owned list is null, the adapter keeps whatever list it had, empty at first.
        if (playerModel.ownedStockList.value != null) {
            val uniqueList =
                playerModel.ownedStockList.value!!.distinctBy { it.title }
            stockAdapter.setList(playerModel.ownedStockList.value!!)
        }

        binding.rcViewStocks.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rcViewStocks.adapter = stockAdapter

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyStocksBinding.inflate(inflater)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // onDetach can run without onViewCreated ever having set bnv, so this check avoids an
        // uninitialized-property error.
        if (::bnv.isInitialized) {
            bnv.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(v: View, position: Int) {
        requireActivity().supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out, R.anim.fade_in, R.anim.slide_out
            )
            // The click position indexes ownedStockList directly, so it relies on the adapter
            // showing that same list in the same order.
            replace(
                R.id.fl_wrapper,
                StockOwnedInfoFragment.newInstance(
                    playerModel.ownedStockList.value!![position]
                )
            )
            addToBackStack(null)
        }.commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment has no activity or the activity has no bottom_navigation view.
        bnv = activity?.findViewById(R.id.bottom_navigation)!!
        bnv.visibility = View.GONE

        if (playerModel.ownedStockList.value != null) {
            if (playerModel.ownedStockList.value?.size == 0) {
                binding.tvNoStocks.visibility = View.VISIBLE
            }
        } else {
            binding.tvNoStocks.visibility = View.VISIBLE
        }
        setButtonListeners()

        addObservers()
        initRecyclerView()

    }

    fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            // Does nothing when the back stack is empty.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

}
