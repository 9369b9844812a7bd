// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, not served here): a plain
// View that only keeps the selected page index the code sets.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private int selected;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int position) {
        selected = position;
        invalidate();
    }
}
