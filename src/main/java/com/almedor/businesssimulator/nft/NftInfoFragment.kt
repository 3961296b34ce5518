/*
 * Shows one NFT and lets the player buy it, or sell it back, for the NFT's price in the
 * cryptocurrency named by its payment type. onViewCreated first resolves that cryptocurrency from
 * the player model, then fills the views and wires the buttons, which both read it. A deal changes
 * the cryptocurrency's balance and moneySpentOnIt in memory and in the database, flips the NFT's
 * owned flag, pops back and requests an interstitial ad; a buy also logs analytics events. The
 * player's owned-cryptocurrency list is kept in step with the balance.
 */
package com.almedor.businesssimulator.nft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.appodeal.ads.Appodeal
import com.almedor.businesssimulator.FragmentWithUnityAd
import com.almedor.businesssimulator.PlayerModel
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.Utils
import com.almedor.businesssimulator.cryptocurrency.Cryptocurrency
import com.almedor.businesssimulator.databinding.FragmentNftInfoBinding

class NftInfoFragment (val nft: Nft, val ownedToShow: Int) : FragmentWithUnityAd() {
    lateinit var binding: FragmentNftInfoBinding
    val playerModel: PlayerModel by activityViewModels()
    /**
     * Set in onViewCreated before any method that reads it is called.
     */
    lateinit var crypto: Cryptocurrency
    fun initStaticViews() {
        // ownedToShow == 0: the NFT is offered for purchase, otherwise for sale
        if (ownedToShow == 0) {
            binding.balanceWrapper.visibility = View.VISIBLE
            binding.tvBalance.text = Utils.cryptoCountToString(crypto.soldLotsCount, crypto.shortTitle)
            // The button is enabled only when the balance covers the price, e.g. price 4 with
            // balance 3.5 leaves it disabled.
            binding.btnAction.isEnabled = nft.price <= crypto.soldLotsCount!!
        }
        else {
            binding.btnAction.text = Strings.get(R.string.sell)
            binding.balanceWrapper.visibility = View.GONE
        }
        binding.tvTitle.text = nft.title
        binding.imageView.setImageResource(nft.imageId)
        binding.imCryptoLogo.setImageResource(crypto.imageId)
        binding.tvPrice.text = Strings.get(R.string.number_and_string, nft.price.toLong(), nft.paymentType)
        binding.tvCollectionName.text = nft.collectionName
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNftInfoBinding.inflate(inflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // single throws if no cryptocurrency, or more than one, has this short title.
        crypto = playerModel.cryptocurrencies.single { it.shortTitle ==  nft.paymentType}
        initStaticViews()
        setButtonListeners()
    }
    fun setButtonListeners() {
        binding.btnBack.setOnClickListener {
            if(requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
        binding.btnAction.setOnClickListener {
            if (ownedToShow == 0) {
                // A buy goes through only when the balance covers the price; otherwise the click
                // does nothing.
                if (nft.price <= crypto.soldLotsCount!!) {
                    crypto.soldLotsCount = crypto.soldLotsCount!! - nft.price
                    // moneySpentOnIt is recomputed as remaining balance times current price rather
                    // than reduced by the cost: balance 10, price 4 and current price 2 give
                    // balance 6 and moneySpentOnIt 12.
                    crypto.moneySpentOnIt = crypto.soldLotsCount!! * crypto.currentPrice!!
                    playerModel.dataBaseHelper.updateCryptoAfterDeal(crypto.id!!, crypto.soldLotsCount!!, crypto.moneySpentOnIt!!)
                    playerModel.dataBaseHelper.setNftIsOwned(nft.id, 1)
                    if(requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                    Appodeal.logEvent("collection_nft_bought", null)
                    // Lists the collection's unowned NFTs. Since this one was just marked owned,
                    // an empty result means the player now owns the whole collection.
                    if (playerModel.dataBaseHelper.getNft(nft.collectionName, 0).isEmpty())
                        Appodeal.logEvent("collection_nft_all_bought", null)
                    DisplayInterstitialAd(0.5, "NFTBuy")
                    // Only an exact 0.0 balance removes the currency from the owned list, whose
                    // value must already be non-null here.
                    if (crypto.soldLotsCount == 0.0) {
                        playerModel.ownedCryptocurrencyList.value!!.remove(crypto)
                    }
                }
            }
            else {
                // A sale credits the full price back: balance 6 plus price 4 gives 10, and
                // moneySpentOnIt is again balance times current price.
                crypto.soldLotsCount = crypto.soldLotsCount!! + nft.price
                crypto.moneySpentOnIt = crypto.soldLotsCount!! * crypto.currentPrice!!
                playerModel.dataBaseHelper.updateCryptoAfterDeal(crypto.id!!, crypto.soldLotsCount!!, crypto.moneySpentOnIt!!)
                playerModel.dataBaseHelper.setNftIsOwned(nft.id, 0)
                if(requireActivity().supportFragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
                DisplayInterstitialAd(0.5, "NFTSell")
                // Creates the list if it is absent, then adds the currency only if it is missing,
                // so repeated sales do not duplicate it.
                if (playerModel.ownedCryptocurrencyList.value == null)
                    playerModel.ownedCryptocurrencyList.value = ArrayList()
                if (!playerModel.ownedCryptocurrencyList.value!!.contains(crypto))
                    playerModel.ownedCryptocurrencyList.value!!.add(crypto)
            }
        }
    }
}
