// Stand-in for the xtooltip library's Tooltip (it.sephiroth.android.library.xtooltip, not served here;
// the app calls it under obfuscated names through app.utils.TooltipHelper). Only the members the
// helper calls: the builder keeps the anchor, text and maximum width, and show() puts the text in a
// PopupWindow below the anchor; the style, arrow, animation, close policy and overlay are accepted and ignored.
package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class Tooltip {

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    public enum Animation { DEFAULT, SLOW, FAST }

    private final PopupWindow popup;
    private final View anchor;

    private Tooltip(Builder builder) {
        TextView text = new TextView(builder.context);
        text.setText(builder.text);
        if (builder.maxWidth > 0) text.setMaxWidth(builder.maxWidth);
        popup = new PopupWindow(text, -2, -2);
        anchor = builder.anchor;
    }

    public void show(View parent, Gravity gravity, boolean fitToScreen) {
        if (anchor != null) popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        popup.dismiss();
    }

    /** The animator of the floating animation; the stand-in runs none, so there is none to stop. */
    public android.animation.ValueAnimator getFloatingAnimator() {
        return null;
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private CharSequence text;
        private int maxWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder maxWidth(int maxWidth) { this.maxWidth = maxWidth; return this; }

        public Builder styleId(int styleId) { return this; }

        public Builder arrow(boolean arrow) { return this; }

        public Builder floatingAnimation(Animation animation) { return this; }

        public Builder closePolicy(ClosePolicy policy) { return this; }

        public Builder overlay(boolean overlay) { return this; }

        public Builder anchor(View view, int xoff, int yoff, boolean follow) { this.anchor = view; return this; }

        public Builder text(CharSequence text) { this.text = text; return this; }

        public Builder text(int resId) { this.text = context.getString(resId); return this; }

        public Tooltip create() { return new Tooltip(this); }
    }
}
