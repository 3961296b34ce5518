/*
 * Shows one type of collection item, loaded from the player's database and filtered by
 * `ownedToShow`. A blank notice appears when nothing matches. Arguments from `newInstance` are
 * read in `onCreate`. `onViewCreated` then loads `arr`, hands it to one of two adapters together
 * with the current balance, and finally sets the notice. A tap on a card replaces the container
 * `fl_wrapper` with a buy/sell screen for the tapped item and adds the step to the back stack, so
 * Back returns to this list.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.databinding.FragmentCollectionListBinding

/**
 * Implements both adapters' click interfaces, so either adapter can report taps to the same
 * `onItemClick`.
 */
class CollectionListFragment : Fragment(), CollectionItemAdapter.OnItemClickListener, CollectionItemAdapter2.OnItemClickListener {
    lateinit var binding: FragmentCollectionListBinding
    var ownedToShow: Int = 0
    var arr = ArrayList<CollectionItem>()
    val playerModel: PlayerModel by activityViewModels()
    var type: String = ""
    private val adapter = CollectionItemAdapter(this)
    private val adapter2 = CollectionItemAdapter2(this)

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_OWNED_TO_SHOW = "owned_to_show"
        fun newInstance(type: String, ownedToShow: Int): CollectionListFragment {
            val fragment = CollectionListFragment()
            val args = Bundle()
            args.putString(ARG_TYPE, type)
            args.putInt(ARG_OWNED_TO_SHOW, ownedToShow)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Acts only on an empty list. The text is set for `ownedToShow` 0 (a market notice) or 1 (an
     * empty-collection notice), and any other value leaves the layout's default text.
     */
    private fun initNote() {
        if (arr.size == 0) {
            binding.tvNote.visibility = View.VISIBLE
            when(ownedToShow) {
                0 -> binding.tvNote.text = Strings.get(R.string.no_offers_on_market)
                1 -> binding.tvNote.text = Strings.get(R.string.no_items_in_collection)
            }
        }
    }

    private fun initRecyclerView() {
        // The `jewelry`, `unique_item` and `stamp` types use `CollectionItemAdapter2` with its own
        // card layout, and every other type uses `CollectionItemAdapter`. Both branches load the
        // same query.
        if (type == "jewelry" || type == "unique_item" || type == "stamp") {
            arr  = playerModel.dataBaseHelper.getCollectionItems(type, ownedToShow)
            // The balance is set before `setItemList`, because that call's `notifyDataSetChanged`
            // rebinds rows, and binding reads the balance to decide locking. The `!!` throws if
            // the LiveData holds no value yet.
            adapter2.balance = playerModel.balance.value!!
            adapter2.setItemList(arr)
            binding.rcItems.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.rcItems.adapter = adapter2
        }
        else {
            arr = playerModel.dataBaseHelper.getCollectionItems(type, ownedToShow)
            adapter.balance = playerModel.balance.value!!
            adapter.setItemList(arr)
            binding.rcItems.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.rcItems.adapter = adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            // `toString()` on a missing string gives the text "null". That value matches none of
            // the three special types, so it takes the default adapter branch.
            type = it.getString(ARG_TYPE).toString()
            ownedToShow = it.getInt(ARG_OWNED_TO_SHOW)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCollectionListBinding.inflate(inflater)
        return binding.root
    }

    override fun onItemClick(v: View, position: Int) {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.slide_out
        )
        // `arr` is the very list given to the active adapter, so the reported position picks the
        // tapped item.
        transaction.replace(R.id.fl_wrapper, CollectionBuySellFragment(arr[position]))
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list must be loaded first, because `initNote` checks the size of `arr`.
        initRecyclerView()
        initNote()
    }
}
