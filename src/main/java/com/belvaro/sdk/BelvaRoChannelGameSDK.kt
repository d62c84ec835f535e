/*
 * Connects a host game framework's channel interfaces to the OUniApi SDK, turning each framework
 * request into an OUniApi call and each OUniApi result back into a framework callback. Every
 * request method stores the caller's callback in a field, then posts its OUniApi call to the
 * activity's UI thread; if the activity is null, nothing runs and the callback is never invoked.
 * The logout listener registered after a successful init reads the shared logout and exit callback
 * fields. It therefore notifies whatever logout, setLogout or exit stored most recently. Lifecycle
 * methods forward to OUniApi's hook of the same name.
 */
package com.belvaro.sdk

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.oding.gamesdk.api.OUniApi
import com.oding.gamesdk.callback.OUniAuthCallBack
import com.oding.gamesdk.callback.OUniExitCallBack
import com.oding.gamesdk.callback.OUniLoginCallBack
import com.oding.gamesdk.callback.OUniLogoutCallBack
import com.oding.gamesdk.callback.OUniPayCallBack
import com.oding.gamesdk.model.params.OUniPayParams
import com.oding.gamesdk.model.params.OUniRoleInfo
import com.oding.gamesdk.model.params.OUniUserInfo
import com.yw.game.sdk.IYWChannelLogout
import com.yw.game.sdk.IYWSDKFullLifecycle
import com.yw.game.sdk.callback.OnChannelExitCallback
import com.yw.game.sdk.callback.OnChannelInitedCallback
import com.yw.game.sdk.callback.OnChannelLoginCallback
import com.yw.game.sdk.callback.OnChannelLogoutCallback
import com.yw.game.sdk.callback.OnChannelPayCallback
import com.yw.game.sdk.utils.ChannelSDKUtils
import org.json.JSONObject
import java.util.HashMap

class BelvaRoChannelGameSDK : IYWChannelLogout, IYWSDKFullLifecycle {

    /**
     * Each callback field is null until its method is first called and is overwritten by every
     * later call; the ?. calls make a notification to a null field a no-op.
     */
    private var onChannelInitedCallback: OnChannelInitedCallback? = null
    private var onChannelLoginCallback: OnChannelLoginCallback? = null
    private var onChannelLogoutCallback: OnChannelLogoutCallback? = null
    private var onChannelPayCallback: OnChannelPayCallback? = null
    private var onChannelExitCallback: OnChannelExitCallback? = null
    private var mActivity: Activity? = null

    /**
     * Set to true only by the account-switch notification; the next login then skips
     * OUniApi.login once, storing its callback for the SDK's own login after the switch, and
     * clears it.
     */
    var logoutBySwitch = false


    /**
     * The callback is stored before posting, so the asynchronous auth result reaches it; success
     * reports "success" and failure reports "init error ".
     */
    override fun init(activity: Activity?, callback: OnChannelInitedCallback?) {
        this.onChannelInitedCallback = callback

        activity?.runOnUiThread {

            OUniApi.auth(activity, null, object : OUniAuthCallBack {
                override fun onAuthSuccess() {
                    this@BelvaRoChannelGameSDK.onChannelInitedCallback?.onSuccess("success")

                    // The logout listener exists only after auth succeeds, so logout results
                    // before a successful init reach no callback here. A switch and a normal
                    // logout both report "success" to the logout callback, while a failed logout
                    // is routed to the exit callback with "exit".
                    OUniApi.registerLogoutCallBack(object : OUniLogoutCallBack {
                        //logout 时的回调
                        override fun onSwitch() {
                            logoutBySwitch = true
                            onChannelLogoutCallback?.onComplete("success")
                        }

                        //logout 时的回调
                        override fun onLogoutSuccess() {
                            onChannelLogoutCallback?.onComplete("success")
                        }

                        //logout 时的回调
                        override fun onLogoutFail() {
                            onChannelExitCallback?.onComplete("exit")
                        }


                    })
                }

                override fun onAuthFailed() {
                    this@BelvaRoChannelGameSDK.onChannelInitedCallback?.onError("init error ")
                }

            })
        }
    }

    /**
     * The activity is kept in mActivity as well as being used for the UI-thread post.
     */
    override fun login(activity: Activity?, jsonObject: JSONObject?, callback: OnChannelLoginCallback?) {
        this.onChannelLoginCallback = callback
        this.mActivity = activity

        activity?.runOnUiThread {
            // The first login after a switch is skipped and clears the flag, so later logins
            // reach OUniApi.login again.
            if (!logoutBySwitch) {
                logoutBySwitch = false
                OUniApi.login(activity, object : OUniLoginCallBack {

                    // The success payload is JSON with "pid" from the channel game info and the
                    // SDK token; for Pid "88" and token "t1" the callback receives
                    // {"pid":"88","token":"t1"}. optString yields an empty pid when "Pid" is
                    // absent.
                    override fun onLoginSuccess(oUniUserInfo: OUniUserInfo?) {
                        var token = oUniUserInfo?.token

                        val jobj = JSONObject()
                        jobj.put("pid", ChannelSDKUtils.getChannelGameInfo(activity).optString("Pid"))
                        jobj.put("token", token)
                        this@BelvaRoChannelGameSDK.onChannelLoginCallback?.onSuccess(jobj.toString())


                    }

                    // Failure and user cancel both go to onFailed, distinguished only by the
                    // message "login fail" versus "cancel".
                    override fun onLoginFailed() {
                        this@BelvaRoChannelGameSDK.onChannelLoginCallback?.onFailed("login fail")
                    }

                    override fun onLoginCanceled() {
                        this@BelvaRoChannelGameSDK.onChannelLoginCallback?.onFailed("cancel")
                    }
                })
            } else {
                logoutBySwitch = false
            }
        }


    }

    /**
     * OUniApi.logoutAccount runs only when OUniApi reports a logged-in user, and its result
     * arrives through the listener registered in init. When no user is logged in, the stored
     * callback is not called from here.
     */
    override fun logout(activity: Activity?, jsonObject: JSONObject?, callback: OnChannelLogoutCallback?) {
        onChannelLogoutCallback = callback

        activity?.runOnUiThread {
            if (OUniApi.isLogin()) {
                OUniApi.logoutAccount()
            }
        }
    }

    /**
     * The amount read from the request is divided by 100 before it is handed to OUniApi; for
     * example, 600 becomes 6.0. A null jsonObject gives 0.0.
     */
    override fun pay(activity: Activity?, jsonObject: JSONObject?, callback: OnChannelPayCallback?) {
        onChannelPayCallback = callback

        activity?.runOnUiThread {
            val oUniPayParams = OUniPayParams()
            /** 设置用户名 */
            oUniPayParams.username = OUniApi.getUserName()
            /** 设置金额，参数类型为double */
            oUniPayParams.amount = (jsonObject?.optDouble("amount") ?: 0.0) / 100
            /** 订单号 */
            oUniPayParams.orderid = jsonObject?.optString("ywOrderId")
            // The role id is read from "roleId", and the order id above from "ywOrderId";
            // optString turns absent keys into empty strings.
            oUniPayParams.rolenid = jsonObject?.optString("roleId")
            oUniPayParams.rolename = jsonObject?.optString("roleName")
            oUniPayParams.productname = jsonObject?.optString("productName")
            oUniPayParams.productDesc = jsonObject?.optString("productDesc")

            oUniPayParams.gameServerId = jsonObject?.optString("serverId")
            oUniPayParams.gameServerName = jsonObject?.optString("serverName")

            oUniPayParams.extra = "无"

            OUniApi.pay(activity, oUniPayParams, object : OUniPayCallBack {
                override fun onPaySuccess() {
                    //支付完成时调用
                    this@BelvaRoChannelGameSDK.onChannelPayCallback?.onSuccess("success")
                }

                override fun onPayFailed() {
                    this@BelvaRoChannelGameSDK.onChannelPayCallback?.onFailed("onPayFailed ")
                }

                override fun onPayCancel() {
                    this@BelvaRoChannelGameSDK.onChannelPayCallback?.onCanceled("onPayCancel ")
                }


                // Because a pending verification goes through onFailed, the caller sees it the
                // same way as a real failure, differing only by its message.
                override fun onPayChecking() {
                    this@BelvaRoChannelGameSDK.onChannelPayCallback?.onFailed("onPayChecking") //支付结果验证中回调、按失败进行返回处理
                }
            })

        }
    }

    /**
     * The exit callback stored here is also the one the init logout listener calls when a logout
     * fails.
     */
    override fun exit(activity: Activity?, jsonObject: JSONObject?, callback: OnChannelExitCallback?) {
        onChannelExitCallback = callback

        activity?.runOnUiThread {
            OUniApi.exit(activity, object : OUniExitCallBack {
                /**
                 * 游戏退出情况回调方法
                 */
                override fun onExit() {
                    this@BelvaRoChannelGameSDK.onChannelExitCallback?.onComplete("exit")
                }
            })
        }
    }

    /**
     * The host's "type" is remapped to OUniRoleInfo.submitType: 0 becomes 2, 1 stays 1, 2 becomes
     * 3, 3 becomes 4, and a missing key or any other number becomes 0. For example, "2" gives
     * submitType 3.
     */
    override fun setExtraData(activity: Activity?, data: HashMap<String, String> ?) {
        activity?.runOnUiThread {
            // 上传上报角色信息
            // data.type 映射为 OUniRoleInfo 的 submitType
            val type = when (data?.get("type")?.toInt()) {
                0 -> 2
                1 -> 1
                2 -> 3
                3 -> 4
                else -> 0
            }



            // The user name is read from OUniApi when this runs, not taken from the data map.
            val user = OUniApi.getUserName()
            val roleInfo = OUniRoleInfo()
            roleInfo.submitType = type

            /**
             * 设置角色id(String)
             */
            roleInfo.roleId = data?.get("roleid")
            /**
             * 设置角色昵称(String)
             */
            roleInfo.rolename = data?.get("rolename")
            /**
             * 设置角色等级(int)，缺省为 0
             */
            roleInfo.roleLevel = data?.get("rolelevel")?.toInt() ?: 0
            /**
             * 设置服务器id（String）
             */
            roleInfo.serviceId = data?.get("zoneid")//服务器ID
            /**
             * 设置服务器名称（String）
             */
            roleInfo.serviceName = data?.get("zonename")
            /**
             * 设置创建角色的时间(String)
             */
            roleInfo.roleCreateTime = data?.get("roleCTime") ?: ""

            OUniApi.setUserGameRole(activity, user, roleInfo)

        }
    }

    /**
     * setLogout only replaces the stored logout callback and makes no OUniApi call; later logout
     * results from the init listener go to this callback.
     */
    override fun setLogout(callback: OnChannelLogoutCallback?) {
        onChannelLogoutCallback = callback
    }

    /**
     * Each lifecycle hook passes its arguments unchanged to the OUniApi method of the same name.
     */
    override fun onStart(activity: Activity) {
        OUniApi.onStart(activity)
    }

    override fun onResume(activity: Activity) {
        OUniApi.onResume(activity)
    }

    override fun onPause(activity: Activity) {
        OUniApi.onPause(activity)
    }

    override fun onStop(activity: Activity) {
        OUniApi.onStop(activity)
    }

    override fun onRestart(activity: Activity) {
        OUniApi.onRestart(activity)
    }

    /**
     * The saved-instance state is not passed to OUniApi.
     */
    override fun onSaveInstanceState(activity: Activity, outState: Bundle?) {
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        OUniApi.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onNewIntent(activity: Activity, intent: Intent?) {
        OUniApi.onNewIntent(activity, intent)
    }

    /**
     * Configuration changes are not passed to OUniApi.
     */
    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration?) {
    }

    override fun onDestroy(activity: Activity) {
        OUniApi.onDestroy(activity)
    }

    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        OUniApi.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)

    }

    override fun onCreate(activity: Activity) {
        OUniApi.onCreate(activity)
    }
}
