/*
 * Shows the bundled asset page userProtocol.html in a WebView with JavaScript, DOM storage and
 * file access turned on. Link taps stay inside the same WebView, and loads that hit certificate
 * errors are cancelled.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldetix.nechargeassist.R;

public class UserProtolActivity extends BaseActivity {
    private WebView ProtolWebView;

    public static void actionStart(Context context){
        context.startActivity(new Intent(context,UserProtolActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_protol);
        ProtolWebView=(WebView)findViewById(R.id.ProtolWebView);
        WebSettings webSettings = ProtolWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //允许js自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);
        //设置支持DOM storage API
        webSettings.setDomStorageEnabled(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // setMixedContentMode exists only from API 21 (LOLLIPOP), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(webSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        ProtolWebView.loadUrl("file:///android_asset/userProtocol.html");
        ProtolWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this WebView instead
                // of handing the link to another app.
                view.loadUrl(url);
                return true;
            }
            //证书校验失败时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // cancel() stops the load, so a page with a certificate error is not shown.
                handler.cancel();
            }
        });
    }

    public void UserProttiActivity_PreClick(View view) {
        finish();
    }
}
