package w.a.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the badge-drawable library the app ships under the obfuscated name w.a.a.a (it is
 * not served by a registry we reach). Only what app.course.BadgeUpdateTask calls: a builder with a
 * badge type (a_4) and a number (b), and the drawable built from it, a red circle with the number.
 */
public class a extends Drawable {
    public static class Builder {
        public int a_4;
        public int b;
    }

    public static Builder b(Object unused) {
        return new Builder();
    }

    private final Builder builder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a(Builder builder, Object unused) {
        this.builder = builder;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        paint.setColor(Color.RED);
        canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), Math.min(r.width(), r.height()) / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r.height() / 2f);
        canvas.drawText(String.valueOf(builder.b), r.exactCenterX(), r.exactCenterY() + paint.getTextSize() / 3f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
