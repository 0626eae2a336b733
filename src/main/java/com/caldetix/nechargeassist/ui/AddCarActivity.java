/*
 * Lets the user enter a plate and pick a car type in CarTypeActivity. Save then posts both with
 * the user id and, on success, returns ADD_CAR_RESULTCODE to the caller. The chosen type is kept
 * in carTypeObject between the pick and the save, and the save refuses to post until both a plate
 * and a type are present.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.CarTypeObject;
import com.caldetix.nechargeassist.object.NewAddCarObject;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加车辆：输入车牌，选择车型，提交到服务器
 */
public class AddCarActivity extends BaseActivity {

    //OkHttp请求ID
    private static final int OKHTTP_ADD_CAR = 1;

    private EditText AddCar_PlateEdit;
    private TextView AddCar_TypeTV;

    /**
     * Null until a type comes back from CarTypeActivity; a later pick replaces it.
     */
    private CarTypeObject carTypeObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        InitTitleBar();
        GetUserInfoObject();

        AddCar_PlateEdit = (EditText) findViewById(R.id.AddCar_PlateEdit);
        AddCar_TypeTV = (TextView) findViewById(R.id.AddCar_TypeTV);
    }

    public void AddCar_PreClick(View view) {
        finish();
    }

    //选择车型
    public void AddCar_TypeClick(View view) {
        Intent intent = new Intent(this, CarTypeActivity.class);
        startActivityForResult(intent, GlobalValue.CAR_TYPE_REQUSTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without data, such as leaving the type screen without choosing, keeps the
        // previous choice.
        if (data == null) return;
        if (requestCode == GlobalValue.CAR_TYPE_REQUSTCODE && resultCode == GlobalValue.CAR_TYPE_RESULT_CODE) {
            carTypeObject = (CarTypeObject) data.getSerializableExtra(GlobalValue.EXTRA_CAR_TYPE_INFO);
            if (carTypeObject != null) {
                AddCar_TypeTV.setText(carTypeObject.getCarBrandName() + "-" + carTypeObject.getCarType());
            }
        }
    }

    public void AddCar_SaveClick(View view) {
        // Trimmed, so a plate of only spaces is rejected. Letter case is left as entered.
        String plate = AddCar_PlateEdit.getText().toString().trim();
        if (plate.equals("")) {
            AbToastUtil.showToast(this, "请输入车牌号");
            return;
        }
        if (carTypeObject == null) {
            AbToastUtil.showToast(this, "请选择车型");
            return;
        }

        NewAddCarObject newAddCarObject = new NewAddCarObject();
        newAddCarObject.setCarNumber(plate);
        newAddCarObject.setCarTypeId(carTypeObject.getCarType_id());
        // userInfoObject is loaded by GetUserInfoObject in onCreate.
        newAddCarObject.setUser_id(userInfoObject.getUser_id());

        // Posts to ServerMethod, a different base from the ServerMethod2 used by the address
        // calls.
        String url = GlobalValue.ServerMethod + "AddUserCarInfo";
        String jsStr = JsonUtil.objectToString(newAddCarObject);

        OkHttpUtils.postString()//
                .url(url)//
                .id(OKHTTP_ADD_CAR)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                .content(jsStr)//
                .build()//
                .execute(new OkHttpGetCallBack());
    }

    public class OkHttpGetCallBack extends StringCallback {

        @Override
        public void onResponse(String response, int id) {
            // Only OKHTTP_ADD_CAR is handled; a reply under any other id is ignored.
            switch (id) {
                case OKHTTP_ADD_CAR:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");

                        // A reid of -1 means the server refused, and redata holds the message. Any
                        // other reid counts as success.
                        if (reid == -1) {
                            AbToastUtil.showToast(AddCarActivity.this, redata);
                        } else {
                            setResult(GlobalValue.ADD_CAR_RESULTCODE, new Intent());
                            AddCarActivity.this.finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Any network failure shows this text.
            AbToastUtil.showToast(AddCarActivity.this, "连接超时");
            e.printStackTrace();
        }
    }
}
