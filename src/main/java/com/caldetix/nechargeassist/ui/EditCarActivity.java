/*
 * Lets the user change the plate number and model of one car passed in under "USER_CAR_INFO", then
 * posts the change to the server. onCreate fills the two fields from that object. The type row
 * opens CarTypeActivity for a result, and a model that comes back is kept in carTypeObject and
 * shown. Saving builds an EditCarObjecrt and posts it as JSON. The inner callback then either
 * shows the server's message or finishes with EDIT_CAR_RESULTCODE.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.CarTypeObject;
import com.caldetix.nechargeassist.object.EditCarObjecrt;
import com.caldetix.nechargeassist.object.UserCarInfoObject;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class EditCarActivity extends BaseActivity {

    //OkHttp请求ID
    private static final int OKHTTP_EDIT_CAR = 1;

    /**
     * Request body, created once in onCreate and refilled on every save.
     */
    private EditCarObjecrt editCarObjecrt;

    private UserCarInfoObject userCarInfoObject;

    private EditText EditCar_PlateEdit;
    private TextView EditCar_TypeTV;

    /**
     * Model picked in CarTypeActivity; it stays null until a pick arrives, and while it is null
     * the save keeps the car's original type id.
     */
    private CarTypeObject carTypeObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_edit_car);

        InitTitleBar();

        Bundle mBundle = this.getIntent().getExtras();

        editCarObjecrt = new EditCarObjecrt();

        // The activity must be started with extras holding this key; without extras mBundle is
        // null and this call throws, and without the key the next lines throw.
        userCarInfoObject = (UserCarInfoObject) mBundle.getSerializable("USER_CAR_INFO");

        EditCar_PlateEdit = (EditText) findViewById(R.id.EditCar_PlateEdit);
        EditCar_TypeTV = (TextView) findViewById(R.id.EditCar_TypeTV);
        EditCar_PlateEdit.setText(userCarInfoObject.getCarNumber());
        // Shown as brand and model joined by a hyphen, the same form onActivityResult uses for a
        // newly picked model.
        EditCar_TypeTV.setText(userCarInfoObject.getCarBrandName() + "-" + userCarInfoObject.getCarType());
    }

    public void EditCarActivity_PreClick(View view)
    {
        finish();
    }

    //选择车型
    public void EditCarActivity_TypeClick(View view)
    {
        Intent intent = new Intent(this, CarTypeActivity.class);
        startActivityForResult(intent, GlobalValue.CAR_TYPE_REQUSTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent there is nothing to read, so the current model stays.
        if (data == null) return;
        // Both codes must match; any other result keeps the current model.
        if (requestCode == GlobalValue.CAR_TYPE_REQUSTCODE && resultCode == GlobalValue.CAR_TYPE_RESULT_CODE) {
            carTypeObject = (CarTypeObject) data.getSerializableExtra(GlobalValue.EXTRA_CAR_TYPE_INFO);
            if (carTypeObject != null) {
                EditCar_TypeTV.setText(carTypeObject.getCarBrandName() + "-" + carTypeObject.getCarType());
            }
        }
    }

    public void EditCarActivity_SaveClick(View view)
    {
        String plate = EditCar_PlateEdit.getText().toString().trim();
        // Checked after trimming, so a plate of only spaces is refused, and the trimmed text is
        // what gets sent.
        if (plate.equals("")) {
            AbToastUtil.showToast(this, "请输入车牌号");
            return;
        }

        editCarObjecrt.setCarNumber(plate);
        // A picked model wins; otherwise the type id the car already had is sent again.
        editCarObjecrt.setCarTypeId(carTypeObject != null ? carTypeObject.getCarType_id() : userCarInfoObject.getCarTypeId());
        editCarObjecrt.setUser_id(userCarInfoObject.getUser_id());
        editCarObjecrt.setUserCar_id(userCarInfoObject.getUserCar_id());
        editCarObjecrt.setUserCarImgUrl(userCarInfoObject.getUserCarImgUrl());

        String url = GlobalValue.ServerMethod + "AddUserCarInfo";
        String jsStr = JsonUtil.objectToString(editCarObjecrt);

        OkHttpUtils.postString()//
                .url(url)//
                .id(OKHTTP_EDIT_CAR)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                .content(jsStr)//
                .build()//
                .execute(new OkHttpGetCallBack());
    }

    public class OkHttpGetCallBack extends StringCallback{

        @Override
        public void onResponse(String response, int id) {

            // Only one request id is used in this activity, so replies with other ids are ignored.
            if (id == OKHTTP_EDIT_CAR) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // A reid of -1 means the server refused and redata holds the message to show;
                    // any other value counts as success. A body without these keys throws
                    // JSONException, which is only printed, and the screen stays open.
                    int reid = jsonObject.getInt("reid");
                    String redata = jsonObject.getString("redata");

                    if (reid == -1)
                    {
                        AbToastUtil.showToast(EditCarActivity.this,redata);
                    } else
                    {
                        Intent intent = new Intent();
                        intent.putExtra("USER_CAR_INFO", userCarInfoObject);
                        setResult(GlobalValue.EDIT_CAR_RESULTCODE, intent);
                        EditCarActivity.this.finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onBefore(Request request, int id) {

        }

        @Override
        public void onAfter(int id) {

        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }

        /**
         * Any network failure shows the shared network error text; the screen stays open so the
         * user can save again.
         */
        @Override
        public void onError(Call call, Exception e, int id) {

            AbToastUtil.showToast(EditCarActivity.this, getString(R.string.network_error));
            e.printStackTrace();

        }
    }
}
