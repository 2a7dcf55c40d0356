/*
 * Shows a web page inside the app. start puts the url and title into the intent and initData reads
 * them back, sets the title and loads the url in a WebView with JavaScript and DOM storage on. A
 * WebChromeClient moves a progress bar while a page loads. The WebView is destroyed with the
 * activity.
 */
package com.talrefen.train.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.talrefen.train.R;
import com.talrefen.train.mvp.base.BaseTrainActivity;

/**
 * Shows a web page in the app (agreements, common questions, banner links) under the given title.
 * Links open in the same view; Back goes back through the page history before closing.
 */
public class WebViewActivity extends BaseTrainActivity<IPresenter> {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private WebView mWebView;
    private ProgressBar mProgressBar;

    public static void start(Context context, String url, String title) {
        // The two extras set here are the only input initData reads.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // No presenter: the page needs nothing from the app's graph.
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing title extra gives a null title.
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        mWebView = findViewById(R.id.web_view);
        mProgressBar = findViewById(R.id.pb_web_progress);
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are turned on for pages that need scripts and local storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and is put straight into the bar.
                mProgressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again as soon as a new page
                // reports less.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a url extra nothing is loaded and the page stays blank under the title.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // mWebView is null before initData and after onDestroy; then Back simply closes the
        // screen.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is destroyed before the base teardown and the field is cleared, so
            // onBackPressed cannot reach a destroyed view.
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
