/*
 * Carries one property option between screens as a Parcelable. writeToParcel and the Parcel
 * constructor use the same field order.
 */
package com.almedor.businesssimulator

import android.os.Parcel
import android.os.Parcelable

/** An improvement of a property (a row of real_estate_options); number is its place among the five. */
class RealEstateOption(
    val name: String,
    val price: Double,
    val imageId: Int,
    var isOwned: Boolean
) : Parcelable {
    var number = 0

    /**
     * Fields are read in exactly the order writeToParcel writes them; number, which is not a
     * constructor parameter, comes last.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
        number = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(price)
        parcel.writeInt(imageId)
        // The Boolean travels as a byte, 1 or 0.
        parcel.writeByte(if (isOwned) 1 else 0)
        parcel.writeInt(number)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<RealEstateOption> {
        override fun createFromParcel(parcel: Parcel) = RealEstateOption(parcel)

        override fun newArray(size: Int): Array<RealEstateOption?> = arrayOfNulls(size)
    }
}
