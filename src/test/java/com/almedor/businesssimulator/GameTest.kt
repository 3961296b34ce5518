/*
 * Gives every game test the same life cycle. start builds and shows MainActivity and runs its
 * pending main-looper work, the test then drives views and reads the PlayerModel, and close or the
 * @After hook ends the activity. running holds the one controller still open, so it is closed even
 * when a test fails before closing it. Helpers find the screen in fl_wrapper and tap views or list
 * rows.
 */
package com.almedor.businesssimulator

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts and closes the game as a player would, each test on a fresh saved game. */
@RunWith(RobolectricTestRunner::class)
abstract class GameTest {
    private var running: ActivityController<MainActivity>? = null

    @Before
    fun forgetEarlierApplication() {
        // The factory of AndroidViewModels keeps the first Application it saw in a static field;
        // each test has an Application (and a saved game) of its own.
        val field = ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        field.isAccessible = true
        // The field is static, so the receiver is null; clearing it makes the factory take the new
        // test's Application.
        field.set(null, null)
    }

    fun start(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        running = controller
        return controller
    }

    fun close(controller: ActivityController<MainActivity>) {
        controller.pause().stop().destroy()
        running = null
    }

    @After
    fun closeRunning() {
        running?.let { close(it) }
    }

    /**
     * idleFor moves the main looper's clock forward by the duration and runs every task due by
     * then; with zero it runs only the tasks already due.
     */
    fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    fun model(controller: ActivityController<MainActivity>) =
        ViewModelProvider(controller.get())[PlayerModel::class.java]

    /** Taps the view and lets what it started run. */
    open fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Runs the main looper until what a screen loads in the background has arrived. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The 10-second limit is real time; on timeout the loop just ends and the caller's next
        // assertion fails.
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            idle()
        }
    }

    /** Lays the list out as the screen would and taps the row at position (or its part that takes taps). */
    fun clickRow(list: RecyclerView, position: Int) {
        // A row has a view holder only once it is laid out, so the list is first given a fixed
        // large size; the !! throws if the row still has no holder.
        val exactly = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)
        list.measure(exactly, exactly)
        list.layout(0, 0, 3000, 3000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (tappable(row) ?: row).performClick()
        idle()
    }

    private fun tappable(view: View): View? {
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) tappable(view.getChildAt(i))?.let { return it }
        return null
    }

    inline fun <reified T> screen(controller: ActivityController<MainActivity>): T =
        controller.get().supportFragmentManager.findFragmentById(R.id.fl_wrapper) as T
}
