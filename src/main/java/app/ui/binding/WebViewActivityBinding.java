/*
 * Binds a web view screen whose only binding work is applying window insets as padding to the app
 * bar, done once per full invalidation. It has no variables or observed fields, so after the first
 * pass nothing schedules another pass unless invalidateAll is called.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.google.android.material.appbar.AppBarLayout;

import app.task.ViewUtils;

public class WebViewActivityBinding extends WebViewBaseBinding {

    public static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        // The toolbar, logo and web view are found by id at slots 2 to 4 of the 5-slot array. The
        // root layout at slot 0 and the app bar at slot 1 are located through their tags.
        viewIdIndexMap.put(R.id.toolbar, 2);
        viewIdIndexMap.put(R.id.toolbarLogo, 3);
        viewIdIndexMap.put(R.id.webView, 4);
    }

    /**
     * Overwritten to 0x1 by invalidateAll in the constructor. 0x1 is the only bit used.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public WebViewActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexMap));
    }
    private WebViewActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[2], (AppBarLayout) bindings[1], (ImageView) bindings[3], (WebView) bindings[4]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);


        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        // Set only by invalidateAll, so the padding is applied once per full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils.applyInsetsAsPadding(this.appBar, true, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyFlagsLocal) {
        // The count passed to super is 0, so no observed change can request a rebind.
        return false;
    }

}
