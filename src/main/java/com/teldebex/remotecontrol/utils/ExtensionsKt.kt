/*
 * Extension helpers for views, resources, timing and text: resolving colours and drawables through
 * ContextCompat, tinting, debounced clicks with optional vibration, fade transitions, time
 * formatting, bitmap decoding and dp-to-pixel conversion. The safe click helpers wrap
 * SafeClickListener, so each callback runs only after that listener's interval check passes, while
 * singleClick keeps its own timestamp.
 */
package com.teldebex.remotecontrol.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager

fun Context.getDrawableCompat(drawable: Int) =
    ContextCompat.getDrawable(this, drawable)

fun Context.getColorCompat(color: Int) =
    ContextCompat.getColor(this, color)

fun TextView.setTextColorRes(color: Int) =
    setTextColor(context.getColorCompat(color))

fun CardView.setCardBackgroundRes(color: Int) =
    setCardBackgroundColor(context.getColorCompat(color))


fun ImageView.setTint(colorRes: Int) =
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    )

/**
 * Fills a fresh DisplayMetrics from the window's default display, so the sizes it holds are in
 * pixels.
 */
fun Activity.screenSize(): DisplayMetrics {
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    return metrics
}

fun View.safeSetOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener {
            onSafeClick(it)
    })
}

fun View.safeSetOnClickWithVibrateListener( activity: AppCompatActivity, onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener {
       // The vibration happens only for clicks that pass the debounce, and it starts before the
       // callback runs.
       vibrate(activity)
        onSafeClick(it)
    })
}

fun vibrate(activity: AppCompatActivity){
    val v: Vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // Vibrate for 100 milliseconds
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
    } else {
        v.vibrate(100);
    }
}


/**
 * Only this view is targeted, so siblings within the parent's delayed transition change without a
 * fade; the view must have a ViewGroup parent, or the cast throws.
 */
fun View.fadeVisibility(visibility: Int, duration: Long = 800) {
    val transition: Transition = Fade()
    transition.duration = duration
    transition.addTarget(this)
    val parent: ViewGroup = this.parent as ViewGroup
    TransitionManager.beginDelayedTransition(parent, transition)
    this.visibility = visibility
}

/**
 * Treats the receiver as seconds: 3725 gives 62 minutes and 5 seconds, then 1 hour and 2 minutes,
 * so "1:02:05", while 125 gives "2:05" with unpadded minutes.
 */
fun Int.minute() : String{
    val second = this % 60
    var min = this / 60
    if(min >= 60){
        val hour = min / 60
        min %= 60
        return  "$hour:${if(min < 10) "0$min" else "$min"}:${if(second < 10) "0$second" else "$second"}"
    }
    return  "$min:${if(second < 10) "0$second" else "$second"}"
}

/**
 * Both this function and Int.minute() would otherwise compile to a static minute(int) on the same
 * JVM class.
 */
@JvmName("minuteOf")
fun minute(seconds: Int): String = seconds.minute()

fun minute(seconds: Long): String = seconds.toInt().minute()

fun View.singleClick(debounceTime: Long = 420L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // The timestamp is updated only after action returns, so the 420 ms window counts from
            // the end of the action, not from the tap.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun String.toUpperString(): String{
    // Splitting on single spaces keeps repeated spaces as empty pieces, and only the first letter
    // of each piece changes.
    return this.split(' ').joinToString(" ") { it.capitalize() }
}
fun toBitmap(byteArray: ByteArray): Bitmap{
    return BitmapFactory.decodeByteArray(byteArray,0,byteArray.size)
}

fun convertDpToPixel(dp: Float, context: Context?): Float {
    // Scales by densityDpi over the 160 dpi baseline, so 8 dp at 480 dpi is 24 px; a null context
    // falls back to the system resources.
    return dp * ((context?.resources?.displayMetrics?.densityDpi ?: Resources.getSystem().displayMetrics.densityDpi).toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}
