/*
 * Shows ten battery and vehicle system fields from a CarDiagnoseData that must be set through
 * setCarDiagnoseData before onCreateView, as the views are filled only while the view is built.
 * Every field goes through the same test: it is skipped when null or the text "null", and
 * otherwise shown as given, with no unit or parsing. A later call to the setter does not refresh
 * views already on screen.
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

public class ChargeSystemInfoFragment extends Fragment {
    private TextView ChargeComVersionTV;
    private TextView BatteryTypeTV;
    private TextView CarBatteryCapitalTV;
    private TextView BatteryFactorTV;
    private TextView BatterySerialNumTV;
    private TextView BatteryProduceDateTV;
    private TextView BatteryChargeNumTV;
    private TextView BatteryCopyRightTV;
    private TextView CarSerialNumTV;
    private TextView BMSSoftVersionTV;
    /**
     * May stay null, leaving all ten views with their layout text.
     */
    private CarDiagnoseData carDiagnoseData;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charge_system, null);
        initView();

        // Fields are bound to the freshly inflated layout, so they are valid only after
        // onCreateView.
        ChargeComVersionTV = (TextView) view.findViewById(R.id.ChargeComVersionTV);
        BatteryTypeTV = (TextView) view.findViewById(R.id.BatteryTypeTV);
        CarBatteryCapitalTV = (TextView) view.findViewById(R.id.CarBatteryCapitalTV);
        BatteryFactorTV = (TextView) view.findViewById(R.id.BatteryFactorTV);
        BatterySerialNumTV = (TextView) view.findViewById(R.id.BatterySerialNumTV);
        BatteryProduceDateTV = (TextView) view.findViewById(R.id.BatteryProduceDateTV);
        BatteryChargeNumTV = (TextView) view.findViewById(R.id.BatteryChargeNumTV);
        BatteryCopyRightTV = (TextView) view.findViewById(R.id.BatteryCopyRightTV);
        CarSerialNumTV = (TextView) view.findViewById(R.id.CarSerialNumTV);
        BMSSoftVersionTV = (TextView) view.findViewById(R.id.BMSSoftVersionTV);

        // A value that is an empty string passes both checks and clears the view's layout text.
        if (carDiagnoseData != null) {
            if (carDiagnoseData.getChargeCommVersion() != null && !carDiagnoseData.getChargeCommVersion().equals("null"))
                ChargeComVersionTV.setText(carDiagnoseData.getChargeCommVersion());
            // Several getters feed views of other names: getBatteryCode fills BatteryTypeTV,
            // getCarBatteryRatedCapacity fills CarBatteryCapitalTV and getBatteryManufacturer
            // fills BatteryFactorTV.
            if (carDiagnoseData.getBatteryCode() != null && !carDiagnoseData.getBatteryCode().equals("null"))
                BatteryTypeTV.setText(carDiagnoseData.getBatteryCode());
            if (carDiagnoseData.getCarBatteryRatedCapacity() != null && !carDiagnoseData.getCarBatteryRatedCapacity().equals("null"))
                CarBatteryCapitalTV.setText(carDiagnoseData.getCarBatteryRatedCapacity());
            if (carDiagnoseData.getBatteryManufacturer() != null && !carDiagnoseData.getBatteryManufacturer().equals("null"))
                BatteryFactorTV.setText(carDiagnoseData.getBatteryManufacturer());
            // getBatteryOrder fills BatterySerialNumTV and getBatteryPackChargeTimes fills
            // BatteryChargeNumTV.
            if (carDiagnoseData.getBatteryOrder() != null && !carDiagnoseData.getBatteryOrder().equals("null"))
                BatterySerialNumTV.setText(carDiagnoseData.getBatteryOrder());
            if (carDiagnoseData.getBatteryProduceDate() != null && !carDiagnoseData.getBatteryProduceDate().equals("null"))
                BatteryProduceDateTV.setText(carDiagnoseData.getBatteryProduceDate());
            if (carDiagnoseData.getBatteryPackChargeTimes() != null && !carDiagnoseData.getBatteryPackChargeTimes().equals("null"))
                BatteryChargeNumTV.setText(carDiagnoseData.getBatteryPackChargeTimes());
            // getBatteryPackProperty fills BatteryCopyRightTV, and getVIN fills CarSerialNumTV.
            if (carDiagnoseData.getBatteryPackProperty() != null && !carDiagnoseData.getBatteryPackProperty().equals("null"))
                BatteryCopyRightTV.setText(carDiagnoseData.getBatteryPackProperty());
            if (carDiagnoseData.getVIN() != null && !carDiagnoseData.getVIN().equals("null"))
                CarSerialNumTV.setText(carDiagnoseData.getVIN());
            // The BMS software version is the last field; the view is returned whether or not any
            // value was set.
            if (carDiagnoseData.getBMSSoftwareVersion() != null && !carDiagnoseData.getBMSSoftwareVersion().equals("null"))
                BMSSoftVersionTV.setText(carDiagnoseData.getBMSSoftwareVersion());
        }
        return view;
    }

    private void initView() {

    }

    /**
     * Returns the data as last set, or null.
     */
    public CarDiagnoseData getCarDiagnoseData() {
        return carDiagnoseData;
    }

    /**
     * Only stores the reference; call it before the fragment's view is created.
     */
    public void setCarDiagnoseData(CarDiagnoseData carDiagnoseData) {
        this.carDiagnoseData = carDiagnoseData;
    }
}
