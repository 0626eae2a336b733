/*
 * Shows the page named by the "LoadUrl" intent extra in a WebView with JavaScript and DOM storage
 * enabled. Links open inside the same WebView, and a page whose certificate check fails is not
 * loaded. Leaving by the on-screen back view or the back key sets RESULT_CANCELED with a
 * "phonenum" extra of "0".
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldetix.nechargeassist.R;

/**
 * 名称 InfoDetailActivity								<br/>
 * 描述 详细信息界面									<br/>
 */

public class InfoDetailActivity extends BaseActivity {

    private WebView infoWebView;
    /**
     * Read once from the starting intent and loaded into the WebView.
     */
    private String LoadUrl;

    /**
     * 描述：创建activity界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_info_detail);
        InitTitleBar();
        Intent intent = getIntent();
        // The caller must supply the "LoadUrl" extra; if the intent has no extras at all,
        // getExtras() returns null and this line throws.
        LoadUrl = (String)intent.getExtras().get("LoadUrl");
        infoWebView = (WebView) findViewById(R.id.InfoWebView);
        WebSettings webSettings = infoWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //优先使用缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content control exists only from Lollipop on; with NEVER_ALLOW, an https page
            // does not load http resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        infoWebView.loadUrl(LoadUrl);
        //设置Web视图
        infoWebView.setWebViewClient(new WebViewClient() {
            // 在当前WebView中打开链接，避免打开浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the address here keeps navigation in this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            // 证书校验失败时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    /**
     * 描述：返回事件
     */
    public void ClickInfoDetailPre(View view){
        Intent intent = new Intent();

        // Both exit paths send the same "0" phone number with a cancelled result.
        intent.putExtra("phonenum","0");
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * 描述：退出键按下事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        //如果是返回键,关闭当前界面
        if (keyCode == KeyEvent.KEYCODE_BACK ) {

            Intent intent = new Intent();

            intent.putExtra("phonenum","0");
            setResult(RESULT_CANCELED, intent);
            finish();
        }

        // Keys other than back, and the back key after the result is set, still pass through to
        // the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
