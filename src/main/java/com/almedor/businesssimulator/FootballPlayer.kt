/*
 * Makes a football player Parcelable so it can travel in a Bundle: writeToParcel writes the six
 * fields in order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.almedor.businesssimulator

import android.os.Parcel
import android.os.Parcelable

/**
 * A football player. Default players are the squad a club starts with: they have no price and
 * cannot be sold. The others are rows of the football players table.
 */
class FootballPlayer(
    val id: Int,
    val name: String,
    val countryCode: String,
    val rating: Int,
    val transferPrice: Double,
    val isDefault: Boolean = false
) : Parcelable {

    /**
     * The read order must match writeToParcel exactly; isDefault travels as an Int, 1 for true,
     * since it is written that way.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt() == 1
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(countryCode)
        parcel.writeInt(rating)
        parcel.writeDouble(transferPrice)
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FootballPlayer> {
        override fun createFromParcel(parcel: Parcel): FootballPlayer {
            return FootballPlayer(parcel)
        }

        override fun newArray(size: Int): Array<FootballPlayer?> {
            return arrayOfNulls(size)
        }
    }
}
