/*
 * Bridge object whose two annotated methods can be called from a WebView's JavaScript; close and
 * copy requests are forwarded to the Wow singleton.
 */
package cc.dorleno.jsfb;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class QJavascriptInterface {
    private Context context;

    // 首先在构造函数中传入context引用
    public QJavascriptInterface(Context context) {
        this.context = context;
    }

    // 注册可被js api访问的方法时，必须使用@JavascriptInterface注解
    @JavascriptInterface
    public void nativeClose(){
        Log.e("cocos", "点击关闭");
        Wow.instance().closeIngameURL();
    }
    // 注册可被js api访问的方法时，必须使用@JavascriptInterface注解
    @JavascriptInterface
    public void nativeCopy(String url){
        // An empty string is only logged; null does not equal "" and is forwarded.
        if("".equals(url)){
            Log.e("cocos", "复制字符为空");
        }else{
            Log.e("cocos", "点击复制");
            Wow.instance().copyIngameURL(url);
        }
    }
}
