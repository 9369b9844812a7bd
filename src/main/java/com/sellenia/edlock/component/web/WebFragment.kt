/*
 * Shows a web page whose navigation arguments choose what to load. While attached, the host is
 * held as a toolbar configurator if it implements that interface. Once the view exists, the
 * layout's toolbar goes to that host, and the web view loads a fixed page for privacy, terms and
 * credits, or the caller's address for URL.
 */
package com.sellenia.edlock.component.web

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.ui.binding.WebViewBaseBinding
import app.main.ToolbarConfigurator
import i.a.a.b.web.WebFragmentArgs
import app.base.fragment.BaseFragment
import com.edplus.times.tables.R

class WebFragment : BaseFragment<WebViewBaseBinding>(R.layout.fragment_webview) {
    private val navArgs by navArgs<WebFragmentArgs>()

    /**
     * Null when the host is not a ToolbarConfigurator or after detach, so toolbar setup is
     * skipped.
     */
    private var listener: ToolbarConfigurator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarConfigurator) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listener?.configureToolbar(binding.toolbar)

        val webView = binding.webView
        when(navArgs.type) {
            Type.PRIVACY -> webView.loadUrl("https://portal.example/privacy")
            Type.TERMS -> webView.loadUrl("https://portal.example/terms")
            // The URL kind requires a non-null url argument; a null one throws here.
            Type.URL -> webView.loadUrl(navArgs.url!!)
            Type.CREDITS -> webView.loadUrl("https://portal.example/credits")
        }
    }

    override fun releaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
