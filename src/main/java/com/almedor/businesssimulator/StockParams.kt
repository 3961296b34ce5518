/*
 * Holds one lookup table from a single uppercase letter, A to Z, to a colour given as a hex
 * string. Any other key, such as a digit, gets null from the map.
 */
package com.almedor.businesssimulator

object StockParams {
    /** The colour of a company's or team's round icon, by the uppercased first letter of its name. */
    val colors = mapOf(
        "A" to "#E53935", "B" to "#D81B60", "C" to "#8E24AA", "D" to "#5E35B1", "E" to "#3949AB",
        "F" to "#1E88E5", "G" to "#039BE5", "H" to "#00ACC1", "I" to "#00897B", "J" to "#43A047",
        "K" to "#7CB342", "L" to "#C0CA33", "M" to "#FDD835", "N" to "#FFB300", "O" to "#FB8C00",
        "P" to "#F4511E", "Q" to "#6D4C41", "R" to "#757575", "S" to "#546E7A", "T" to "#AD1457",
        "U" to "#6A1B9A", "V" to "#283593", "W" to "#0277BD", "X" to "#00695C", "Y" to "#558B2F",
        "Z" to "#EF6C00"
    )
}
