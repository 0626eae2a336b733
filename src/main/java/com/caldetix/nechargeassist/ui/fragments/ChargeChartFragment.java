/*
 * Inflates the charge chart layout with no parent and returns it as is; the fragment fills in no
 * data and keeps no state.
 */
package com.caldetix.nechargeassist.ui.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldetix.nechargeassist.R;

public class ChargeChartFragment extends Fragment {


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charge_chart, null);
        return view;
    }
}
