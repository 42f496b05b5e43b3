package com.velroren.yipairamote.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroren.yipairamote.R;

/**
 * Shows one news page, the "url" extra, in a WebView. Links open inside the page too.
 */
public class NewsWebActivity extends AppCompatActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_web);
        ImageView toolBarOnBack = findViewById(R.id.toolBar_onBack);
        TextView toolBarTitle = findViewById(R.id.toolBar_title);
        mWebView = findViewById(R.id.webView);
        toolBarTitle.setText("资讯");
        toolBarOnBack.setOnClickListener(v -> finish());

        // Without a client a link would leave the app for the browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // A missing url leaves the page blank.
        String url = getIntent().getStringExtra("url");
        if (url != null)
            mWebView.loadUrl(url);
    }
}
