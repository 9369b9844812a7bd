// Stand-in for ClapFAB (com.wajahatkarim3.clapfab, not served here): a FrameLayout holding a
// FloatingActionButton (its icon, showing the layout's description) and a total-count label. The
// frame is the one tappable control: each tap raises the clap count up to maxCount and reports it to
// the listener. Member names are the ones the code calls (the library as the code
// saw it was obfuscated): a is the listener, d(res) a drawable, x the icon and z the tint colour.
package com.wajahatkarim3.clapfab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ClapFAB extends FrameLayout {

    public interface a {
        void a(ClapFAB clapFab, int count, boolean fromUser);
    }

    public final FloatingActionButton fabDemoClap;
    public final TextView txtTotalCount;
    public int x = android.R.drawable.btn_star;
    public int z = android.R.color.white;
    private int maxCount = 50;
    private int clapCount;
    private int totalCount;
    private a listener;

    public ClapFAB(Context context) {
        this(context, null);
    }

    public ClapFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
        fabDemoClap = new FloatingActionButton(context);
        addView(fabDemoClap, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        txtTotalCount = new TextView(context);
        addView(txtTotalCount, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        fabDemoClap.setClickable(false);
        fabDemoClap.setFocusable(false);
        fabDemoClap.setContentDescription(getContentDescription());
        setOnClickListener(v -> {
            if (clapCount < maxCount) clapCount++;
            if (listener != null) listener.a(this, clapCount, true);
        });
    }

    public Drawable d(int res) {
        return ContextCompat.getDrawable(getContext(), res);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setClapListener(a listener) {
        this.listener = listener;
    }

    public void setClapCount(int count) {
        clapCount = count;
    }

    public void setTotalClapCount(int count) {
        totalCount = count;
        txtTotalCount.setText(String.valueOf(count));
    }
}
