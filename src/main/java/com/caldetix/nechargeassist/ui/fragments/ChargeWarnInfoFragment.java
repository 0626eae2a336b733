/*
 * Inflates the charge warning layout and looks up its six text views, but writes no text to them.
 * The CarDiagnoseData held by the setter is only stored and returned, so the screen shows what the
 * layout itself provides.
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

public class ChargeWarnInfoFragment extends Fragment {
    private TextView CellOVWarn;
    private TextView BatterySOCTV;
    private TextView ChargeOITVV;
    private TextView BatteryOTTV;
    private TextView BatteryInsolutaionTV;
    private TextView BatteryOutputSwitchStatusTV;
    private CarDiagnoseData carDiagnoseData;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charge_warn, null);
        initView();

        // The lookups run on the newly inflated layout, so these fields are set only once
        // onCreateView has run.
        CellOVWarn = (TextView) view.findViewById(R.id.CellOVWarn);
        BatterySOCTV = (TextView) view.findViewById(R.id.BatterySOCTV);
        ChargeOITVV = (TextView) view.findViewById(R.id.ChargeOITVV);
        BatteryOTTV = (TextView) view.findViewById(R.id.BatteryOTTV);
        BatteryInsolutaionTV = (TextView) view.findViewById(R.id.BatteryInsolutaionTV);
        BatteryOutputSwitchStatusTV = (TextView) view.findViewById(R.id.BatteryOutputSwitchStatusTV);

        return view;
    }

    private void initView() {

    }

    public CarDiagnoseData getCarDiagnoseData() {
        return carDiagnoseData;
    }

    /**
     * Only stores the reference, returned unchanged by getCarDiagnoseData.
     */
    public void setCarDiagnoseData(CarDiagnoseData carDiagnoseData) {
        this.carDiagnoseData = carDiagnoseData;
    }
}
