package com.almedor.businesssimulator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

// What the screens of one owned business share: the business's position in the owned list, and Back.

private const val ARG_POSITION = "position"

/** The screen, opened for the owned business at position. */
fun <T : Fragment> T.forPosition(position: Int): T = apply { arguments = Bundle().apply { putInt(ARG_POSITION, position) } }

/** The position in the owned businesses that the screen was opened for. */
val Fragment.businessPosition get() = requireArguments().getInt(ARG_POSITION)

/** The owned business the screen was opened for, if it is of type T. */
inline fun <reified T> Fragment.ownedBusiness(playerModel: PlayerModel): T? =
    playerModel.ownedBusinesses.value!!.getOrNull(businessPosition) as? T

/** The view returns to the screen before. */
fun Fragment.goesBack(view: View) = view.setOnClickListener { back() }
