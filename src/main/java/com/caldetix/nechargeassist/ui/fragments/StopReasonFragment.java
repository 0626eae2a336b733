/*
 * Shows three battery-management stop-charge texts (discontinue, malfunction and error cause) in
 * the layout's three TextViews, read from a CarDiagnoseData that setCarDiagnoseData must supply
 * before onCreateView runs.
 */
package com.caldetix.nechargeassist.ui.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.CarDiagnoseData;

public class StopReasonFragment extends Fragment {
    private CarDiagnoseData carDiagnoseData;
    private TextView BMSStopChargeReasonTV,BMSStopChargeProblemTV,BMSStopChargeFaultTV;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout's root gets no layout params from the container.
        View  view = inflater.inflate(R.layout.fragment_charge_stop, null);
        initView();
        BMSStopChargeReasonTV = (TextView) view.findViewById(R.id.BMSStopChargeReasonTV);
        BMSStopChargeProblemTV = (TextView) view.findViewById(R.id.BMSStopChargeProblemTV);
        BMSStopChargeFaultTV = (TextView) view.findViewById(R.id.BMSStopChargeFaultTV);
        // With no data set, or when a getter returns null or the literal text "null", that
        // TextView keeps the text the layout gives it.
        if (carDiagnoseData !=null)
        {
            if(carDiagnoseData.getBMSDiscontinueCause()!=null&&!carDiagnoseData.getBMSDiscontinueCause().equals("null"))
            {
                BMSStopChargeReasonTV.setText(carDiagnoseData.getBMSDiscontinueCause());
            }
            if(carDiagnoseData.getBMSMalfunctionCause()!=null&&!carDiagnoseData.getBMSMalfunctionCause().equals("null"))
            {
                BMSStopChargeProblemTV.setText(carDiagnoseData.getBMSMalfunctionCause());
            }
            if(carDiagnoseData.getBMSErrorCause()!=null&&!carDiagnoseData.getBMSErrorCause().equals("null"))
            {
                BMSStopChargeFaultTV.setText(carDiagnoseData.getBMSErrorCause());
            }
        }
        return view;
    }

    public CarDiagnoseData getCarDiagnoseData() {
        return carDiagnoseData;
    }

    /**
     * The data is read only in onCreateView, so a view that is already built does not change when
     * this is called.
     */
    public void setCarDiagnoseData(CarDiagnoseData carDiagnoseData) {
        this.carDiagnoseData = carDiagnoseData;
    }

    private void initView() {
    }

}
