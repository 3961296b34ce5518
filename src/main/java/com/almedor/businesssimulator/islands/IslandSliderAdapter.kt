package com.almedor.businesssimulator.islands

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.smarteist.autoimageslider.SliderViewAdapter
import com.almedor.businesssimulator.R

// Slider adapter showing island images from drawable resource ids
class IslandSliderAdapter
    (
    var context: Context? = null
) :
    SliderViewAdapter<IslandSliderAdapter.SliderAdapterVH>() {
// list of drawable resource ids

    private var mSliderItems: MutableList<Int> = mutableListOf()


    // Only sets the context; the constructor already does the same.
    fun SliderAdapterExample(context: Context?) {
        this.context = context
    }

    // Adding data to our mSliderItems list.
    fun addItem(sliderItem: Int) {
        // Each addition redraws the whole slider.
        mSliderItems.add(sliderItem)
        notifyDataSetChanged()
    }

    // below method is used to delete the item from the slider.
    fun deleteItem(position: Int) {

        // below line is use to remove item from our list.
        mSliderItems.removeAt(position)

        // below line is use to notify data set changed.
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // Returns the count of items present in the list.
        return mSliderItems.size
    }

    public override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        // Inside on Create View Holder method we are
        // inflating our layout file which we have created.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.island_slider_item_template, null)

        // Passing this inflated view to our view holder.
        return SliderAdapterVH(inflate)
    }

    public override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        // Inside on bind view holder we will
        // set data to item of Slider View.
        viewHolder.imageView.setImageResource(mSliderItems[position])
    }

    // Replaces all items with the given list.
    fun renewItems(sliderItems: MutableList<Int>) {
        // The given list is kept by reference, so addItem and deleteItem also change the caller's
        // list, here the island's imagesId.
        mSliderItems = sliderItems
        notifyDataSetChanged()
    }

    class SliderAdapterVH(itemView: View) : ViewHolder(itemView) {
        // Holds the views of one slider item.

        var imageView: ImageView

        /**
         * Holds the same view as itemView.
         */
        lateinit var itemVieww: View

        init {
            // Initializing the views of our slider view.
            imageView = itemView.findViewById(R.id.image_view)
            this.itemVieww = itemView
        }
    }

}
