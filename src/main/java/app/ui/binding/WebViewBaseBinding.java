/*
 * Holds the toolbar, app bar and web view of a web view layout, which a concrete binding supplies
 * in its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebViewBaseBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final AppBarLayout appBar;

    public final WebView webView;

    public WebViewBaseBinding(Object bootstrapComponent, View nativeView, int viewId, Toolbar toolbar, AppBarLayout appBarLayout,
                              ImageView toolbarLogo,  WebView webView) {

        super(bootstrapComponent, nativeView, viewId);
        this.toolbar = toolbar;
        this.appBar = appBarLayout;
        this.webView = webView;
    }
}
