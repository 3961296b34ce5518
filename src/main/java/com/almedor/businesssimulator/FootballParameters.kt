/*
 * Holds football constants; START_PLAYERS maps the eleven names to ids -10 down to -20, all with
 * country code gb and no transfer price.
 */
package com.almedor.businesssimulator

object FootballParameters {
    /**
     * The eleven default players every new club starts with, each rated 60, so a new club's
     * rating is 60. They are not in the database; their negative ids keep them apart from the
     * table's ids and from -2, which means "no player".
     */
    val START_PLAYERS = listOf(
        "Tom Archer", "Leo Brandt", "Sam Carver", "Max Dalton", "Ben Ellis", "Jack Foster",
        "Dan Grady", "Eli Hayes", "Noah Irwin", "Owen Judd", "Ryan Keane"
    ).mapIndexed { i, name -> FootballPlayer(-10 - i, name, "gb", 60, 0.0, true) }
}
