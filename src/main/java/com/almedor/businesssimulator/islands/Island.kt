/*
 * Holds one island's data, with isOwned defaulting to 0.
 */
package com.almedor.businesssimulator.islands

class Island(
        val id: Int,
        val title: String,
        val desc: String,
        val price: Double,
        val imagesId: ArrayList<Int>,
        var isOwned: Int = 0
)
