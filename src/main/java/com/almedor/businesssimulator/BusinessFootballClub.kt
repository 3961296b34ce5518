/*
 * Runs a football club business in the simulator. It loads the league's teams from a raw
 * comma-separated resource, keeps a squad, advertising contracts and a club rating, and drives
 * championships and player transfers with Android countdown timers. A FootballChampionship
 * generates each championship up front. startMatches then plays one match every five minutes,
 * consuming the enemy, result and stage lists together, until the last match adds the prize to the
 * balance and updates trophies and rating. A transfer runs its own timer and, when it ends, adds
 * the bought player and raises capitalization. Ticks and finished steps are written through
 * DataBaseHelper, and the overloads taking a time resume an interrupted countdown.
 */
package com.almedor.businesssimulator

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.appodeal.ads.Appodeal
import java.nio.charset.Charset
import kotlin.math.roundToInt

class BusinessFootballClub(dataBaseHelper: DataBaseHelper) : Business(dataBaseHelper) {
    override var imageId = R.drawable.ic_business_im_football_club
    override var title = Strings.get(R.string.football_club)
    override var businessType = Strings.get(R.string.football_club)
    override var businessNumber = 9
    override var capitalization = 40000000.0
    override val profit by lazy { MutableLiveData(0.0) }
    val prizeNotifier = MutableLiveData(1)
    var teams = ArrayList<FootballTeam>()
    /**
     * One counter per finishing place: index 0 counts first places, 1 counts second and 2 counts
     * third. updateTrophies picks the list by championshipType 0 to 3.
     */
    var localTrophies = arrayListOf(0, 0,0)
    var minorTrophies = arrayListOf(0, 0, 0)
    var majorTrophies = arrayListOf(0, 0, 0)
    var superTrophies = arrayListOf(0, 0, 0)
    val rating = MutableLiveData(60)
    /**
     * Sliding window of the last five championship point totals, seeded with 60s.
     * addChampionshipResult keeps its size at five, and updateRating weighs each entry by a fifth.
     */
    val recentResults = arrayListOf(60, 60, 60, 60, 60)
    val isChampionshipActive = MutableLiveData(false)
    val isTransferActive = MutableLiveData(false)
    val nextMatchNotifier = MutableLiveData(1)
    val matchTimeLeft = MutableLiveData(0L)
    /**
     * enemiesId, results and stages hold one entry per remaining match at the same index, and each
     * finished match removes the head of all three.
     */
    var enemiesId = ArrayList<Int>()
    var results = ArrayList<Int>()
    var stages = ArrayList<Int>()
    var matchHistory = ArrayList<FootballMatchResult>()
    var pointsEarned = 0
    var place = 0
    var moneyEarned = 0
    var championshipType = 0
    var players = ArrayList<FootballPlayer>()
    var contracts = ArrayList<FootballAdContract>()
    val isBoosted = MutableLiveData(false)
    val isUpdating by lazy { MutableLiveData(false) }
    val timeLeft by lazy { MutableLiveData(0L) }
    val transferTimeLeft = MutableLiveData(0L)
    /**
     * -2 marks that no transfer is pending; finishTransfer restores it and stores it in the
     * database.
     */
    var transferPlayerId = -2

    lateinit var timer: CountDownTimer
    /**
     * Assigned only when a countdown starts, so reading it before the first start throws;
     * skipMatch and skipTransfer guard on the active flags.
     */
    lateinit var matchTimer: CountDownTimer
    lateinit var transferTimer: CountDownTimer

    /**
     * Must be assigned before a championship's last match finishes, because the prize is added to
     * its balance.
     */
    lateinit var playerModel: PlayerModel

    init {
        val rawTeams = dataBaseHelper.context.resources.openRawResource(R.raw.football_teams)
        // Each line is read as id,name,number; the first and third fields must parse as integers
        // or construction throws.
        val bufferReader = rawTeams.bufferedReader(Charset.forName("UTF-8")).readLines()
        for(i in bufferReader){
            val values = i.split(",")
            teams.add(FootballTeam(values[0].toInt(), values[1], values[2].toInt()))
        }

        players.addAll(FootballParameters.START_PLAYERS)
    }

    fun addChampionshipResult(value: Int){
        // Adding then dropping the oldest keeps five entries: [60,60,60,60,60] with 75 becomes
        // [60,60,60,60,75].
        recentResults.add(value)
        recentResults.removeFirst()
    }

    fun addMatchResult(mr: FootballMatchResult){
        matchHistory.add(mr)
        // History is capped at 100 entries, dropping the oldest match first.
        if(matchHistory.size > 100){
            matchHistory.removeFirst()
        }
    }

    fun beginTransfer(playerId: Int){
        transferPlayerId = playerId
        isTransferActive.value = true
        dataBaseHelper.setFootballTransferIsActive(id, true)
        // A fresh transfer lasts eight minutes, 480,000 ms, ticking each second.
        val time: Long = 8 * 60 * 1000
        transferTimer = object : CountDownTimer(time, 1000){
            override fun onFinish() {
                finishTransfer()
            }

            override fun onTick(millisUntilFinished: Long) {
                transferTimeLeft.value = millisUntilFinished
                // Every tick persists the remaining time, which the overload taking a time can
                // resume from.
                dataBaseHelper.setFootballTransferTimeLeft(id, millisUntilFinished)
            }
        }
        transferTimer.start()
    }

    /**
     * Resumes a transfer with the remaining milliseconds, for example the value last stored by
     * onTick.
     */
    fun beginTransfer(playerId: Int, time: Long){
        transferPlayerId = playerId
        isTransferActive.value = true
        dataBaseHelper.setFootballTransferIsActive(id, true)
        transferTimer = object : CountDownTimer(time, 1000){
            override fun onFinish() {
                finishTransfer()
            }

            override fun onTick(millisUntilFinished: Long) {
                transferTimeLeft.value = millisUntilFinished
                dataBaseHelper.setFootballTransferTimeLeft(id, millisUntilFinished)
            }
        }
        transferTimer.start()
    }

    fun finishTransfer(){
        // If no player is found for the id, nothing is added, but the transfer state is still
        // cleared below.
        val player = dataBaseHelper.getFootballPlayerById(transferPlayerId)
        if(player != null){
            players.add(player)
            // The rating is recomputed with the new player in the squad before capitalization
            // grows by his transfer price.
            updateRating()
            capitalization += player.transferPrice
        }
        isTransferActive.value = false
        dataBaseHelper.setFootballTransferIsActive(id, false)
        dataBaseHelper.setFootballTransferPlayerId(id, -2)
        dataBaseHelper.setFootballClubCapitalization(id, capitalization)
        transferPlayerId = -2
    }

    fun invalidateContracts(){
        // Rebuilds the list from contracts whose isExpired is false, then recomputes profit; a
        // null isExpired value throws.
        val notExpired = ArrayList<FootballAdContract>()
        for(i in contracts){
            if(!i.isExpired.value!!){
                notExpired.add(i)
            }
        }
        contracts.clear()
        contracts.addAll(notExpired)
        updateProfit()
    }

    /**
     * While the game was closed each contract pays for the time it had left at most; one whose
     * time ran out ends as its timer would end it, the others go on with what is left.
     */
    override fun doBackgroundWork(duration: Long): Double {
        var earned = 0.0
        // Loops over a copy so that finishing a contract inside the loop cannot disturb iteration
        // over contracts.
        for (contract in ArrayList(contracts)) {
            val left = contract.timeLeft.value!!
            // Payment is counted per hour of 3,600,000 ms. With payment 100, a duration of 2 h and
            // 1 h left earns 100 and finishes the contract; with 3 h left it earns 200 and
            // restarts with 1 h.
            earned += contract.payment * minOf(duration, left) / 3_600_000.0
            // The running timer is cancelled first, so from here on only the finish or restart
            // below drives the contract.
            contract.timer.cancel()
            if (duration >= left) contract.timer.onFinish() else contract.startWork(left - duration, this)
        }
        allTimeEarnings += earned
        return earned
    }

    fun skipMatch(){
        if(isChampionshipActive.value!!){
            // Cancel comes before onFinish because onFinish may start the next match and assign a
            // new matchTimer, which a later cancel would stop.
            matchTimer.cancel()
            matchTimer.onFinish()
        }
    }

    fun skipTransfer(){
        if(isTransferActive.value!!){
            // Here onFinish does not replace transferTimer, so cancelling after it still stops the
            // same countdown.
            transferTimer.onFinish()
            transferTimer.cancel()
        }
    }

    fun startChampionship(c: FootballChampionship){
        isChampionshipActive.value = true
        // generateData fixes the whole schedule, points, place and prize in advance from the teams
        // and current rating; the matches only reveal it over time.
        c.generateData(teams, rating.value!!)
        println(c.getStringResult(teams))
        enemiesId = c.enemiesId
        results = c.results
        place = c.place
        pointsEarned = c.pointsEarned
        moneyEarned = c.moneyEarned
        championshipType = c.type
        stages = c.stages
        dataBaseHelper.addActiveChampionship(this)
        startMatches(enemiesId)
        Appodeal.logEvent("football_championship_started", null)
    }

    fun startMatches(eId: ArrayList<Int>){
        nextMatchNotifier.value = 1
        // Each match lasts five minutes, 300,000 ms, and a chained next match always gets the full
        // length.
        matchTimer = object :CountDownTimer(5 * 60 * 1000, 1000){
            override fun onFinish() {
                // The head entries of eId, results and stages describe the match just played, so
                // all three must be non-empty here.
                addMatchResult(FootballMatchResult(id, eId[0], results[0], championshipType, stages[0], rating.value!!))
                dataBaseHelper.addFootballMatchResult(FootballMatchResult(id, eId[0], results[0], championshipType, stages[0], rating.value!!))
                eId.removeFirst()
                results.removeFirst()
                stages.removeFirst()
                // Persisting after removing the heads stores only the matches still to play.
                dataBaseHelper.updateActiveChampionship(this@BusinessFootballClub)
                if(eId.size >= 1){
                    startMatches(eId)
                }else{
                    // Last match: the points go into recentResults before updateRating, so the new
                    // total counts in the rating, and the prize and trophies are applied once.
                    addChampionshipResult(pointsEarned)
                    playerModel.balance.value = playerModel.balance.value!! + moneyEarned
                    allTimeEarnings += moneyEarned
                    updateTrophies()
                    dataBaseHelper.setFootballChampionshipIsActive(id, false)
                    dataBaseHelper.setFootballClubAllTimeEarnings(id, allTimeEarnings)
                    dataBaseHelper.updateFootballClubRecentResults(id, recentResults)
                    updateRating()
                    isChampionshipActive.value = false
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                matchTimeLeft.value = millisUntilFinished
                dataBaseHelper.updateFootballMatchTimeLeft(id, millisUntilFinished)
            }
        }
        matchTimer.start()
    }

    /**
     * Resumes the current match with its remaining duration; matches after it use the five-minute
     * overload.
     */
    fun startMatches(eId: ArrayList<Int>, duration: Long){
        nextMatchNotifier.value = 1
        matchTimer = object :CountDownTimer(duration, 1000){
            override fun onFinish() {
                addMatchResult(FootballMatchResult(id, eId[0], results[0], championshipType, stages[0], rating.value!!))
                dataBaseHelper.addFootballMatchResult(FootballMatchResult(id, eId[0], results[0], championshipType, stages[0], rating.value!!))
                eId.removeFirst()
                results.removeFirst()
                stages.removeFirst()
                dataBaseHelper.updateActiveChampionship(this@BusinessFootballClub)
                if(eId.size >= 1){
                    startMatches(eId)
                }else{
                    addChampionshipResult(pointsEarned)
                    prizeNotifier.value = 2
                    playerModel.balance.value = playerModel.balance.value!! + moneyEarned
                    allTimeEarnings += moneyEarned
                    updateTrophies()
                    dataBaseHelper.setFootballChampionshipIsActive(id, false)
                    dataBaseHelper.setFootballClubAllTimeEarnings(id, allTimeEarnings)
                    dataBaseHelper.updateFootballClubRecentResults(id, recentResults)
                    updateRating()
                    isChampionshipActive.value = false
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                matchTimeLeft.value = millisUntilFinished
                dataBaseHelper.updateFootballMatchTimeLeft(id, millisUntilFinished)
            }
        }
        matchTimer.start()
    }

    fun updateProfit(){
        // Profit is the sum of all contract payments, or 0.0 with no contracts.
        profit.value = 0.0
        for (i in contracts){
            profit.value = profit.value!! + i.payment
        }
    }

    // Rating mixes the average of the best eleven players (63%) with recent championship results (37%), never below 60
    fun updateRating(){
        // Sorting ascending and then reversing puts the best players first; the loop below needs
        // at least eleven players or it throws.
        if(players.size > 1)
            players.sortBy { it.rating }
        players.reverse()
        var ratingProcess = 0.0
        for(i in 0..10){
            // Example: eleven players rated 70 and five recent results of 60 give 70 × 0.63 + 60 ×
            // 0.37 = 44.1 + 22.2 = 66.3, rounded to 66.
            ratingProcess += (players[i].rating / 11.0) * 0.63
        }
        for(i in recentResults){
            ratingProcess +=  (i / 5.0) * 0.37
        }
        rating.value = ratingProcess.roundToInt()
        if(rating.value!! < 60)
            rating.value = 60
    }

    fun updateTrophies(){
        // Only places 0 to 2 earn a trophy, counted at that index of the chosen list; any other
        // championshipType records nothing.
        if(place <= 2){
            when(championshipType){
                0 -> {
                    localTrophies[place] += 1
                    dataBaseHelper.updateTrophies(id, championshipType, localTrophies)
                    // Place 0 is a championship win and also logs an analytics event.
                    if(place == 0){
                        Appodeal.logEvent("football_championship1_won", null)
                    }
                }
                1 -> {
                    minorTrophies[place] += 1
                    dataBaseHelper.updateTrophies(id, championshipType, minorTrophies)
                    if(place == 0){
                        Appodeal.logEvent("football_championship2_won", null)
                    }
                }
                2 -> {
                    majorTrophies[place] += 1
                    dataBaseHelper.updateTrophies(id, championshipType, majorTrophies)
                    if(place == 0){
                        Appodeal.logEvent("football_championship3_won", null)
                    }
                }
                3 -> {
                    superTrophies[place] += 1
                    dataBaseHelper.updateTrophies(id, championshipType, superTrophies)
                    if(place == 0){
                        Appodeal.logEvent("football_championship4_won", null)
                    }
                }
            }
        }
    }
}
