/*
 * Shows three push-notification switches for the signed-in user, loads their current state from
 * the server, and sends the full config back whenever a switch is tapped. onCreate reads the user,
 * binds the views, then posts GetPushConfig. Its reply fills msgConfigObject and sets each switch
 * from a 1/0 flag. Each switch click writes its flag into that same object and posts the whole
 * object to SetPushConfig, so the config must have loaded before any change reaches the server. A
 * separate button posts ClearPushMsg. All three requests share one callback class, which branches
 * on the request id.
 */
package com.caldetix.nechargeassist.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.MsgConfigObject;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgSettingActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Request ids are passed to OkHttpUtils and handed back in onResponse, so one callback class
     * can tell the three replies apart. The three values must stay distinct from each other.
     */
    public static final int OKHTTP_CLEAN_MSG=1;
    public static final int OKHTTP_GET_MSG_CONFIG=2;
    public static final int OKHTTP_SET_MSG_CONFIG=3;


    private Toolbar toolbar;
    private RelativeLayout SettingWifiLayout;
    private Switch MsgSetActionSwitch;
    private Switch MsgSetChargeSwitch;
    private Switch MSgSetOrderSwitch;
    /**
     * Server-side push settings, null until a GetPushConfig reply succeeds and parses. The click
     * handlers change it in place, and MsgSettingActivity_SetMsgConfig serialises it whole.
     */
    private MsgConfigObject msgConfigObject;
    private TextView loginLoginBtn;

    private ImageView preimageView;

    /**
     * Looks up views in the inflated layout, so it must run after setContentView. The switches get
     * click listeners, not checked-change listeners, so the setChecked calls that apply a loaded
     * config do not trigger a save.
     */
    private void initView()
    {
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        preimageView=(ImageView)findViewById(R.id.preimageView);
        SettingWifiLayout=(RelativeLayout)findViewById(R.id.SettingWifiLayout);
        MsgSetActionSwitch=(Switch)findViewById(R.id.MsgSetActionSwitch);
        MsgSetChargeSwitch=(Switch)findViewById(R.id.MsgSetChargeSwitch);
        MSgSetOrderSwitch=(Switch)findViewById(R.id.MSgSetOrderSwitch);
        MsgSetActionSwitch.setOnClickListener(this);
        MsgSetChargeSwitch.setOnClickListener(this);
        MSgSetOrderSwitch.setOnClickListener(this);
        loginLoginBtn=(TextView)findViewById(R.id.login_login_btn);
    }

    /**
     * When onClick runs the switch has already toggled, so isChecked gives the new state, which is
     * stored as 1 or 0. For example, turning the charge switch on sets allowChargePush to 1 and
     * posts the config with the other two flags as they were. If no config has loaded, no flag is
     * stored and MsgSettingActivity_SetMsgConfig sends nothing.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.MSgSetOrderSwitch:
                if(MSgSetOrderSwitch.isChecked())
                {
                    if(msgConfigObject!=null)
                    {
                        msgConfigObject.setAllowReservePush(1);
                    }
                }
                else
                {
                    if(msgConfigObject!=null)
                    {
                        msgConfigObject.setAllowReservePush(0);
                    }
                }
                MsgSettingActivity_SetMsgConfig();
                break;
            case R.id.MsgSetActionSwitch:
                if(MsgSetActionSwitch.isChecked())
                {
                    if(msgConfigObject!=null)
                    {
                        msgConfigObject.setAllowActivityPush(1);
                    }
                }
                else
                {
                    if(msgConfigObject!=null)
                    {
                        msgConfigObject.setAllowActivityPush(0);
                    }
                }
                MsgSettingActivity_SetMsgConfig();
                break;
            case R.id.MsgSetChargeSwitch:
                if(MsgSetChargeSwitch.isChecked())
                {
                    if(msgConfigObject!=null)
                    {
                        msgConfigObject.setAllowChargePush(1);
                    }
                }
                else
                {
                    if(msgConfigObject!=null)
                    {
                        msgConfigObject.setAllowChargePush(0);
                    }
                }
                MsgSettingActivity_SetMsgConfig();
                break;
        }
    }

    /**
     * Posts the whole current config as JSON to SetPushConfig, so each request carries all three
     * flags, not just the one that changed. Does nothing while msgConfigObject is null.
     */
    private void MsgSettingActivity_SetMsgConfig()
    {
        if(msgConfigObject!=null)
        {
            String url = GlobalValue.ServerMethod + "SetPushConfig";
            String DataInfo = JsonUtil.objectToString(msgConfigObject);
            OkHttpUtils.postString()
                    .url(url)
                    .id(OKHTTP_SET_MSG_CONFIG)
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .content(DataInfo)
                    .build()
                    .execute(new OkHttpGetCallBack());
        }
    }

    /**
     * The window feature must be requested before setContentView. GetUserInfoObject must fill
     * userInfoObject before the config request reads its user id. initView must bind the switches
     * that the reply later sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_msg_setting);
        GetUserInfoObject();
        initView();
        MsgSettingActivity_GetMsgConfig();
    }

    /**
     * Posts the user's id to GetPushConfig, and the reply is handled under OKHTTP_GET_MSG_CONFIG.
     * userInfoObject comes from BaseActivity through GetUserInfoObject.
     */
    private void MsgSettingActivity_GetMsgConfig()
    {
        UserIDObject requestUserIDObject=new UserIDObject();
        requestUserIDObject.setUser_id(userInfoObject.getUser_id());
        String url = GlobalValue.ServerMethod + "GetPushConfig";
        String DataInfo = JsonUtil.objectToString(requestUserIDObject);
        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_GET_MSG_CONFIG)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(DataInfo)
                .build()
                .execute(new OkHttpGetCallBack());
    }


    /**
     * Handles the replies to all three requests. Each reply is JSON with an integer reid and a
     * string redata, and a reid of -1 marks failure. A missing key or a malformed body throws
     * JSONException, which is only printed, so no toast appears.
     */
    public class OkHttpGetCallBack extends StringCallback
    {
        @Override
        public void onBefore(Request request, int id)
        {

        }

        @Override
        public void onAfter(int id)
        {

        }

        /**
         * Any transport failure, whatever the request id, shows the same generic network-error
         * toast.
         */
        @Override
        public void onError(Call call, Exception e, int id)
        {
            AbToastUtil.showToast(MsgSettingActivity.this,getString(R.string.network_error));
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id)
        {
            switch (id)
            {
                // For the clear request, failure shows a fixed message and success shows the
                // server's redata text as it is.
                case OKHTTP_CLEAN_MSG:
                    try
                    {
                        JSONObject jsonObject=new JSONObject(response);
                        int reid=jsonObject.getInt("reid");
                        String redata=jsonObject.getString("redata");
                        if(reid==-1)
                        {
                            Toast.makeText(MsgSettingActivity.this,"清除失败",Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            Toast.makeText(MsgSettingActivity.this,redata,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_GET_MSG_CONFIG:
                    try
                    {
                        JSONObject jsonObject=new JSONObject(response);
                        int reid=jsonObject.getInt("reid");
                        String redata=jsonObject.getString("redata");
                        // On success redata holds the config as a JSON string. A flag of exactly 1
                        // turns its switch on and any other value turns it off, so 0, 2 and -1 all
                        // show as off.
                        if(reid!=-1)
                        {
                            msgConfigObject=JsonUtil.stringToObject(redata, MsgConfigObject.class);
                            if(msgConfigObject!=null)
                            {
                                if(msgConfigObject.getAllowActivityPush()==1)
                                {
                                    MsgSetActionSwitch.setChecked(true);
                                }
                                else
                                {
                                    MsgSetActionSwitch.setChecked(false);
                                }

                                if(msgConfigObject.getAllowChargePush()==1)
                                {
                                    MsgSetChargeSwitch.setChecked(true);
                                }
                                else
                                {
                                    MsgSetChargeSwitch.setChecked(false);
                                }

                                if(msgConfigObject.getAllowReservePush()==1)
                                {
                                    MSgSetOrderSwitch.setChecked(true);
                                }
                                else
                                {
                                    MSgSetOrderSwitch.setChecked(false);
                                }
                            }
                        }
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                // Uses the same reid/redata handling as the clear request: a fixed message on -1,
                // otherwise the server's text.
                case OKHTTP_SET_MSG_CONFIG:
                    try
                    {
                        JSONObject jsonObject=new JSONObject(response);
                        int reid=jsonObject.getInt("reid");
                        String redata=jsonObject.getString("redata");
                        if(reid==-1)
                        {
                            Toast.makeText(MsgSettingActivity.this,"设置失败",Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            Toast.makeText(MsgSettingActivity.this,redata,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void inProgress(float progress, long total, int id)
        {

        }
    }

    public void MsgSetting_PreClick(View view)
    {
        finish();
    }

    /**
     * Posts the user's id to ClearPushMsg. The reply is handled under OKHTTP_CLEAN_MSG and only
     * produces a toast; the switches are left untouched.
     */
    public void MsgSetting_CleanMsgClick(View view)
    {
        UserIDObject requestUserIDObject=new UserIDObject();
        requestUserIDObject.setUser_id(userInfoObject.getUser_id());
        String url = GlobalValue.ServerMethod + "ClearPushMsg";
        String DataInfo = JsonUtil.objectToString(requestUserIDObject);
        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_CLEAN_MSG)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(DataInfo)
                .build()
                .execute(new OkHttpGetCallBack());
    }
}
