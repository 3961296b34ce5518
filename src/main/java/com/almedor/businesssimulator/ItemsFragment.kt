/*
 * Fills the items screen. Each card's button opens its screen through openScreen. onViewCreated
 * also reads the counts of insignia, NFTs and the five collection kinds from the database into
 * their out-of labels, and it does so only when the view is made.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.almedor.businesssimulator.boats.BoatShopFragment
import com.almedor.businesssimulator.boats.BoatsOwnedFragment
import com.almedor.businesssimulator.databinding.FragmentItemsBinding
import com.almedor.businesssimulator.insignia.InsigniaListFragment
import com.almedor.businesssimulator.islands.IslandsHeaderFragment
import com.almedor.businesssimulator.nft.NftFragment
import com.almedor.businesssimulator.vehicles.AircraftShopFragment
import com.almedor.businesssimulator.vehicles.CarShowroomFragment
import com.almedor.businesssimulator.vehicles.GarageFragment
import com.almedor.businesssimulator.vehicles.HangarFragment

/** The items: one card per kind, each opening its screen. */
class ItemsFragment : Fragment() {
    private val playerModel: PlayerModel by activityViewModels()
    lateinit var binding: FragmentItemsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentItemsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnYachtShop.setOnClickListener { openScreen(BoatShopFragment()) }
        binding.btnMyBoats.setOnClickListener { openScreen(BoatsOwnedFragment()) }
        binding.btnIslands.setOnClickListener { openScreen(IslandsHeaderFragment()) }
        binding.btnCarShowroom.setOnClickListener { openScreen(CarShowroomFragment()) }
        binding.btnGarage.setOnClickListener { openScreen(GarageFragment()) }
        binding.btnAircraftShop.setOnClickListener { openScreen(AircraftShopFragment()) }
        binding.btnHangar.setOnClickListener { openScreen(HangarFragment()) }
        // NFTs, collections and insignia: their cards and counters
        val db = playerModel.dataBaseHelper
        binding.btnNft.setOnClickListener { openScreen(NftFragment()) }
        binding.btnInsignia.setOnClickListener { openScreen(InsigniaListFragment()) }
        // All insignia come back in one list, so the owned count is filtered from it; NFTs and
        // collection items are instead asked for twice, with 1 and with 0, and the two sizes are
        // summed for the total.
        val insignia = db.getInsignia()
        binding.tvInsigniaOutOf.text = Strings.get(R.string.out_of_template, insignia.count { it.isOwned }, insignia.size)
        // E.g. 4 items from the 1 query and 16 from the 0 query give the template 4 and 20.
        val owned = db.getNft("", 1).size
        binding.tvNftOutOf.text = Strings.get(R.string.out_of_template, owned, owned + db.getNft("", 0).size)
        // Each key is both the type passed to CollectionsHeaderFragment and the type queried for
        // the counter, so a new collection kind needs one entry here with its button and label.
        mapOf(
            "coin" to (binding.btnCoins to binding.tvCoinsOutOf),
            "jewelry" to (binding.btnJewels to binding.tvJewelsOutOf),
            "painting" to (binding.btnPaintings to binding.tvPaintingsOutOf),
            "stamp" to (binding.btnStamps to binding.tvStampsOutOf),
            "unique_item" to (binding.btnUniqueItems to binding.tvUniqueItemsOutOf)
        ).forEach { (type, views) ->
            views.first.setOnClickListener { openScreen(CollectionsHeaderFragment.newInstance(type)) }
            // Counted now, not observed, so the label keeps these numbers until the view is made
            // again.
            val ownedItems = db.getCollectionItems(type, 1).size
            views.second.text = Strings.get(R.string.out_of_template, ownedItems, ownedItems + db.getCollectionItems(type, 0).size)
        }
    }
}
