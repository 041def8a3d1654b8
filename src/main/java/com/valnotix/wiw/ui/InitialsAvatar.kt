/*
 * Drawable that paints a filled circle in a randomly chosen color, with one or two centered
 * initials taken from a User's fullName or a plain name. Paints are set up once in init, so the
 * color stays fixed for the lifetime of an instance. draw sizes the circle from the current
 * bounds, while the text size stays at 100. toBitmap renders the avatar at a fixed 250 by 250
 * size.
 */
package com.valnotix.wiw.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.valnotix.wiw.R
import com.valnotix.wiw.util.shiftColors
import com.valnotix.wiw.util.ui.getTextColorForBackground
import com.cynovio.core.model.User

import java.util.Locale

class InitialsAvatar(private val context: Context) : Drawable() {

    private val sourceSansPro = ResourcesCompat.getFont(context, R.font.source_sans_pro_semibold)
    private val paint = Paint()
    private val textPaint = Paint()
    private var user: User? = null
    private var name: String? = null

    init {
        paint.isAntiAlias = true
        // The random entry's first value is used as a color resource, so two avatars for the same
        // name can get different colors.
        paint.color = ContextCompat.getColor(context, shiftColors.random().first)
        paint.style = Paint.Style.FILL
        textPaint.typeface = sourceSansPro

        // Text color is derived from the background color, so this must run after paint.color is
        // set.
        textPaint.color = getTextColorForBackground(context, paint.color)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isAntiAlias = true
        textPaint.textSize = 100F
    }

    constructor(user: User, context: Context) : this(context) {
        this.user = user
    }

    constructor(name: String, context: Context) : this(context) {
        this.name = name
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds

        val centerX = bounds.centerX().toFloat()
        val centerY = bounds.centerY().toFloat()

        // The shorter side sets the diameter; for example, 250 by 180 bounds give a radius of 90.
        val radius = bounds.width().coerceAtMost(bounds.height()) / 2f
        canvas.drawCircle(centerX, centerY, radius, paint)

        // ascent is negative, so this moves the baseline down to center the glyphs; for example,
        // ascent -90 and descent 20 give y = centerY + 35.
        val y = centerY - (textPaint.descent() + textPaint.ascent()) / 2
        // user takes precedence over name; with neither set, an empty string is drawn.
        val fullName = user?.fullName ?: name ?: ""
        canvas.drawText(getInitials(fullName), centerX, y, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private fun getInitials(name: String): String {
        // Splitting on runs of whitespace makes "Jane Q Doe" give JD from the first and last
        // words, while a single word gives one letter.
        val names = name.trim().split("\\s+".toRegex())
        return when (names.size) {
            0 -> ""
            1 -> names[0].take(1).uppercase(Locale.ROOT)
            else -> names.first().take(1).uppercase(Locale.ROOT) +
                    names.last().take(1).uppercase(Locale.ROOT)
        }
    }

    fun toBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
        return bitmap
    }

}
