/*
 * Lets the user pick a station from the list handed in under ChargingStationMSG. The list feeds
 * SerchListAdapter, and each text change re-filters it. A tap returns the chosen item to the
 * caller under the same extra key with SERCH_RESULT_CODE, then finishes the screen.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.ChargeStationMsgObject;
import com.caldetix.nechargeassist.ui.adapters.SerchListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索站点：按名称或地址筛选首页已载入的站点，选中后返回给地图
 */
public class SerchStationActivity extends BaseActivity {

    private SerchListAdapter serchListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serch_station);
        InitTitleBar();

        // This is an unchecked cast, so the caller must send a serializable list of
        // ChargeStationMsgObject. A missing extra falls back to an empty list, so the adapter
        // never gets null.
        List<ChargeStationMsgObject> stationList = (List<ChargeStationMsgObject>) getIntent().getSerializableExtra("ChargingStationMSG");
        if (stationList == null) {
            stationList = new ArrayList<ChargeStationMsgObject>();
        }

        serchListAdapter = new SerchListAdapter(this, stationList);
        ListView SerchStation_ListView = (ListView) findViewById(R.id.SerchStation_ListView);
        SerchStation_ListView.setAdapter(serchListAdapter);
        SerchStation_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("ChargingStationMSG", (ChargeStationMsgObject) serchListAdapter.getItem(position));
                // The result is set before finish so the caller's onActivityResult receives the
                // station and can match on SERCH_RESULT_CODE.
                setResult(GlobalValue.SERCH_RESULT_CODE, intent);
                SerchStationActivity.this.finish();
            }
        });

        EditText SerchStation_Edit = (EditText) findViewById(R.id.SerchStation_Edit);
        SerchStation_Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Android's Filter runs the filtering off the main thread and publishes results
                // later, so fast typing queues successive filters. An emptied field is passed on
                // as an empty sequence.
                serchListAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void SerchStation_PreClick(View view) {
        finish();
    }
}
