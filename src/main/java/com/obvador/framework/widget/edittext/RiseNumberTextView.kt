/*
 * Animates its text from fromNumber to toNumber with a ValueAnimator built by setupAnimator. The
 * animator takes the three settings as they are at build time, so changing them later needs
 * another build before start. The alias properties and methods all read and write the same three
 * fields or call the same two methods. When both ends are whole numbers the text shows rounded
 * integers; if either end has a fraction, it shows two decimals for the whole run.
 */
package com.obvador.framework.widget.edittext

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that counts up (or down) from one number to another, used for the coin balance.
 * Set fromNumber, toNumber and duration, build the animator, then start it; the screens use
 * several names for the same steps.
 */
class RiseNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @JvmField
    var fromNumber: Float = 0f

    @JvmField
    var toNumber: Float = 0f

    /** Milliseconds. */
    @JvmField
    var duration: Long = 1000L

    var number: Float
        get() = toNumber
        set(value) { toNumber = value }

    var mStartNum: Float
        get() = fromNumber
        set(value) { fromNumber = value }

    var mEndNum: Float
        get() = toNumber
        set(value) { toNumber = value }

    var mDuration: Long
        get() = duration
        set(value) { duration = value }

    private var animator: ValueAnimator? = null

    /** Builds the animator from the current fromNumber, toNumber and duration. */
    fun setupAnimator() {
        animator?.cancel()
        // Example: 0 to 100 shows values such as 37, while 0 to 99.5 shows values such as 37.25,
        // formatted in the default locale.
        val whole = fromNumber % 1f == 0f && toNumber % 1f == 0f
        animator = ValueAnimator.ofFloat(fromNumber, toNumber).apply {
            // Inside apply, a bare duration refers to the animator's own property, so the view's
            // value is read through the qualified this.
            duration = this@RiseNumberTextView.duration
            addUpdateListener { text = format(it.animatedValue as Float, whole) }
        }
    }

    fun reset() = setupAnimator()

    fun prepare() = setupAnimator()

    fun initAnimation() = setupAnimator()

    /** Runs the count; without a built animator it shows toNumber at once. */
    fun start() {
        val a = animator
        if (a == null) {
            text = format(toNumber, toNumber % 1f == 0f)
        } else {
            a.start()
        }
    }

    fun startAnimator() = start()

    fun startAnimation() = start()

    override fun onDetachedFromWindow() {
        // Stops the animator so it no longer updates a view that has left the window.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private fun format(value: Float, whole: Boolean): String =
        if (whole) Math.round(value).toString() else String.format("%.2f", value)
}
