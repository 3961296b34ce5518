/*
 * Moves between the game's screens inside the activity's fl_wrapper container: openScreen pushes a
 * screen onto the back stack, and back pops it.
 */
package com.almedor.businesssimulator

import androidx.fragment.app.Fragment

/** Shows the screen in place of this one, as the game's screens do, with Back returning here. */
fun Fragment.openScreen(screen: Fragment) {
    requireActivity().supportFragmentManager.beginTransaction().apply {
        setCustomAnimations(R.anim.slide_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out)
        replace(R.id.fl_wrapper, screen)
        addToBackStack(null)
        commit()
    }
}

/** Goes back to the screen this one was opened from. */
fun Fragment.back() {
    // The check makes back do nothing on a tab's first screen, whose stack showScreen has emptied.
    if (requireActivity().supportFragmentManager.backStackEntryCount > 0) requireActivity().supportFragmentManager.popBackStack()
}
