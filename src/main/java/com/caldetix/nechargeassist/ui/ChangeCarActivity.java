/*
 * Shows the change-car layout without a title bar and does nothing more in onCreate. It is marked
 * @Deprecated, and none of its three data fields is assigned in this class.
 */
package com.caldetix.nechargeassist.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.ChangeCarObject;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.object.UserInfoObject;

@Deprecated
public class ChangeCarActivity extends AppCompatActivity {

    private UserInfoObject userInfoObject;
    private UserIDObject userIDObject;
    private ChangeCarObject changeCarObject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_change_car);
    }
}
