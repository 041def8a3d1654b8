package com.valnotix.wiw.ui.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.valnotix.wiw.R
import com.cynovio.core.app.CynoVioBaseApplication

/**
 * Shows one web page under a toolbar with the given title; needs no signed-in user.
 */
class WebViewActivity : AppCompatActivity() {

    @JvmField
    var baseApp: CynoVioBaseApplication? = null

    lateinit var toolbar: Toolbar

    companion object {
        private const val EXTRA_TITLE = "web_view_title"
        private const val EXTRA_URI = "web_view_uri"

        @JvmStatic
        fun newIntent(context: Context, title: String, uri: Uri): Intent =
            Intent(context, WebViewActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URI, uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        toolbar = ActivityCompat.requireViewById(this, R.id.toolbar_web_view)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra(EXTRA_TITLE)
        val webView = WebView(this)
        ActivityCompat.requireViewById<ViewGroup>(this, R.id.web_view_container)
            .addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView.webViewClient = WebViewClient()
        intent.getParcelableExtra<Uri>(EXTRA_URI)?.let { webView.loadUrl(it.toString()) }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
