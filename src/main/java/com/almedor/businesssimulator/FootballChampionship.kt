/*
 * Plays a whole championship for the club in advance and keeps its record. generateData draws
 * opponents from the teams in the league's rating range, plays each match by chance and fills
 * enemiesId, results and stages side by side, then derives place, money and points;
 * getStringResult formats them. generateData only appends, so these lists hold every match played
 * on one instance.
 */
package com.almedor.businesssimulator

import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.random.Random

/**
 * A championship of 16 teams: the club and 15 teams rated minRating..maxRating. Type 0..3 is the
 * local, minor, major and super league. Three group matches, of which two must be won, then the
 * quarterfinal, the semifinal, and the final or the match for 3rd place.
 *
 * generateData plays the club's matches in advance: enemiesId, results (1 a victory, 0 a loss)
 * and stages hold them in playing order. place is 0..5: the winner, the finalist, 3rd, 4th, out
 * in the quarterfinal (5-8) and out in the group stage (9-16); it takes 1/2, 1/4, 1/8, 1/16,
 * 1/128 or 1/256 of the prize fund, so the 16 teams share out the whole fund.
 */
class FootballChampionship(val type: Int) {
    val title = Strings.get(TITLES[type])
    val imageId = IMAGES[type]
    val minRating = MIN_RATINGS[type]
    val maxRating = MAX_RATINGS[type]
    val prizeFund = PRIZE_FUNDS[type]

    var enemiesId = ArrayList<Int>()
    var results = ArrayList<Int>()
    var stages = ArrayList<Int>()
    var place = 0
    // The share of matches won on the league's rating scale, so it can enter the club's rating.
    var pointsEarned = 0
    var moneyEarned = 0

    fun generateData(teams: ArrayList<FootballTeam>, rating: Int) {
        // participants must not be empty, as play takes its index modulo the size; a team rated
        // 70, 80 or 90 fits two leagues.
        val participants = teams.filter { it.rating in minRating..maxRating }.shuffled()
        fun play(stage: Int): Boolean {
            // A list shorter than the six possible enemies is gone through again.
            val enemy = participants[enemiesId.size % participants.size]
            // Equal ratings win half the time, 20 points more about nine times in ten.
            val won = Random.nextDouble() < 1 / (1 + 10.0.pow((enemy.rating - rating) / 20.0))
            enemiesId.add(enemy.id)
            results.add(if (won) 1 else 0)
            stages.add(stage)
            return won
        }

        var groupWins = 0
        repeat(3) { if (play(0)) groupWins++ }
        // Each play call in a condition adds a match, so only the matches reached are played: a
        // semifinal win goes on to the final, a loss to the match for 3rd.
        place = when {
            groupWins < 2 -> 5
            !play(1) -> 4
            play(2) -> if (play(3)) 0 else 1
            else -> if (play(4)) 2 else 3
        }
        moneyEarned = (prizeFund / PRIZE_DIVIDERS[place]).toInt()
        // E.g. max rating 80 and 4 wins of 6: 80 × 4 / 6 = 53.3, rounded to 53; the three group
        // matches always make results non-empty.
        pointsEarned = (maxRating * results.count { it == 1 } / results.size.toDouble()).roundToInt()
    }

    fun getStringResult(teams: ArrayList<FootballTeam>): String =
        "$title, place ${PLACES[place]}, $moneyEarned, $pointsEarned points: " +
                enemiesId.indices.joinToString { "${teams[enemiesId[it]].title} ${results[it]} (stage ${stages[it]})" }

    companion object {
        private val TITLES = intArrayOf(R.string.local_league, R.string.minor_league, R.string.major_league, R.string.super_league)
        private val IMAGES = intArrayOf(R.drawable.ic_fb_local_league, R.drawable.ic_fb_minor_league,
            R.drawable.ic_fb_major_league, R.drawable.ic_fb_super_league)
        private val MIN_RATINGS = intArrayOf(0, 70, 80, 90)
        private val MAX_RATINGS = intArrayOf(70, 80, 90, 100)
        private val PRIZE_FUNDS = doubleArrayOf(8_000_000.0, 12_000_000.0, 100_000_000.0, 200_000_000.0)
        private val PRIZE_DIVIDERS = intArrayOf(2, 4, 8, 16, 128, 256)
        private val PLACES = arrayOf("1", "2", "3", "4", "5-8", "9-16")
    }
}
