package com.almedor.businesssimulator.nft

/** A token of an NFT collection, priced in the coin whose short title is paymentType. */
class Nft(
    val id: Int,
    val title: String,
    val collectionName: String,
    val price: Double,
    val paymentType: String,
    val imageId: Int,
    val cryptoImageId: Int
)
