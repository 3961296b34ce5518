/*
 * One collection entry; isOwned, the only mutable field, is 1 when owned.
 */
package com.almedor.businesssimulator

class CollectionItem (val id: Int,
                      val type:String,
                      val title:String,
                      val price:Double,
                      var isOwned:Int,
                      val imageId: Int)
