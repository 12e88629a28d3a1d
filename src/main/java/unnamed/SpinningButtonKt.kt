/*
 * These are helpers that build and animate a ProgressButton's morph into a spinner. initAttributes
 * must run first: it fills the background, corner, bar and padding fields that the other helpers
 * read. createSpinningBar sizes the progress drawable from finalWidth and finalHeight, and
 * drawSpinningBar starts it or draws it. The width, height and corner-radius animators, plus the
 * listener adapter, drive the shape change.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * The bar is a centred square. For example, with finalWidth 300, finalHeight 100, paddingProgress
 * 10 and zero background padding, strokeTopBottomPadding is 100 and the bounds are (110, 10, 190,
 * 90), an 80×80 square.
 */
fun ProgressButton.createSpinningBar() =
	SpinningBarDrawable(this, spinningBarWidth, spinningBarColor).also { smsb ->
		val strokeTopBottomPadding = (finalWidth - finalHeight) / 2
		Rect().also { bgPadding ->
			drawableBackground.getPadding(bgPadding)
			smsb.setBounds(
					strokeTopBottomPadding + paddingProgress.toInt() + bgPadding.bottom,
					paddingProgress.toInt() + bgPadding.top,
					finalWidth - strokeTopBottomPadding - paddingProgress.toInt() - bgPadding.bottom,
					finalHeight - paddingProgress.toInt() - bgPadding.bottom)
		}
		// The button is set as the drawable's callback, so the drawable's invalidations redraw the
		// button.
		smsb.setCallback(this)
	}



fun SpinningBarDrawable.drawSpinningBar(canvas: Canvas) {
	// A stopped bar is only started on this call, not drawn; it is drawn from the next call
	// onward.
	if (this.isRunning)
		this.draw(canvas)
	else
		this.start()
}

fun animateViewHeight(view: View, startHeight: Int, endHeight: Int): ValueAnimator =
		ValueAnimator.ofInt(startHeight, endHeight).apply {
			addUpdateListener { valueAnimator ->
				val value = valueAnimator.animatedValue as Int
				// Assigning layoutParams back to the view makes it lay out again; changing the
				// height field alone would not.
				view.layoutParams = view.layoutParams.also { it.height = value }
			}
		}

fun ProgressButton.initAttributes(attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
	// With null attrs, both arrays are null: the fields keep their current values and the fallback
	// background is used.
	val typedArray = attrs?.let { context.obtainStyledAttributes(it, ProgressButtonStyleable.attributes, defStyleAttr, 0) }
	val backgroundTypedArray = attrs?.let {
		context.obtainStyledAttributes(it, intArrayOf(android.R.attr.background), defStyleAttr, 0)
	}

	var drawable = backgroundTypedArray?.getDrawable(0) ?: run {

		val drawable2 = ContextCompat.getDrawable(context, R.drawable.sendbird_primary_bg)!!
		// A plain colour is turned into a GradientDrawable, so createCornerRadiusAnimator can
		// animate its cornerRadius directly.
		return@run if (drawable2 is ColorDrawable) GradientDrawable()
				.apply { setColor(drawable2.color) } else drawable2
	}

	// background selector could be stateful drawable
	drawable = drawable.constantState?.newDrawable()?.mutate()
			?: drawable
	drawableBackground = drawable
	background = drawableBackground

	typedArray?.let {
		// The indices are positions in ProgressButtonStyleable.attributes. If an attribute is
		// missing, finalCorner defaults to 100, bar width to 10, and the colour keeps its current
		// value.
		initialCorner = it.getDimension(1, 0f)
		finalCorner = it.getDimension(0, 100f)
		spinningBarWidth = it.getDimension(4, 10f)
		spinningBarColor = it.getColor(2, spinningBarColor)
		paddingProgress = it.getDimension(3, 0f)
	}

	// The typed arrays are recycled only after every value has been read.
	typedArray?.recycle()
	backgroundTypedArray?.recycle()
	ButtonUtils.applyFont(context, this)
}

fun animateViewWidth(view: View, startWidth: Int, endWidth: Int): ValueAnimator =
		ValueAnimator.ofInt(startWidth, endWidth).apply {
			addUpdateListener { valueAnimator ->
				val value = valueAnimator.animatedValue as Int
				view.layoutParams = view.layoutParams.also { it.width = value }
			}
		}

fun createAnimatorListener(
	onAnimationStart: () -> Unit,
	onAnimationEnd: () -> Unit
) = object : AnimatorListenerAdapter() {
	override fun onAnimationEnd(animation: Animator?) {
		onAnimationEnd()
	}

	override fun onAnimationStart(animation: Animator?) {
		onAnimationStart()
	}
}



fun createCornerRadiusAnimator(
	drawable: Drawable,
	initialCorner: Float,
	finalCorner: Float
): ObjectAnimator {
	// A GradientDrawable is animated directly. Any other drawable is animated through the object
	// that ButtonUtils.cornerRadiusTarget returns for it.
	return (if (drawable is GradientDrawable) ObjectAnimator.ofFloat(drawable, "cornerRadius", initialCorner, finalCorner)
	else ObjectAnimator.ofFloat(ButtonUtils.cornerRadiusTarget(drawable), "cornerRadius", initialCorner, finalCorner))
}
