/*
 * Describes one yacht, either a shop template or an owned copy, with its price, spending,
 * location, crew and design labels; unset ids stay -1 and unset labels are "none".
 */
package com.almedor.businesssimulator.boats

import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.islands.Island

// yacht description
class Boat constructor(var title: String,var price: Double,var imageId: Int)
{
        var moneySpentOnIt : Double = 0.0
        var id: Int=-1
        var imageName = String()
        var islandId: Int = -1
        /**
         * Defaults to an island with id -1 titled from the public harbor string and showing the
         * public harbor image.
         */
        var chosenLocation : Island = Island(-1, Strings.get(R.string.public_harbor), String(), 0.0, arrayListOf(R.drawable.public_harbor))
        var team: String = "none"
        var designType: String = "none"
}
