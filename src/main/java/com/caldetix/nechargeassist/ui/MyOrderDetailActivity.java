/*
 * Shows one reservation order read-only. The order object passed in by the launching screen fills
 * six text fields: order number, status name, station, address, plate and reserve time. The back
 * control closes the screen.
 */
package com.caldetix.nechargeassist.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.ReservationObject;

/**
 * 预约订单详情
 */
public class MyOrderDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        InitTitleBar();

        // The caller must put a serializable DataTableBean under the key EXTRA_TRADE_NUM; without
        // it this is null and the first setText call below throws.
        ReservationObject.DataTableBean dataTableBean = (ReservationObject.DataTableBean) getIntent().getSerializableExtra("EXTRA_TRADE_NUM");

        ((TextView) findViewById(R.id.MyOrderDetail_OrderTV)).setText(dataTableBean.getReservationOrder());
        ((TextView) findViewById(R.id.MyOrderDetail_StatusTV)).setText(dataTableBean.getDictionaryData_Name());
        ((TextView) findViewById(R.id.MyOrderDetail_StationTV)).setText(dataTableBean.getChStationName());
        ((TextView) findViewById(R.id.MyOrderDetail_AddrTV)).setText(dataTableBean.getAddress());
        ((TextView) findViewById(R.id.MyOrderDetail_PlateTV)).setText(dataTableBean.getVehicleNumber());
        ((TextView) findViewById(R.id.MyOrderDetail_TimeTV)).setText(dataTableBean.getReserveTime());
    }

    public void MyOrderDetail_PreClick(View view) {
        finish();
    }
}
