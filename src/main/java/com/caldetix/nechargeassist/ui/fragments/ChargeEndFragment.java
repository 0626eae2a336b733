/*
 * Shows the end-of-charge summary from a CarDiagnoseData set through setCarDiagnoseData before
 * onCreateView, since the eight views are filled only while the view is built. Each value is
 * skipped when null or the text "null". The rest are shown raw or with a unit, and two are parsed
 * as numbers and formatted through ValueTranser.FloatToString.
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
import com.caldetix.nechargeassist.utils.ValueTranser;

public class ChargeEndFragment extends Fragment {
    private TextView ChargePileSerialNumTV;
    private TextView ChargeTimeTV;
    private TextView ChargeEnergeTV;
    private TextView EndSOCTV;
    private TextView MinCellVTV;
    private TextView MaxCellVTV;
    private TextView MinTemptureTV;
    private TextView MaxTemptureTV;
    /**
     * May stay null, leaving all eight views with their layout text.
     */
    private CarDiagnoseData carDiagnoseData;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charge_end, null);
        initView();

        ChargePileSerialNumTV = (TextView) view.findViewById(R.id.ChargePileSerialNumTV);
        ChargeTimeTV = (TextView) view.findViewById(R.id.ChargeTimeTV);
        ChargeEnergeTV = (TextView) view.findViewById(R.id.ChargeEnergeTV);
        EndSOCTV = (TextView) view.findViewById(R.id.EndSOCTV);
        MinCellVTV = (TextView) view.findViewById(R.id.MinCellVTV);
        MaxCellVTV = (TextView) view.findViewById(R.id.MaxCellVTV);
        MinTemptureTV = (TextView) view.findViewById(R.id.MinTemptureTV);
        MaxTemptureTV = (TextView) view.findViewById(R.id.MaxTemptureTV);

        if (carDiagnoseData != null) {
            if (carDiagnoseData.getChPile_id() != null && !carDiagnoseData.getChPile_id().equals("null"))
                ChargePileSerialNumTV.setText(carDiagnoseData.getChPile_id());
            // Charge duration is divided by 60 and suffixed 分钟 (minutes): "5400" parses to 5400.0,
            // becomes 90.0, and is formatted by FloatToString before the suffix. Float.valueOf
            // throws NumberFormatException on text that is not a number, which would abort
            // onCreateView.
            if (carDiagnoseData.getChargeTimelength() != null && !carDiagnoseData.getChargeTimelength().equals("null"))
                ChargeTimeTV.setText(ValueTranser.FloatToString(Float.valueOf(carDiagnoseData.getChargeTimelength()) / 60) + "分钟");
            // Charge amount is parsed the same way and suffixed 度, the Chinese unit for
            // kilowatt-hours; it must also be numeric.
            if (carDiagnoseData.getChargeSum() != null && !carDiagnoseData.getChargeSum().equals("null"))
                ChargeEnergeTV.setText(ValueTranser.FloatToString(Float.valueOf(carDiagnoseData.getChargeSum())) + "度");
            // End SOC is shown as given, with no unit.
            if (carDiagnoseData.getEndSOC() != null && !carDiagnoseData.getEndSOC().equals("null"))
                EndSOCTV.setText(carDiagnoseData.getEndSOC());
            // Cell end voltages get "V" and cell end temperatures "℃" appended to the raw text,
            // e.g. "3.65" shows as "3.65V".
            if (carDiagnoseData.getCellEndMinVolt() != null && !carDiagnoseData.getCellEndMinVolt().equals("null"))
                MinCellVTV.setText(carDiagnoseData.getCellEndMinVolt() + "V");
            if (carDiagnoseData.getCellEndMaxVolt() != null && !carDiagnoseData.getCellEndMaxVolt().equals("null"))
                MaxCellVTV.setText(carDiagnoseData.getCellEndMaxVolt() + "V");
            if (carDiagnoseData.getCellEndMintmp() != null && !carDiagnoseData.getCellEndMintmp().equals("null"))
                MinTemptureTV.setText(carDiagnoseData.getCellEndMintmp() + "℃");
            if (carDiagnoseData.getCellEndMaxtmp() != null && !carDiagnoseData.getCellEndMaxtmp().equals("null"))
                MaxTemptureTV.setText(carDiagnoseData.getCellEndMaxtmp() + "℃");
        }
        return view;
    }

    private void initView() {

    }

    public CarDiagnoseData getCarDiagnoseData() {
        return carDiagnoseData;
    }

    /**
     * Only stores the reference for the next onCreateView.
     */
    public void setCarDiagnoseData(CarDiagnoseData carDiagnoseData) {
        this.carDiagnoseData = carDiagnoseData;
    }
}
