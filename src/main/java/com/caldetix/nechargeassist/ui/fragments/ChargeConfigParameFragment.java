/*
 * Shows six charging configuration values from a CarDiagnoseData. The data must be given through
 * setCarDiagnoseData before onCreateView runs, because values are copied into the views only while
 * the view is built, and a later call changes nothing on screen. Each value is shown only when it
 * is neither null nor the text "null".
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

public class ChargeConfigParameFragment extends Fragment {
    private TextView CellMaxVTV;
    private TextView MaxChargeITV;
    private TextView BatteryNormalCapitalTV;
    private TextView MaxChargeVTV;
    private TextView MaxTemptureTV;
    private TextView CarCurrentVoltageTV;
    /**
     * Supplied by the host through the setter; if it stays null, every view keeps its layout text.
     */
    private CarDiagnoseData carDiagnoseData;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charge_config, null);
        initView();
        // Fields are bound to the freshly inflated layout, so they are valid only after
        // onCreateView.
        CellMaxVTV = (TextView) view.findViewById(R.id.CellMaxVTV);
        MaxChargeITV = (TextView) view.findViewById(R.id.MaxChargeITV);
        BatteryNormalCapitalTV = (TextView) view.findViewById(R.id.BatteryNormalCapitalTV);
        MaxChargeVTV = (TextView) view.findViewById(R.id.MaxChargeVTV);
        // The maximum temperature field is bound to the view id MaxOKTemptureTV.
        MaxTemptureTV = (TextView) view.findViewById(R.id.MaxOKTemptureTV);
        CarCurrentVoltageTV = (TextView) view.findViewById(R.id.CarCurrentVoltageTV);

        if (carDiagnoseData != null) {
            // The first two values get a unit appended, e.g. "4.2" shows as "4.2V" and a current
            // of "250" as "250A"; the other four are shown as given.
            if (carDiagnoseData.getMaxChargingCellTotalVolte() != null && !carDiagnoseData.getMaxChargingCellTotalVolte().equals("null"))
                CellMaxVTV.setText(carDiagnoseData.getMaxChargingCellTotalVolte() + "V");
            if (carDiagnoseData.getMaxChargingAllowElectricity() != null && !carDiagnoseData.getMaxChargingAllowElectricity().equals("null"))
                MaxChargeITV.setText(carDiagnoseData.getMaxChargingAllowElectricity() + "A");
            if (carDiagnoseData.getPowerBatteryTotalEnergy() != null && !carDiagnoseData.getPowerBatteryTotalEnergy().equals("null"))
                BatteryNormalCapitalTV.setText(carDiagnoseData.getPowerBatteryTotalEnergy());
            if (carDiagnoseData.getMaxChargingTotalVoltage() != null && !carDiagnoseData.getMaxChargingTotalVoltage().equals("null"))
                MaxChargeVTV.setText(carDiagnoseData.getMaxChargingTotalVoltage());
            if (carDiagnoseData.getMaxAllowtmp() != null && !carDiagnoseData.getMaxAllowtmp().equals("null"))
                MaxTemptureTV.setText(carDiagnoseData.getMaxAllowtmp());
            if (carDiagnoseData.getCurrentBatteryVoltage() != null && !carDiagnoseData.getCurrentBatteryVoltage().equals("null"))
                CarCurrentVoltageTV.setText(carDiagnoseData.getCurrentBatteryVoltage());
        }
        return view;
    }

    private void initView() {

    }

    public CarDiagnoseData getCarDiagnoseData() {
        return carDiagnoseData;
    }

    /**
     * Only stores the reference; it must precede onCreateView for the values to appear.
     */
    public void setCarDiagnoseData(CarDiagnoseData carDiagnoseData) {
        this.carDiagnoseData = carDiagnoseData;
    }
}
