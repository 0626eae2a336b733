/*
 * Finds a charge pile by its number and opens its detail screen. The number comes either from the
 * camera decoder started in onCreate or from the manual entry field, and both go through
 * SacnQrCode_GetPile. That method posts the user's phone and the number as JSON to the
 * ThisStationNumber endpoint while a progress dialog shows. OkHttpGetCallBack reads reid and
 * redata from the reply: reid -1 shows redata as a message, and anything else is parsed for the
 * station and pile ids, which are passed with the user info to ChargePileDetailActivity before
 * this screen finishes.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.ChargePileDetailObject;
import com.caldetix.nechargeassist.object.GetHandIputObject;
import com.caldetix.nechargeassist.object.ReturnHandInputObject;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import qrcamera.QrCamera;

/**
 * 扫码充电：摄像头识别或手动输入充电桩编号，查到桩后进入充电桩详情
 */
public class SacnQrCodeActivity extends BaseActivity {

    //OkHttp请求ID
    private static final int OKHTTP_THIS_STATION_NUMBER = 1;

    private EditText SacnQrCode_CodeEdit;
    private QrCamera qrCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sacn_qr_code);
        InitTitleBar();
        GetUserInfoObject();

        SacnQrCode_CodeEdit = (EditText) findViewById(R.id.SacnQrCode_CodeEdit);

        qrCamera = new QrCamera();
        // Each decoded text is trimmed and sent to the same lookup as manual entry.
        qrCamera.start(new QrCamera.OnDecodeListener() {
            @Override
            public void onDecode(String text) {
                SacnQrCode_GetPile(text.trim());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the decoder started in onCreate before the activity is torn down.
        qrCamera.stop();
        super.onDestroy();
    }

    public void SacnQrCode_PreClick(View view) {
        finish();
    }

    //手动输入确认
    public void SacnQrCode_SureClick(View view) {
        String code = SacnQrCode_CodeEdit.getText().toString().trim();
        // The input is trimmed first, so input of only spaces counts as empty and gets the prompt
        // instead of a request.
        if (code.equals("")) {
            AbToastUtil.showToast(this, "请输入充电桩编号");
            return;
        }
        SacnQrCode_GetPile(code);
    }

    //根据桩编号查询站点和桩
    private void SacnQrCode_GetPile(String code) {
        GetHandIputObject getHandIputObject = new GetHandIputObject();
        getHandIputObject.setMobileTelephone(userInfoObject.getMobileTelephone());
        getHandIputObject.setChStation_idNumber(code);

        // The endpoint is ServerUrl plus the method name, and the body is the JSON form of
        // GetHandIputObject.
        String url = GlobalValue.ServerUrl + "ThisStationNumber";
        String jsStr = JsonUtil.objectToString(getHandIputObject);

        ShowCunstomDialog("查询中...");
        OkHttpUtils.postString()//
                .url(url)//
                .id(OKHTTP_THIS_STATION_NUMBER)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                .content(jsStr)//
                .build()//
                .execute(new OkHttpGetCallBack());
    }

    public class OkHttpGetCallBack extends StringCallback {

        @Override
        public void onResponse(String response, int id) {
            switch (id) {
                // Only the id set on the request is handled; other ids fall through with no
                // action.
                case OKHTTP_THIS_STATION_NUMBER:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");

                        // reid -1 means the server rejected the number and redata holds the
                        // message to show; otherwise redata is the pile JSON.
                        if (reid == -1) {
                            AbToastUtil.showToast(SacnQrCodeActivity.this, redata);
                        } else {
                            ReturnHandInputObject pile = JsonUtil.stringToObject(redata, ReturnHandInputObject.class);
                            // If redata does not parse, stringToObject returns null and the screen
                            // stays open with no message.
                            if (pile != null) {
                                ChargePileDetailObject chargePileDetailObject = new ChargePileDetailObject();
                                chargePileDetailObject.setChStation_id(pile.getChStation_id());
                                chargePileDetailObject.setChPile_id(pile.getChPile_id());

                                Intent intent = new Intent(SacnQrCodeActivity.this, ChargePileDetailActivity.class);
                                intent.putExtra("UserInfo", userInfoObject);
                                intent.putExtra("ChargeStation", chargePileDetailObject);
                                startActivity(intent);
                                // Finishing removes the scan screen, so going back from the detail
                                // screen skips it.
                                SacnQrCodeActivity.this.finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onAfter(int id) {
            // This callback library calls onAfter after both onResponse and onError, so the dialog
            // opened in SacnQrCode_GetPile closes on either path.
            CancelCunstomDialog();
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            AbToastUtil.showToast(SacnQrCodeActivity.this, "连接超时");
            e.printStackTrace();
        }
    }
}
