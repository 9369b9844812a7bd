/*
 * Picasso transformation that redraws a bitmap at the same size through a color matrix with
 * saturation zero, giving a grayscale copy, then recycles the source.
 */
package app.images.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.squareup.picasso.Transformation

class GrayscaleTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)

        val saturation = ColorMatrix()
        saturation.setSaturation(0f)

        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(saturation)

        canvas.drawBitmap(source, 0f, 0f, paint)

        source.recycle()

        return output
    }

    /**
     * The key is constant, so Picasso treats every instance as the same transformation when
     * caching.
     */
    override fun key() = "GrayscaleTransformation()"
}
