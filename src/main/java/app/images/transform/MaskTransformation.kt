/*
 * Picasso transformation that shapes a bitmap with a drawable mask. The mask is drawn first,
 * stretched to the source's size, then the source is drawn over it with SRC_IN, so source pixels
 * survive only where the mask has alpha. One Paint in the companion object holds this blend mode
 * for all instances.
 */
package app.images.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.squareup.picasso.Transformation

class MaskTransformation(
    private val context: Context,
    @DrawableRes private val maskId: Int
) : Transformation {
    companion object {
        private val maskPaint = Paint()

        init {
            maskPaint.apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            }
        }
    }

    override fun transform(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height

        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // A maskId that resolves to no drawable fails the transformation with
        // IllegalArgumentException before anything is drawn.
        val mask: Drawable = ContextCompat.getDrawable(context, maskId)
            ?: throw IllegalArgumentException("maskId is invalid")

        val canvas = Canvas(output)
        mask.setBounds(0, 0, width, height)
        mask.draw(canvas)

        canvas.drawBitmap(source, 0f, 0f, maskPaint)

        source.recycle()

        return output
    }

    override fun key(): String {
        // The key uses the resource entry name, so instances with the same mask share cache
        // entries; an unknown id makes getResourceEntryName throw.
        val resourceName = context.resources.getResourceEntryName(maskId)

        return "MaskTransformation(maskId=$resourceName)"
    }
}
