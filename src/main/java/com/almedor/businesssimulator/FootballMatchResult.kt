package com.almedor.businesssimulator

/**
 * One match the club with id clubId played: the enemy team's id, resultId 1 for a victory and 0
 * for a loss, the championship type (0..3: local, minor, major, super league), the stage (0 group
 * stage, 1 quarterfinal, 2 semifinal, 3 final, 4 match for 3rd place) and the club's rating then.
 */
class FootballMatchResult(
    val clubId: Int,
    val enemyId: Int,
    val resultId: Int,
    val champId: Int,
    val stageId: Int,
    val myClubRating: Int
)
