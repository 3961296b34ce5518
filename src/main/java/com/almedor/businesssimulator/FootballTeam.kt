package com.almedor.businesssimulator

/**
 * A team of the raw football_teams list ("id,title,rating" a line). The id is the team's line
 * index there, so enemy ids are indices into BusinessFootballClub.teams.
 */
class FootballTeam(val id: Int, val title: String, val rating: Int)
