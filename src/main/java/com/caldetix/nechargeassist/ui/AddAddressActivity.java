/*
 * Collects a receive address and posts it to the server. On create it parses province_data.json
 * into three parallel picker lists (province, city, area) and keeps city.json as raw text. Picking
 * an area searches that text for its six-character code, stores it in postCode and requests the
 * street list, whose reply fills street1Items for the street picker. Save checks the fields,
 * builds an AddRcvAddressObject and posts it. Both requests share one callback that branches on
 * the request id.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.AddRcvAddressObject;
import com.caldetix.nechargeassist.object.GetTownList;
import com.caldetix.nechargeassist.object.ProvinceObject;
import com.caldetix.nechargeassist.utils.AppUtil;
import com.caldetix.nechargeassist.utils.JsonBean;
import com.caldetix.nechargeassist.utils.JsonFileReader;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.maning.library.MClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增收货地址：收货人、电话、地区（本地省市区数据）、街道（服务器）、详细地址
 */
public class AddAddressActivity extends BaseActivity {

    //OkHttp请求ID
    private static final int OKHTTP_ADD_ADDR = 1;
    /**
     * The id given to .id() comes back in onResponse, which is how the shared callback tells the
     * street reply from the save reply.
     */
    private static final int OKHTTP_GET_TOWN = 2;

    //本地地址（三级索引一一对应）
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * options2Items[i] lists the cities of province i and options3Items[i][c] the areas of city c,
     * so the picker's three indexes address all three lists together.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    //街道数据
    private ArrayList<String> street1Items = new ArrayList<>();

    private MClearEditText AddAddr_rcver_edit;
    private MClearEditText AddAddr_comm_type_edit;
    private TextView AddAddr_locate_text;
    private TextView AddAddr_street_text;
    private MClearEditText AddAddr_more_edit;

    //所选区县的6位编码（city.json中区县名前6位）
    private String postCode;
    /**
     * Raw text of city.json, searched by area name rather than parsed.
     */
    private String cityJsonData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        InitTitleBar();
        GetUserInfoObject();

        // Must run before the area picker opens, because the picker reads the lists built here.
        initJsonData();

        AddAddr_rcver_edit = (MClearEditText) findViewById(R.id.AddAddr_rcver_edit);
        AddAddr_comm_type_edit = (MClearEditText) findViewById(R.id.AddAddr_comm_type_edit);
        AddAddr_locate_text = (TextView) findViewById(R.id.AddAddr_locate_text);
        AddAddr_street_text = (TextView) findViewById(R.id.AddAddr_street_text);
        AddAddr_more_edit = (MClearEditText) findViewById(R.id.AddAddr_more_edit);
    }

    public void AddAddr_PreClick(View view) {
        finish();
    }

    private void HideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    //选择省市区
    public void AddAddr_LocateClick(View view) {
        HideKeyboard();

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String province = options1Items.get(options1).getPickerViewText();
                String city = options2Items.get(options1).get(option2);
                String area = options3Items.get(options1).get(option2).get(options3);
                // 直辖市省名与市名相同时只显示一次
                String tx = province.equals(city) ? province + area : province + city + area;

                // A new area makes any earlier street invalid, so the street text and list are
                // cleared before the new lookup.
                AddAddr_street_text.setText("");
                street1Items.clear();

                // 区县编码为city.json中区县名前的6个字符（无区县的城市其区县名为空，不查）
                String citiAreaStr[] = cityJsonData.split(area);
                // split treats area as a regular expression and cuts the text at each match. If
                // the area is not found, the length is 1 and postCode keeps its previous value.
                // The isEmpty check is needed because splitting on "" would cut between every
                // character.
                if (citiAreaStr.length > 1 && !area.isEmpty()) {
                    // Example: if the text holds "...110101东城区...", citiAreaStr[0] ends in
                    // "110101" and those last six characters become postCode.
                    postCode = citiAreaStr[0].substring(citiAreaStr[0].length() - 6);
                    GetTownList getTownList = new GetTownList();
                    getTownList.setBelong(postCode);

                    // Asynchronous: the area text below is set at once, but street1Items fills
                    // only when the reply arrives.
                    OkHttpUtils.postString()//
                            .url(GlobalValue.ServerMethod2 + "GetTownList")//
                            .id(OKHTTP_GET_TOWN)
                            .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                            .content(JsonUtil.objectToString(getTownList))//
                            .build()//
                            .execute(new OkHttpGetCallBack());
                }

                AddAddr_locate_text.setText(tx);
            }
        })
                .setTitleText("")
                .setDividerColor(0xFF888888)
                .setTextColorCenter(0xFF888888)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    //选择街道（需先选地区并取得街道列表）
    public void AddAddr_StreetClick(View view) {
        HideKeyboard();

        // Nothing opens when no street list exists, for example when the area had no code match or
        // the reply has not arrived yet.
        if (street1Items.size() < 1)
            return;

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The street picker has a single column, so only options1 matters.
                AddAddr_street_text.setText(street1Items.get(options1));
            }
        })
                .setTitleText("")
                .setDividerColor(0xFF888888)
                .setTextColorCenter(0xFF888888)
                .setContentTextSize(18)
                .setOutSideCancelable(false)
                .build();

        pvOptions.setPicker(street1Items);
        pvOptions.show();
    }

    public void AddAddr_SaveClick(View view) {
        String contact = AddAddr_rcver_edit.getText().toString();
        String phone = AddAddr_comm_type_edit.getText().toString();

        if (contact.equals("")) {
            Toast.makeText(this, "请输入收货人名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (phone.equals("")) {
            Toast.makeText(this, "请输入收货人联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a number accepted by AppUtil.isMobileNO passes.
        if (!AppUtil.isMobileNO(phone)) {
            Toast.makeText(this, "非法的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (AddAddr_locate_text.getText().toString().equals("")) {
            Toast.makeText(this, "请输入地区信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // The street is not required; an empty street text is sent as "".
        if (AddAddr_more_edit.getText().toString().equals("")) {
            Toast.makeText(this, "请输入地址详细信息", Toast.LENGTH_SHORT).show();
            return;
        }

        AddRcvAddressObject addRcvAddressObject = new AddRcvAddressObject();
        addRcvAddressObject.setRcvContact(contact);
        addRcvAddressObject.setRcvCellPhoneNum(phone);
        // The same phone string fills both the cell and the telephone fields.
        addRcvAddressObject.setRcvTelephoneNum(phone);
        addRcvAddressObject.setRcvArea(AddAddr_locate_text.getText().toString());
        addRcvAddressObject.setRcvStreet(AddAddr_street_text.getText().toString());
        addRcvAddressObject.setRcvAddr(AddAddr_more_edit.getText().toString());
        // postCode is whatever the last successful lookup stored. It is null if no lookup matched,
        // and it is not reset when a later area finds no match.
        addRcvAddressObject.setRcvPostCode(postCode);
        addRcvAddressObject.setUser_id(userInfoObject.getUser_id());
        addRcvAddressObject.setUserId(userInfoObject.getUser_id());
        // Every new address is sent as the default one, "1".
        addRcvAddressObject.setIsDefaultAddr("1");

        OkHttpUtils.postString()//
                .url(GlobalValue.ServerMethod2 + "AddReceiveAddress")//
                .id(OKHTTP_ADD_ADDR)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                .content(JsonUtil.objectToString(addRcvAddressObject))//
                .build()//
                .execute(new OkHttpGetCallBack());
    }

    //解析assets中的省市区数据
    private void initJsonData() {
        cityJsonData = JsonFileReader.getJson(this, "city.json");
        // Each JsonBean supplies a province name through getPickerViewText and its city list
        // through getCityList.
        options1Items = (ArrayList<JsonBean>) JsonUtil.stringToList(JsonFileReader.getJson(this, "province_data.json"), JsonBean.class);

        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {
                CityList.add(options1Items.get(i).getCityList().get(c).getName());

                ArrayList<String> City_AreaList = new ArrayList<>();
                List<String> areas = options1Items.get(i).getCityList().get(c).getArea();
                // 无地区数据时补空字符串，保证三级长度一致
                if (areas == null || areas.size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(areas);
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    public class OkHttpGetCallBack extends StringCallback {

        @Override
        public void onResponse(String response, int id) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int reid = jsonObject.getInt("reid");
                String redata = jsonObject.getString("redata");

                // A reid of -1 is the server's refusal for either request, and redata carries the
                // message shown.
                if (reid == -1) {
                    AbToastUtil.showToast(AddAddressActivity.this, redata);
                } else if (id == OKHTTP_ADD_ADDR) {
                    // The caller learns of the new address only from this result code; the Intent
                    // carries no data.
                    setResult(GlobalValue.ADD_RCV_ADDR_RESULTCODE, new Intent());
                    AddAddressActivity.this.finish();
                } else if (id == OKHTTP_GET_TOWN) {
                    // Each returned entry's PACName becomes one street, in the order the server
                    // sent them.
                    List<ProvinceObject> provinceObjectList = JsonUtil.stringToList(redata, ProvinceObject.class);
                    if (provinceObjectList != null) {
                        for (int i = 0; i < provinceObjectList.size(); i++) {
                            street1Items.add(provinceObjectList.get(i).getPACName());
                        }
                    }
                }
            } catch (JSONException e) {
                // A reply without reid or redata is only logged, and the user sees nothing.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Every failure, not only a timeout, shows this same message.
            AbToastUtil.showToast(AddAddressActivity.this, "连接超时");
            e.printStackTrace();
        }
    }
}
