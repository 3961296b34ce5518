/*
 * Shows one list of islands, loaded from playerModel.dataBaseHelper.getIslands and chosen by the
 * ownedToShow argument, in a vertical RecyclerView. The notes show 0 as offers and 1 as owned
 * islands. onCreate reads the argument, then onViewCreated fills arr and the adapter before
 * initNote checks whether arr is empty. Tapping an item replaces the activity's fl_wrapper content
 * with IslandBuySellFragment for that island and adds the transaction to the back stack.
 */
package com.almedor.businesssimulator.islands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentIslandsListBinding

class IslandsListFragment : Fragment(), IslandItemAdapter.OnItemClickListener{
    companion object {
        private const val ARG_OWNED_TO_SHOW = "owned_to_show"
        /**
         * The flag goes into the arguments Bundle, so a recreated fragment can read it again in
         * onCreate.
         */
        fun newInstance(ownedToShow : Int): IslandsListFragment {
            val fragment = IslandsListFragment()
            val args = Bundle()
            args.putInt(ARG_OWNED_TO_SHOW, ownedToShow)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding : FragmentIslandsListBinding

    var ownedToShow = 0

    val playerModel : PlayerModel by activityViewModels()

    /**
     * The adapter gets this fragment as its listener, so item taps arrive in onItemClick.
     */
    private val adapter = IslandItemAdapter(this)
    var arr = ArrayList<Island>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without newInstance.
        ownedToShow = requireArguments().getInt(ARG_OWNED_TO_SHOW)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIslandsListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        // This must run after initRecyclerView, because initNote reads the arr that it loads.
        initNote()
    }

    private fun initNote() {
        if (arr.size == 0) {
            binding.tvNote.visibility = View.VISIBLE
            // For any other value the note is shown but its text is not changed here.
            when(ownedToShow){
                0 -> binding.tvNote.text = Strings.get(R.string.no_offers)
                1 -> binding.tvNote.text = Strings.get(R.string.no_owned_islands)
            }
        }
    }

    private fun initRecyclerView() {
        arr = playerModel.dataBaseHelper.getIslands(ownedToShow)

        adapter.setItemList(arr)

        binding.rcItems.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        binding.rcItems.adapter = adapter
    }

    override fun onItemClick(v: View?, position: Int) {
        val fragmentManager = requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
        // position indexes arr, the same list given to the adapter, so it matches the tapped row.
        fragmentTransaction.replace(R.id.fl_wrapper,IslandBuySellFragment(arr[position]))
        fragmentTransaction.addToBackStack(null)
        // This allows the commit even after the activity saved its state, but the transaction can
        // then be lost if the state is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

}
