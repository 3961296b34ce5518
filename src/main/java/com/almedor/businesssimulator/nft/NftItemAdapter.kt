package com.almedor.businesssimulator.nft

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.databinding.NftItemTemplateBinding
import java.util.ArrayList

/**
 * ownedToShow is fixed for the adapter's life. A value of 1 hides the price wrapper in every row
 * and never shows it again, so all rows stay consistent.
 */
class NftItemAdapter(private val listener: OnItemClickListener, val ownedToShow: Int = 0) : RecyclerView.Adapter<NftItemAdapter.ItemHolder>() {
    private var itemList = ArrayList<Nft>()

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(itemList[position])
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nft_item_template, parent, false)
        return ItemHolder(view)
    }


    fun setItemList(arr: ArrayList<Nft>){
        // The caller's list is kept by reference, so later edits to it appear only after another
        // notify call.
        itemList = arr
        // No per-item diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }


    interface OnItemClickListener{
        fun onItemClick(v: View, position: Int)
    }

    // a class that binds the nft picture, the cryptocoin logo and the price
    inner class ItemHolder(item: View): RecyclerView.ViewHolder(item), View.OnClickListener{
        private val binding = NftItemTemplateBinding.bind(item)

        // code that sets items to their positions
        fun bind(item: Nft){
            itemView.setOnClickListener(this) // <- this sends some info to NftListFragment (onClick) for nft info Frag
            try { binding.imageView.setImageResource(item.imageId) } catch (e: Exception){} // <- this sets imageView's picture if it is being found
            // second try is for the cryptocoin image
            try {
                Glide.with(binding.imCryptoLogo.context)
                        .load(item.cryptoImageId)
                        .into(binding.imCryptoLogo)
            } catch (e: Exception){}
            // if items show only bought items that Price header should be gone
            if (ownedToShow == 1){ binding.priceWrapper.visibility = View.GONE }
            // sets text to: Sum + paymentType (paymentType <- is a cryptocoin name)
            binding.tvPrice.text = Strings.get(R.string.number_and_string,item.price.toLong(),item.paymentType)
        }

        override fun onClick(v: View) {
            // adapterPosition is NO_POSITION while the holder is being removed or not yet laid
            // out. Such clicks are dropped so the listener never gets an invalid index.
            if (adapterPosition != RecyclerView.NO_POSITION){
                listener.onItemClick(v, adapterPosition)
            }
        }

    }



}
