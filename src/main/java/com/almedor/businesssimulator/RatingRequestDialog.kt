/*
 * Decides whether to show a rating prompt and, if so, builds and shows it as a Dialog.
 * showRatingRequestDialog runs a chain of early-return checks before building anything: the mode,
 * time since session start, the session number in the RATINGS preferences, whether a rating was
 * already given, and how many prompts were shown and how long ago. It then builds either a plain
 * confirm layout (mode 0) or a five-star layout (mode 1). The star buttons and the confirm button
 * share selectedRating on the instance, and setImageTint animates each star between grey and blue.
 * Each shown prompt stores a higher request count and a timestamp, and confirming stores hasRating
 * so later calls stop early.
 */
package com.almedor.businesssimulator

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import com.appodeal.ads.Appodeal

class RatingRequestDialog {
    /**
     * Minimum gap between prompts in milliseconds: 72,000,000 / 4 = 18,000,000 ms, which is five
     * hours. showRatingRequestDialog overwrites it for later request counts, and the new value
     * stays on the instance.
     */
    var ratingPromptDelay = 72000000L / 4

    /**
     * Rating picked in the star dialog, 1 to 5, or 0 before any star is tapped. The star listeners
     * write it and the confirm button reads it.
     */
    var selectedRating = 0
    val grey = Color.parseColor("#DDDDDD")
    val blue = Color.parseColor("#2C7DFE")
    /**
     * Milliseconds since session start before a prompt may appear, here 40 seconds.
     */
    var startDelay = 40_000

    /**
     * Opens the app's store page through an ACTION_VIEW intent on its web URL, so the system picks
     * the handler.
     */
    fun openPlayStore(context: Context) {
        val webPath = "https://play.google.com/store/apps/details?id=com.almedor.businesssimulator"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webPath)))
    }

    fun setImageTint(
        imageView: ImageView,
        startColor: Int,
        endColor: Int,
        animDuration: Long = 150,
        reverse: Boolean = false
    ) {
        // Animates a tint on the image's drawable from startColor to endColor over animDuration
        // ms. With reverse set, the two colors swap and the animation runs from end to start.
        val colors =
            if (reverse) intArrayOf(endColor, startColor) else intArrayOf(startColor, endColor)
        val anim = ValueAnimator.ofArgb(*colors)
        anim.duration = animDuration
        // Each frame re-tints the drawable with the current interpolated ARGB value.
        anim.addUpdateListener { animator ->
            val wrapped = DrawableCompat.wrap(imageView.drawable)
            DrawableCompat.setTint(wrapped, animator.animatedValue as Int)
        }
        anim.start()
    }

    fun showRatingRequestDialog(context: Context, mode: Int, sessionStartTimeStamp: Long) {
        // Mode 2 turns prompts off. Any mode other than 0 or 1 passes these checks but ends in the
        // else branch of the when below without showing anything.
        if (mode == 2) {
            Log.d("rating", "режим запроса рейтинга отключен")
            return
        }

        val sharedPrefs = context.getSharedPreferences("RATINGS", Context.MODE_PRIVATE)

        // если с момента запуска, прошло меньше время, то не показываем окно
        if ((System.currentTimeMillis() - sessionStartTimeStamp) < startDelay) {
            Log.d("rating", "С момента запуска прошло ${(System.currentTimeMillis() - sessionStartTimeStamp)/1000.0}. Окно не показывается.")
            return
        }

        val sessionNumber = sharedPrefs.getInt("SESSION_NUMBER", 0)

        // не запрашивать рейтинг до сессии №3, чтобы пользователь начал играть
        if (sessionNumber < 3) {
            Log.d("rating", "Сессия №$sessionNumber. Окно не показывается.")
            return
        }

        // если пользователь уже поставил рейтинг, то ему не надо показывать окно
        val hasRating = sharedPrefs.getBoolean("hasRating", false)
        if (hasRating) {
            Log.d("rating", "Оценка уже поставлена. Окно не показывается.")
            return
        }

        // calculate delay
        val numberOfRequests = sharedPrefs.getInt("numberOfRequests", 0)
        // After 4 or 5 prompts the gap becomes 64,800,000 ms (18 hours), and after 6 to 8 prompts
        // it is 172,800,000 ms (48 hours). From 9 on nothing is shown, so at most nine prompts
        // appear. For counts 0 to 3 the field keeps its current value, five hours on a fresh
        // instance.
        if (numberOfRequests in 4..5) ratingPromptDelay = 64800000L
        else if (numberOfRequests in 6..8) ratingPromptDelay = 172800000L
        else if (numberOfRequests > 8) {
            Log.d("rating", "Запрос был показан уже 9 раз. Показ окна прекращен.")
            return
        }

        val lastRequestMillis = sharedPrefs.getLong("lastRequestMillis", -1)

        // если с момента последнего показа окна прошло меньше ratingPromptDelay, то не показываем окно
        if (System.currentTimeMillis() - lastRequestMillis < ratingPromptDelay) {
            Log.d("rating", "С момента последнего показа окна прошло ${((System.currentTimeMillis() - lastRequestMillis)/1000.0)/60.0/60.0} часов. Окно не показывается.")
            return
        }

        // One editor serves both the bookkeeping below and the hasRating write in the confirm
        // listeners, and each apply() commits what has been put so far.
        val editor = sharedPrefs.edit()
        val dialog = Dialog(context)

        when (mode) {
            0 -> {
                Appodeal.logEvent("rating_request_shown", null)
                dialog.setContentView(R.layout.rating_cofirm_dialog_layout)
                val dialogWindow = dialog.window
                dialogWindow?.setBackgroundDrawableResource(R.drawable.link_confirm_bg)

                val confirmBtn: Button = dialog.findViewById(R.id.btn_confirm)
                val cancelBtn: Button = dialog.findViewById(R.id.btn_cancel)

                // Cancel only closes the dialog and leaves hasRating false, so the prompt can
                // return once the delay passes.
                cancelBtn.setOnClickListener {
                    dialog.dismiss()
                }

                confirmBtn.setOnClickListener {
                    Appodeal.logEvent("rating_submitted_any_stars", null)

                    openPlayStore(context)
                    dialog.dismiss()

                    editor.putBoolean("hasRating", true)
                    editor.apply()
                }
            }

            1 -> {
                Appodeal.logEvent("rating_request_shown", null)
                dialog.setContentView(R.layout.rating_cofirm_dialog_layout_with_stars)
                val dialogWindow = dialog.window
                dialogWindow?.setBackgroundDrawableResource(R.drawable.link_confirm_bg)

                val confirmBtn: Button = dialog.findViewById(R.id.btn_confirm)
                val cancelBtn: Button = dialog.findViewById(R.id.btn_cancel)

                val oneStarBtn: ImageView = dialog.findViewById(R.id.btn_one_star)
                val twoStarBtn: ImageView = dialog.findViewById(R.id.btn_two_star)
                val threeStarBtn: ImageView = dialog.findViewById(R.id.btn_three_star)
                val fourStarBtn: ImageView = dialog.findViewById(R.id.btn_four_star)
                val fiveStarBtn: ImageView = dialog.findViewById(R.id.btn_five_star)

                val starsArray = arrayListOf(oneStarBtn, twoStarBtn, threeStarBtn, fourStarBtn, fiveStarBtn)

                cancelBtn.setOnClickListener {
                    dialog.dismiss()
                }

                confirmBtn.setOnClickListener {
                    // Only a five-star choice opens the store. Lower ratings are logged and still
                    // marked as given, so the early return on hasRating stops further prompts.
                    if (selectedRating == 5) openPlayStore(context)

                    val props = HashMap<String, Any>()
                    // If confirm is pressed before any star, the logged value is whatever
                    // selectedRating holds, 0 on a fresh instance.
                    props.put("stars", selectedRating)
                    Appodeal.logEvent("rating_submitted", props)
                    Appodeal.logEvent("rating_submitted_${selectedRating}_stars", null)
                    Log.d("rating", "rating_submitted_${selectedRating}_stars")

                    dialog.dismiss()

                    editor.putBoolean("hasRating", true)
                    editor.apply()
                }

                for (i in starsArray.indices) {
                    starsArray[i].setOnClickListener {
                        // Example: with nothing selected, selectedPosition is -1. Tapping the
                        // third star (i = 2) tints indices 0..2 blue and sets the rating to 3.
                        // Tapping the first star next (i = 0) tints indices 2 and 1 grey again,
                        // leaving index 0 blue. Tapping the star already selected changes no
                        // tints.
                        var selectedPosition = selectedRating - 1
                        Log.d("rating", "selectedPosition = ${selectedPosition}, i = ${i}")

                        // закрашиваем в серый выбранные ранее, кликаем на меньшую
                        if (selectedPosition > i) {
                            for (j in selectedPosition downTo i+1) {
                                setImageTint(starsArray[j], blue, grey)
                            }
                        }

                        // закрашиваем в синий выбранной, кликаем на большую
                        if (selectedPosition < i) {
                            // The prefix increment starts after the star at selectedPosition,
                            // which is already blue.
                            for (j in ++selectedPosition..i) {
                                setImageTint(starsArray[j], grey, blue)
                            }
                        }

                        selectedRating = i + 1
                    }
                }
            }
            else -> {
                Log.d("rating", "режим запроса рейтинга отключен")
                return
            }
        }

        dialog.show()

        val dialogWindow = dialog.window
        // The width fills the screen and the height follows the content.
        dialogWindow?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // The count and timestamp are saved whenever the dialog is shown, whichever button is
        // pressed later.
        editor.putInt("numberOfRequests", numberOfRequests + 1)
        Log.d("rating", "Запрос рейтинга №${numberOfRequests + 1}")

        editor.putLong("lastRequestMillis", System.currentTimeMillis())
        editor.apply()
    }
}
