/*
 * The game's application: it keeps the one instance, the delivery object that carries the start
 * state between the splash and the game, and shows the privacy dialog.
 */
package cc.dorleno.jsfb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.yw.game.union.ChannelApplication;

public class WowApplication extends ChannelApplication {

    private static WowApplication instance;
    private final Delivery delivery = new Delivery();

    public static WowApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public Delivery delivery() {
        return delivery;
    }

    /**
     * Agreeing posts the activity, a Runnable, on the handler; refusing finishes the activity when
     * finishOnRefuse is set. The dialog cannot be cancelled otherwise.
     */
    public void showPrivacyDialog(final Activity activity, String channelName, final Handler handler, final boolean finishOnRefuse) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("用户协议与隐私政策")
                .setMessage("欢迎来到游戏（" + channelName + "）。请阅读并同意用户协议与隐私政策后进入游戏。")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.post((Runnable) activity);
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finishOnRefuse) {
                            activity.finish();
                        }
                    }
                }).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
