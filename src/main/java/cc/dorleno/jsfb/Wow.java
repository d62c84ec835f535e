/*
 * The game activity. It shows the game page from assets in a WebView whose JavaScript reaches
 * QJavascriptInterface, and hands each lifecycle call on to the channel SDK.
 */
package cc.dorleno.jsfb;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ixlefen.commonsdk.YWCommonSDK;
import com.yw.game.sdk.IYWSDKFullLifecycle;

/**
 * Each lifecycle override below calls the superclass first and then passes this activity and the
 * same arguments to the channel SDK.
 */
public class Wow extends Activity {

    /**
     * The most recently created game activity, read through instance(); null until the first
     * onCreate.
     */
    private static Wow instance;
    private FrameLayout root;
    /**
     * Null once closeIngameURL has removed and destroyed the page.
     */
    private WebView webView;

    public static Wow instance() {
        return instance;
    }

    /**
     * Looked up on every call from the common SDK singleton, which holds one channel SDK for the
     * process, so all calls reach the same object.
     */
    private IYWSDKFullLifecycle channelSDK() {
        return YWCommonSDK.getInstance().getChannelSDK();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        root = new FrameLayout(this);
        webView = new WebView(this);
        // JavaScript must be on before the page loads, or the page could not call the object
        // registered next under the name QJavascriptInterface.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new QJavascriptInterface(this), "QJavascriptInterface");
        webView.loadUrl("file:///android_asset/index.html");
        // The page sits inside its own frame, so closing it removes only the WebView and leaves
        // the activity's content view in place.
        root.addView(webView);
        setContentView(root);
        channelSDK().onCreate(this);
    }

    /**
     * Called from JavaScript off the main thread, so the page is removed on the UI thread.
     */
    public void closeIngameURL() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check makes a repeated close do nothing; the view leaves the layout
                // before it is destroyed, and only then is the field cleared.
                if (webView != null) {
                    root.removeView(webView);
                    webView.destroy();
                    webView = null;
                }
            }
        });
    }

    public void copyIngameURL(String url) {
        // Replaces the system clipboard's primary clip with the URL as plain text labelled url.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
    }

    @Override
    protected void onStart() {
        super.onStart();
        channelSDK().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        channelSDK().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        channelSDK().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        channelSDK().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        channelSDK().onRestart(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        channelSDK().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        channelSDK().onNewIntent(this, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        channelSDK().onDestroy(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        channelSDK().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
