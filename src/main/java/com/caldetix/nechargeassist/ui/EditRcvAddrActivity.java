/*
 * Edits one receiving address passed in under "RcvAddrInfo": its contact, phone, area, street and
 * detail. onCreate loads the province picker tables and the raw city.json text from assets, fills
 * the fields, and asks the server for the streets of the address's stored postCode. Picking a new
 * area finds a code for it in city.json, clears street and detail, and requests that area's
 * streets. The shared callback turns a GET_TOWN reply into street1Items for the street picker.
 * Saving validates the fields, copies them into both the request object and rcvAddressObject,
 * posts AddReceiveAddress, and on success returns the updated rcvAddressObject with
 * EDIT_RCV_ADDR_RESULTCODE.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.CityAreaObject;
import com.caldetix.nechargeassist.object.EditRcvAddressObject;
import com.caldetix.nechargeassist.object.GetTownList;
import com.caldetix.nechargeassist.object.ProvinceObject;
import com.caldetix.nechargeassist.object.RcvAddressObject;
import com.caldetix.nechargeassist.utils.AppUtil;
import com.caldetix.nechargeassist.utils.JsonBean;
import com.caldetix.nechargeassist.utils.JsonFileReader;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.maning.library.MClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class EditRcvAddrActivity extends AppCompatActivity {

    //OkHttp请求ID
    private static final int OKHTTP_EDIT_ADDR = 1;
    /**
     * The two ids are set at build time and let the one callback class tell the save reply from
     * the town reply.
     */
    private static final int OKHTTP_GET_TOWN = 2;

    //沉浸式栏目
    private ImmersionBar mImmersionBar;

    //本地地址
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: options2Items[i] lists the cities of province i and
     * options3Items[i][c] the areas of city c, so every index triple the picker returns is valid
     * in all three.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    //街道数据
    private ArrayList<String> street1Items = new ArrayList<>();
    /**
     * Last parsed town list; only InitStreetData reads it.
     */
    private List<ProvinceObject> provinceObjectList;

    private EditRcvAddressObject editRcvAddressObject;
    private RcvAddressObject rcvAddressObject;

    private MClearEditText EditAddr_rcver_edit;
    private MClearEditText EditAddr_comm_type_edit;
    private TextView EditAddr_locate_text;
    private TextView EditAddr_street_text;
    private MClearEditText EditAddr_more_edit;

    /**
     * Code of the chosen area: taken from the passed address, overwritten when a new area is
     * picked, and sent with the save only when non-empty.
     */
    private String postCode;

    /**
     * Whole text of city.json, searched as a plain string rather than parsed.
     */
    private String cityJsonData;

    private CityAreaObject cityAreaObject;

    private StringBuffer postCodeString = new StringBuffer();
    private String cityAreaString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_edit_rcv_addr);

        editRcvAddressObject = new EditRcvAddressObject();
        Bundle mBundle = getIntent().getExtras();
        // The bundle is read without a null check, so the activity needs extras; a missing address
        // only skips the prefill and the lookup, but saving later reads it.
        rcvAddressObject = (RcvAddressObject)mBundle.getSerializable("RcvAddrInfo");

        // This must run before GetStreetList, which may read cityJsonData.
        initJsonData();

        InitUI();

        GetStreetList();
    }

    /**
     * Runs once from onCreate: with a stored postCode it posts that code as belong to GetTownList,
     * so the street picker is ready without a new area pick.
     */
    private void GetStreetList()
    {
        if (rcvAddressObject != null)
        {
            if (rcvAddressObject.getRcvPostCode() != null)
            {
                GetTownList getTownList = new GetTownList();
                getTownList.setBelong(rcvAddressObject.getRcvPostCode());
                // Kept so a save without a new area pick sends the same code back.
                postCode = rcvAddressObject.getRcvPostCode();
                String url = GlobalValue.ServerMethod2 + "GetTownList";
                String jsStr = JsonUtil.objectToString(getTownList);

                OkHttpUtils.postString()//
                        .url(url)//
                        .id(OKHTTP_GET_TOWN)
                        .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                        .content(jsStr)//
                        .build()//
                        .execute(new OkHttpGetCallBack());
            }
            else
            {
                String citiAreaStr[] = cityJsonData.split(rcvAddressObject.getRcvArea());
            }
        }

    }


    private void InitUI()
    {
        EditAddr_rcver_edit = (MClearEditText)findViewById(R.id.EditAddr_rcver_edit);
        EditAddr_comm_type_edit = (MClearEditText)findViewById(R.id.EditAddr_comm_type_edit);
        EditAddr_locate_text = (TextView)findViewById(R.id.EditAddr_locate_text);
        EditAddr_street_text = (TextView)findViewById(R.id.EditAddr_street_text);
        EditAddr_more_edit = (MClearEditText)findViewById(R.id.EditAddr_more_edit);

        // With no address passed the fields stay empty.
        if (rcvAddressObject != null)
        {
            EditAddr_rcver_edit.setText(rcvAddressObject.getRcvContact());
            EditAddr_comm_type_edit.setText(rcvAddressObject.getRcvCellPhoneNum());
            EditAddr_locate_text.setText(rcvAddressObject.getRcvArea());
            EditAddr_street_text.setText(rcvAddressObject.getRcvStreet());
            EditAddr_more_edit.setText(rcvAddressObject.getRcvAddr());
        }
    }

    public void EditRcvAddr_PreClick(View view)
    {
        finish();
    }

    public void EditRcvAddr_LocateClick(View view)
    {
        // Hides the keyboard so it does not cover the picker.
        InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditRcvAddrActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";

                // When the city name equals the province name it is left out of the label:
                // province P, city P, area A gives PA, while province P, city C, area A gives PCA.
                if (options1Items.get(options1).getPickerViewText().equals(options2Items.get(options1).get(option2)))
                    tx = options1Items.get(options1).getPickerViewText()
                            + options3Items.get(options1).get(option2).get(options3);
                else
                    tx = options1Items.get(options1).getPickerViewText()
                            + options2Items.get(options1).get(option2)
                            + options3Items.get(options1).get(option2).get(options3);

                // split treats the area name as a regex and drops trailing empty pieces. So a
                // length above 1 means the name occurs in city.json somewhere before its end. The
                // empty name of a city without areas would split between every character, so it
                // is not looked up.
                String citiAreaStr[] = cityJsonData.split(options3Items.get(options1).get(option2).get(options3));

                // A new area makes the old street and detail meaningless, so both are cleared even
                // if no lookup follows.
                EditAddr_street_text.setText("");
                EditAddr_more_edit.setText("");

                if (citiAreaStr.length > 1 && !options3Items.get(options1).get(option2).get(options3).isEmpty())
                {
                    // Takes the six characters just before the first match of the area name in
                    // city.json as the code; at least six characters must come before that match,
                    // or substring throws.
                    String s = citiAreaStr[0].substring(citiAreaStr[0].length() - 6, citiAreaStr[0].length());
                    postCode = s;
                    GetTownList getTownList = new GetTownList();
                    getTownList.setBelong(s);
                    String url = GlobalValue.ServerMethod2 + "GetTownList";
                    String jsStr = JsonUtil.objectToString(getTownList);

                    OkHttpUtils.postString()//
                            .url(url)//
                            .id(OKHTTP_GET_TOWN)
                            .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                            .content(jsStr)//
                            .build()//
                            .execute(new OkHttpGetCallBack());
                }

                // The label is set whether or not the lookup ran, so an area without a found code
                // is still shown and saved.
                EditAddr_locate_text.setText(tx);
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

    public void EditRcvAddr_StreetClick(View view)
    {
        InputMethodManager imm =(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);

        // The picker has nothing to show until a town lookup has filled the list, so the click
        // does nothing before then.
        if (street1Items == null)
            return;

        if (street1Items.size() < 1)
            return;

        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditRcvAddrActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = street1Items.get(options1);

                EditAddr_street_text.setText(tx);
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

    /**
     * Checks run in order and stop at the first failure: contact present, phone present, phone
     * accepted by AppUtil.isMobileNO, area present, detail present; the street may stay empty.
     */
    public void EditRcvAddr_SaveClick(View view)
    {
        if (EditAddr_rcver_edit.getText().toString().equals(""))
        {
            Toast.makeText(this,"请输入收货人名称",Toast.LENGTH_SHORT).show();
            return;
        }

        if (EditAddr_comm_type_edit.getText().toString().equals(""))
        {
            Toast.makeText(this,"请输入收货人联系方式",Toast.LENGTH_SHORT).show();
            return;
        }

        if (!AppUtil.isMobileNO(EditAddr_comm_type_edit.getText().toString()))
        {
            Toast.makeText(this,"非法的手机号码",Toast.LENGTH_SHORT).show();
            return;
        }

        if (EditAddr_locate_text.getText().toString().equals(""))
        {
            Toast.makeText(this,"请输入地区信息",Toast.LENGTH_SHORT).show();
            return;
        }

        if (EditAddr_more_edit.getText().toString().equals(""))
        {
            Toast.makeText(this,"请输入地址详细信息",Toast.LENGTH_SHORT).show();
            return;
        }

        editRcvAddressObject.setRcvContact(EditAddr_rcver_edit.getText().toString());
        editRcvAddressObject.setRcvCellPhoneNum(EditAddr_comm_type_edit.getText().toString());
        editRcvAddressObject.setRcvArea(EditAddr_locate_text.getText().toString());
        editRcvAddressObject.setRcvAddr(EditAddr_more_edit.getText().toString());
        editRcvAddressObject.setRcvStreet(EditAddr_street_text.getText().toString());
        // The one phone field fills both the cell number and the telephone number.
        editRcvAddressObject.setRcvTelephoneNum(EditAddr_comm_type_edit.getText().toString());
        // Ids and the default flag come unchanged from the passed address, so rcvAddressObject
        // must not be null here.
        editRcvAddressObject.setUserId(rcvAddressObject.getUserId());
        editRcvAddressObject.setRcvAddr_id(rcvAddressObject.getRcvAddr_id());
        editRcvAddressObject.setIsDefaultAddr(rcvAddressObject.getIsDefaultAddr());

        // The passed object is updated in place, so the success callback can return it without
        // reading the fields again.
        rcvAddressObject.setRcvContact(EditAddr_rcver_edit.getText().toString());
        rcvAddressObject.setRcvCellPhoneNum(EditAddr_comm_type_edit.getText().toString());
        rcvAddressObject.setRcvArea(EditAddr_locate_text.getText().toString());
        rcvAddressObject.setRcvAddr(EditAddr_more_edit.getText().toString());
        rcvAddressObject.setRcvStreet(EditAddr_street_text.getText().toString());
        rcvAddressObject.setRcvTelephoneNum(EditAddr_comm_type_edit.getText().toString());

        // Without a code the request leaves RcvPostCode unset and the returned object keeps its
        // old value.
        if (postCode != null && postCode.length() > 0)
        {
            editRcvAddressObject.setRcvPostCode(postCode);
            rcvAddressObject.setRcvPostCode(postCode);
        }

        String url = GlobalValue.ServerMethod2 + "AddReceiveAddress";
        String jsStr = JsonUtil.objectToString(editRcvAddressObject);

        OkHttpUtils.postString()//
                .url(url)//
                .id(OKHTTP_EDIT_ADDR)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                .content(jsStr)//
                .build()//
                .execute(new OkHttpGetCallBack());
    }

    /**
     * Builds the three picker levels from province_data.json in one pass, province by province,
     * and keeps city.json as text for the area code lookup.
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = JsonFileReader.getJson(this, "province_data.json");//获取assets目录下的json文件数据
        cityJsonData = JsonFileReader.getJson(this, "city.json");

        ArrayList<JsonBean> jsonBean = (ArrayList<JsonBean>) JsonUtil.stringToList(JsonData, JsonBean.class);

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体类，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The placeholder yields a label ending in the city name, and the area pick
                    // then skips the town request because the name is empty.
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

    }

    /**
     * Clears first so a second lookup replaces the old streets instead of adding to them.
     */
    private void InitStreetData()
    {
        street1Items.clear();

        // Requires provinceObjectList to be non-null, which the caller checks before calling.
        for(int i = 0; i < provinceObjectList.size(); i++)
        {
            street1Items.add(provinceObjectList.get(i).getPACName());
        }
    }

    public class OkHttpGetCallBack extends StringCallback {

        @Override
        public void onResponse(String response, int id) {

            // Both requests share this callback; each branch parses the same reid/redata envelope.
            if (id == OKHTTP_EDIT_ADDR) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // A reid of -1 means failure with the text in redata; any other value is
                    // success. Missing keys throw JSONException, which is only printed and leaves
                    // the screen unchanged.
                    int reid = jsonObject.getInt("reid");
                    String redata = jsonObject.getString("redata");

                    if (reid == -1)
                    {
                        AbToastUtil.showToast(EditRcvAddrActivity.this,redata);
                    } else
                    {
                        Intent intent = new Intent();
                        intent.putExtra("RcvAddrInfo", rcvAddressObject);
                        setResult(GlobalValue.EDIT_RCV_ADDR_RESULTCODE, intent);
                        EditRcvAddrActivity.this.finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (id == OKHTTP_GET_TOWN) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int reid = jsonObject.getInt("reid");
                    String redata = jsonObject.getString("redata");

                    if (reid == -1)
                    {
                        AbToastUtil.showToast(EditRcvAddrActivity.this,redata);
                    } else
                    {
                        // For towns, redata is itself a JSON array string, parsed into
                        // ProvinceObject items whose PACName values fill the street list.
                        provinceObjectList = JsonUtil.stringToList(redata, ProvinceObject.class);

                        // A null or empty list leaves the previous streets in place.
                        if (provinceObjectList != null && provinceObjectList.size() > 0)
                            InitStreetData();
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
         * Either request failing shows the same timeout toast; no fields or lists are reset.
         */
        @Override
        public void onError(Call call, Exception e, int id) {

            AbToastUtil.showToast(EditRcvAddrActivity.this, "连接超时");
            e.printStackTrace();

        }
    }

}
