/*
 * Sets up process-wide services once, when the app starts: the Baidu map SDK, Umeng push with
 * custom message and notification handling, Paper storage, Stetho debugging, and the shared OkHttp
 * client behind OkHttpUtils. onCreate first stores the application in a static context field, then
 * configures push handlers before registering for a device token. initOkhttp installs the client
 * that OkHttpUtils uses, so requests made through OkHttpUtils pass through its logging and Stetho
 * interceptors.
 */
package com.caldetix.nechargeassist.ui;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.caldetix.nechargeassist.R;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import io.paperdb.Paper;

import okhttp3.OkHttpClient;

public class MyApplication extends Application
{
    /**
     * Set at the start of onCreate and never cleared. It holds the application object, so it lives
     * as long as the process.
     */
    public static Context context;
    /**
     * Created on the main thread in onCreate, so Runnables posted to it run on the main thread,
     * where dealWithCustomMessage shows its toast.
     */
    private Handler handler;
    private static final String TAG = MyApplication.class.getName();
    public static final String UPDATE_STATUS_ACTION = "com.umeng.message.example.action.UPDATE_STATUS";

    @Override
    public void onCreate()
    {
        super.onCreate();
        context = this;
        initBaiduHttps();

        PushAgent mPushAgent=PushAgent.getInstance(this);
        mPushAgent.setDebugMode(true);
        handler=new Handler();
        mPushAgent.setNotificationPlaySound(1);
        UmengMessageHandler messageHandler = new UmengMessageHandler()
        {
            // Custom, non-notification messages are recorded as clicked through UTrack, and their
            // custom payload is shown as a long toast.
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg)
            {
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }
            // A builder_id of 1 selects a custom RemoteViews layout filled with the message title,
            // text and both icons. Any other id falls back to the SDK's default notification.
            // setAutoCancel makes the notification disappear when tapped.
            @Override
            public Notification getNotification(Context context, UMessage msg)
            {
                switch (msg.builder_id)
                {
                    case 1:
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        return builder.getNotification();
                    default:
                        //默认为0，若填写的builder_id并不存在，也使用默认。
                        return super.getNotification(context, msg);
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler()
        {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg)
            {
                String content=msg.custom;
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        // Registration is asynchronous, and both the device token and any failure are only logged.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                UmLog.i(TAG, "device token: " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                UmLog.i(TAG, "register failed: " + errCode + " " + errDesc);
            }
        });
        initPaper();
        initStetho();
        initOkhttp();
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can load.
     */
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    private void initPaper()
    {
        Paper.init(this);
    }
    private void initStetho()
    {
        Stetho.initializeWithDefaults(this);
    }

    /**
     * The application interceptor logs each call once. The Stetho network interceptor sits below
     * it and sees the traffic as it goes over the network.
     */
    private void initOkhttp() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("网络日志"))
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * setCoordType(BD09LL) sets the coordinate type the map SDK uses for positions passed to and
     * from it.
     */
    private void initBaiduHttps() {
        //在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
        SDKInitializer.setHttpsEnable(true);
    }
}
