/*
 * Boat shop screen that reads the offers from a raw text resource, sorts them by price and lists
 * them with PurchasedBoatAdapter. Tapping an offer opens a BoatBuyFragment for that boat inside
 * fl_wrapper with a back stack entry. While this screen is shown, the activity's bottom navigation
 * is hidden, and onDetach makes it visible again. The player's balance LiveData drives the header
 * text for as long as the view lives.
 */
package com.almedor.businesssimulator.boats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.FragmentBoatShopBinding
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset

class BoatShopFragment : Fragment(), PurchasedBoatAdapter.OnItemClickListener {
    lateinit var binding: FragmentBoatShopBinding
    lateinit var bnv: View

    val playerModel: PlayerModel by activityViewModels()

    private val adapter = PurchasedBoatAdapter(this)

    /**
     * The list is kept on the fragment rather than the view, so it survives view recreation.
     * onViewCreated reads the file only while the list is empty, which keeps lines from being
     * added twice.
     */
    val offersList = ArrayList<Boat>()

    private fun initRecyclerView() {
        adapter.setList(offersList)
        binding.rcView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rcView.adapter = adapter
    }

    private fun readBoatsFromFile() {
        val `is` = this.resources.openRawResource(R.raw.boats)
        val reader = BufferedReader(
            InputStreamReader(`is`, Charset.forName("UTF-8"))
        )

        reader.readLines().forEach { line ->
            //0 - name; 1 - price; 2 - imageName
            val arr = line.split(",")
            // getIdentifier returns 0 when no drawable has that name, so the boat then gets
            // imageId 0.
            val imageId = this.resources.getIdentifier(arr[2], "drawable", requireContext().packageName)
            // A line with fewer than three fields, or with a non-numeric price, throws here and
            // aborts the whole load.
            val boat = Boat(arr[0], arr[1].toDouble(), imageId)
            boat.imageName = arr[2]
            offersList.add(boat)
        }

        // Sorting is ascending by price, e.g. prices 900, 150, 400 become 150, 400, 900.
        if (offersList.size > 1) {
            offersList.sortBy {
                it.price
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBoatShopBinding.inflate(inflater)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // bnv is assigned only in onViewCreated, so a fragment detached before its view was
        // created skips the restore.
        if (this::bnv.isInitialized) {
            bnv.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(v: View?, position: Int) {
        try {
            val transaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
            val boat = offersList[position]
            transaction.replace(R.id.fl_wrapper, BoatBuyFragment(boat))
            transaction.addToBackStack(null)
            // This allows the commit even after the activity has saved its state, at the cost of
            // the transaction not being restored.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {}
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bnv = activity?.findViewById(R.id.bottom_navigation)!!
        bnv.visibility = View.GONE

        binding.btnBack.setOnClickListener {
            if (requireActivity().supportFragmentManager.backStackEntryCount > 0) requireActivity().supportFragmentManager.popBackStack()
        }

        playerModel.balance.observe(viewLifecycleOwner) {
            binding.tvBalance.text = Strings.get(R.string.money, it)
        }

        if (offersList.size == 0) readBoatsFromFile()
        initRecyclerView()
    }
}
