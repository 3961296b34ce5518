/*
 * Fixed Double prices for construction resources and for builders.
 */
package com.almedor.businesssimulator

object ResourcesCost {
    const val CONCRETE = 47.0
    const val METAL = 1171.0
    const val WOOD = 324.0
    const val BUILDER = 2650.0
}
