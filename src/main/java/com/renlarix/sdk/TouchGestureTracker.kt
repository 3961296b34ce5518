/*
 * Sorts each touch sequence into a tap or a drag, remembers the last finished gesture with its
 * event time, and answers whether a gesture happened recently. It also limits clickthroughs to one
 * per time window. The view must pass its events to onTouchEvent; recentGesture and
 * consumeClickthrough compare the stored times with SystemClock.uptimeMillis, which is the same
 * time base as MotionEvent event times.
 */
package com.renlarix.sdk

import android.os.SystemClock
import android.view.MotionEvent
import kotlin.math.hypot

class TouchGestureTracker(private val touchSlop: Int) {
    private var downTimestamp = 0L
    private var downX = 0f
    private var downY = 0f
    private var dragged = false
    private var lastGesture = TouchGesture.NONE
    private var lastGestureTimestamp = 0L
    private var lastClickthroughTimestamp = 0L
    private var touchInProgress = false

    fun onTouchEvent(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragged = false
                touchInProgress = true
                downTimestamp = ev.eventTime
                // Each new touch clears the clickthrough guard, so the next consumeClickthrough
                // call returns true.
                lastClickthroughTimestamp = 0L
            }
            MotionEvent.ACTION_POINTER_DOWN,
            MotionEvent.ACTION_POINTER_UP -> {
                // Multi-touch interactions should never be treated as a click.
                dragged = true
            }
            MotionEvent.ACTION_MOVE -> trackMovement(ev)
            MotionEvent.ACTION_UP -> {
                // A final distance check on lift means a finger that ends beyond the slop counts
                // as a drag, even when no MOVE event came first.
                trackMovement(ev)
                touchInProgress = false
                finishGesture(if (dragged) TouchGesture.DRAG else TouchGesture.TAP, ev.eventTime)
            }
            MotionEvent.ACTION_CANCEL -> {
                touchInProgress = false
                // A cancelled touch is stored as DRAG, so it is never reported as a tap.
                finishGesture(TouchGesture.DRAG, ev.eventTime)
            }
        }
    }

    fun recentGesture(completedWindowMs: Long): TouchGesture {
        // A touch still held counts for 3 s after down. For example, with down at 1000 and a query
        // at 3500, this returns TAP or DRAG; a query at 4500 falls through to the
        // completed-gesture check.
        if (touchInProgress && isWithinWindow(downTimestamp, HELD_GESTURE_WINDOW_MS)) {
            return if (dragged) TouchGesture.DRAG else TouchGesture.TAP
        }
        return if (isWithinWindow(lastGestureTimestamp, completedWindowMs)) {
            lastGesture
        } else {
            TouchGesture.NONE
        }
    }

    fun consumeClickthrough(windowMs: Long): Boolean {
        // This returns true at most once per window. With a 500 ms window, a call at 10000 returns
        // true, one at 10300 returns false, and one at 10600 returns true again.
        return if (isWithinWindow(lastClickthroughTimestamp, windowMs)) {
            false
        } else {
            lastClickthroughTimestamp = SystemClock.uptimeMillis()
            true
        }
    }

    private fun isWithinWindow(timestamp: Long, windowMs: Long): Boolean {
        return SystemClock.uptimeMillis() - timestamp <= windowMs
    }

    private fun trackMovement(ev: MotionEvent) {
        val distance = hypot(ev.x - downX, ev.y - downY)
        // The comparison is strict, so a distance equal to the slop still counts as a tap. With a
        // slop of 8, a move of (6,6) gives about 8.49, which is a drag.
        if (distance > touchSlop) {
            dragged = true
        }
    }

    private fun finishGesture(gesture: TouchGesture, eventTime: Long) {
        lastGesture = gesture
        lastGestureTimestamp = eventTime
    }

    companion object {
        const val HELD_GESTURE_WINDOW_MS = 3_000L
    }
}
