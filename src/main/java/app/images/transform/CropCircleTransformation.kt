/*
 * Picasso transformation that crops a bitmap to its largest centered square and paints it as an
 * anti-aliased circle, leaving the corners transparent. The source bitmap is recycled after
 * drawing, so only the returned bitmap stays usable.
 */
package app.images.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation
import kotlin.math.min

class CropCircleTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = min(source.width, source.height)

        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)

        val paint = Paint()

        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        // For a 300x200 source, size is 200, x is 50 and y is 0, so the shader shifts 50 pixels
        // left to center the crop. For a square source, no shift is applied.
        if (x != 0 || y != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-x).toFloat(), (-y).toFloat())

            shader.setLocalMatrix(matrix)
        }

        paint.shader = shader
        paint.isAntiAlias = true

        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)

        source.recycle()

        return output
    }

    override fun key(): String = "CropCircleTransformation()"
}
