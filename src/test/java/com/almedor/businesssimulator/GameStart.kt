/*
 * Draws the launched activity's whole window into a bitmap of the decor view's laid-out size,
 * saves it as a PNG, then prints each visible non-blank text in depth-first order of the view
 * tree.
 */
package com.almedor.businesssimulator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The game's start in its host, not a test: `mvn -q test -Pstart` launches MainActivity under
 * Robolectric, writes a picture of the first screen to target/screen.png and prints its texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class GameStart : GameTest() {
    @Test
    fun showFirstScreen() {
        val root = start().get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        printTexts(root)
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // branch is skipped with all its children.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
