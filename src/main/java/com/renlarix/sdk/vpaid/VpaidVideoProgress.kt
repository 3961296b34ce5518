package com.renlarix.sdk.vpaid

import android.os.SystemClock
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.concurrency.getGlobalHandler
import com.renlarix.sdk.exception.ExceptionHandlingStrategy

/**
 * Watchdog for a playing VPAID creative. The creative renders its own video and only exposes
 * `getAdRemainingTime()`, so progress is derived from those readings while a tick loop keeps a
 * playback clock.
 *
 * Two clocks are checked against the hard cap:
 *
 * - `adRemainingTime` — the creative's own readings, accumulated as forward progress;
 * - a playback clock — covers creatives that never report progress at all.
 *
 * Either clock tripping the hard cap stalls the ad. Outside of that, the tick loop reports playback
 * time and detects a `getAdRemainingTime()` that has not changed: after [STALL_READS] consecutive
 * unchanged reads the ad is reported as stalled.
 */
class VpaidVideoProgress(
    private val vastDurationMillis: Long?,
    private val events: Events
) {
    interface Events {
        /** False once the ad is no longer running — the loop then goes quiet. */
        val isActive: Boolean

        /** Asks the creative for `getAdRemainingTime()` and answers on the callback. */
        fun readRemainingTime(callback: (Double?) -> Unit)

        /** Playback time advanced by one tick. */
        fun onPlaybackTime(playingMillis: Long)

        /** The creative is reporting forward progress: `elapsedMillis` played of `durationMillis`. */
        fun onProgress(elapsedMillis: Long, durationMillis: Long)

        /** The creative is frozen or ran past the hard cap. */
        fun onStall(detail: String?)
    }

    /** Total length reported by the creative, if known. */
    var creativeDurationMillis: Long? = null

    private var tick: Runnable? = null
    private var playingSince: Long? = null
    private var playedMillis = 0L
    private var ticksSinceRead = 0
    private var unchangedReads = 0
    private var lastRemainingSeconds: Double? = null
    private var paused = false

    /**
     * Creative-reported progress, summing only the forward (descending) portion of the
     * remaining-time readings so that upward jumps are ignored. Null until the first reading.
     */
    private var progressedMillis: Long? = null

    fun start() {
        // The tick must exist before updateClock, or the clock would not start.
        scheduleTick()
        updateClock()
    }

    fun stop() {
        // Clearing tick before updateClock is what stops the clock.
        tick?.let { getGlobalHandler().removeCallbacks(it) }
        tick = null
        updateClock()
    }

    /** Natural completion: stops the loop and reports progress at the full duration, if known. */
    fun complete() {
        stop()
        // Reports the full duration even if the creative never reached it. The clock is already
        // frozen by stop().
        durationMillis()?.let { events.onProgress(it, it) }
    }

    /** Freezes the playback clock while the creative reports being paused. */
    fun setPaused(paused: Boolean) {
        this.paused = paused
        updateClock()
    }

    private fun scheduleTick() {
        val runnable =
            Runnable {
                val strategy = ExceptionHandlingStrategy.LogAndIgnore
                try {
                    onTick()
                } catch (e: Throwable) {
                    when (strategy) {
                        ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", e)
                        ExceptionHandlingStrategy.Ignore -> Unit
                    }
                }
            }
        getGlobalHandler().postDelayed(runnable, PLAYBACK_TICK_MS)
        tick = runnable
    }

    /** Adds the elapsed run to the played time; the clock only runs while ticking and not paused. */
    private fun updateClock() {
        val now = SystemClock.uptimeMillis()
        // Folds the running stretch into playedMillis before playingSince is reset, so no time is
        // lost or counted twice.
        playingSince?.let { playedMillis += now - it }
        playingSince = if (tick != null && !paused) now else null
    }

    private fun playingMillis(): Long = playedMillis + (playingSince?.let { SystemClock.uptimeMillis() - it } ?: 0L)

    private fun onTick() {
        if (!events.isActive) return
        val playedSoFar = playingMillis()
        // Returning without scheduleTick ends the loop for good. The same happens when the ad is
        // inactive or onTick throws.
        if (hardCapReached(playedSoFar)) {
            events.onStall(detail = "hard cap")
            return
        }
        // Happens while paused. Unchanged-read counting is also suspended then.
        if (playingSince == null) {
            // Clock not running: keep the loop alive without counting playback.
            scheduleTick()
            return
        }
        events.onPlaybackTime(playedSoFar)
        ticksSinceRead += 1
        if (ticksSinceRead < TICKS_PER_READ) {
            scheduleTick()
            return
        }
        ticksSinceRead = 0
        // No tick is posted until the creative answers, so reads never overlap. With 4 ticks of
        // 250 ms, a read is due about once a second, and 10 unchanged reads make roughly 10 s of
        // frozen output.
        events.readRemainingTime { remaining ->
            if (!events.isActive) return@readRemainingTime
            onRemainingTime(remaining)
            if (events.isActive) scheduleTick()
        }
    }

    private fun onRemainingTime(remaining: Double?) {
        // A negative reading carries no information and is ignored. A null reading counts as an
        // unchanged read.
        if (remaining != null && remaining < 0.0) return
        if (remaining == null || remaining == lastRemainingSeconds) {
            unchangedReads += 1
            // Uses >=, so every unchanged read after the tenth reports a stall again while the ad
            // stays active.
            if (unchangedReads >= STALL_READS) {
                events.onStall(detail = null)
            }
            return
        }
        // Only a changed reading resets the stall count.
        unchangedReads = 0
        trackProgress(remaining)
        lastRemainingSeconds = remaining
        // A changing reading still stalls once the hard cap is reached.
        if (hardCapReached(playingMillis())) {
            events.onStall(detail = "hard cap")
            return
        }
        durationMillis()?.let { duration ->
            val elapsed = (duration - remaining * 1000).toLong().coerceAtLeast(0L)
            events.onProgress(elapsedMillis = elapsed, durationMillis = duration)
        }
    }

    /**
     * Prefers the creative's duration, the opposite order from hardCapMillis, which prefers VAST.
     */
    private fun durationMillis(): Long? = creativeDurationMillis ?: vastDurationMillis?.takeIf { it > 0L }

    /**
     * Adds the descending (forward) slice of the reading to [progressedMillis]; upward jumps leave
     * it untouched. The first reading is seeded from the playback clock.
     */
    private fun trackProgress(remaining: Double) {
        val previous = lastRemainingSeconds
        val accumulated = progressedMillis
        progressedMillis =
            if (previous == null || accumulated == null) {
                // Progress before the first reading is unknown, so the playback clock stands in
                // for it.
                playingMillis()
            } else {
                if (remaining >= previous) {
                    accumulated
                } else {
                    // Example: 20.0 then 19.0 seconds adds 1000.
                    accumulated + ((previous - remaining) * 1000).toLong()
                }
            }
    }

    /**
     * Once progress is known, it must stay within the hard cap and the playback clock within
     * [SLOW_PLAYBACK_CAP_FACTOR] times it; before that, the playback clock alone is checked.
     */
    private fun hardCapReached(playingMillis: Long): Boolean {
        val hardCap = hardCapMillis()
        val progressed = progressedMillis
        return if (progressed != null) {
            // With a 35000 cap, the playback clock may reach 105000 once the creative reports
            // progress, which allows slow playback.
            progressed > hardCap || playingMillis > hardCap * SLOW_PLAYBACK_CAP_FACTOR
        } else {
            playingMillis > hardCap
        }
    }

    private fun hardCapMillis(): Long {
        // Positive VAST duration, else the creative's duration capped at MAX_DURATION_MS, else MAX_DURATION_MS.
        val length = vastDurationMillis?.takeIf { it > 0L } ?: creativeDurationMillis?.coerceAtMost(MAX_DURATION_MS) ?: MAX_DURATION_MS
        return length + HARD_CAP_MARGIN_MS
    }

    companion object {
        /** How often the tick loop runs. */
        const val PLAYBACK_TICK_MS = 250L

        /** Ticks between two remaining-time reads. */
        const val TICKS_PER_READ = 4

        /** Consecutive unchanged remaining-time reads that call the creative dead. */
        const val STALL_READS = 10

        /** Longest length used for the hard cap when no VAST duration is known. */
        const val MAX_DURATION_MS = 120_000L

        /** Margin added after the expected creative end before the hard cap trips. */
        const val HARD_CAP_MARGIN_MS = 5_000L

        /** Multiple of the hard cap the playback clock may reach once the creative reports progress. */
        const val SLOW_PLAYBACK_CAP_FACTOR = 3
    }
}
