/*
 * Shows the player's insignia in a vertical list loaded from the database helper of the
 * activity-scoped PlayerModel, and opens a detail screen for a tapped row. onViewCreated hides the
 * activity's bottom navigation, wires the back button and fills the list, and onDetach shows the
 * navigation again. Row taps are resolved through arr, so arr must hold the same list the adapter
 * was given.
 */
package com.almedor.businesssimulator.insignia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.databinding.FragmentInsigniaListBinding

class InsigniaListFragment : Fragment(), InsigniaAdapter.OnItemClickListener {
    lateinit var binding: FragmentInsigniaListBinding
    val adapter = InsigniaAdapter(this)
    val playerModel: PlayerModel by activityViewModels()
    lateinit var bnv: View
    /**
     * Kept in step with the adapter's items so onItemClick can map a row position back to its
     * Insignia.
     */
    var arr = arrayListOf<Insignia>()

    fun initRecyclerView () {
        arr = playerModel.dataBaseHelper.getInsignia()
        adapter.setItemList(arr)
        binding.rcView.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
        )
        binding.rcView.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInsigniaListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment has no activity or the activity has no view with this id.
        bnv = activity?.findViewById(R.id.bottom_navigation)!!
        bnv.visibility = View.GONE
        binding.btnBack.setOnClickListener {
            // With an empty back stack the button does nothing.
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0)
                requireActivity().supportFragmentManager.popBackStack()
        }
        initRecyclerView()
    }

    override fun onDetach() {
        super.onDetach()
        // Restore the bottom navigation hidden in onViewCreated
        if (::bnv.isInitialized)
            bnv.visibility = View.VISIBLE
    }

    override fun onItemClick(v: View?, position: Int) {
        val tr = requireActivity().supportFragmentManager.beginTransaction()
        tr.setCustomAnimations(
                R.anim.slide_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_out
        )
        tr.replace(R.id.fl_wrapper, InsigniaInfoFragment(arr[position]))
        // Lets btnBack's popBackStack return to this list.
        tr.addToBackStack(null)
        // Unlike commit, this does not throw if the activity's state is already saved, but the
        // change can be lost on restore.
        tr.commitAllowingStateLoss()
    }
}
