/*
 * Deprecated screen that only inflates the invoice-editing layout and sets up the title bar
 * through BaseActivity, with no input handling of its own.
 */
package com.caldetix.nechargeassist.ui;

import android.os.Bundle;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.object.InvoiceObject;

@Deprecated
public class EditBillInfoActivity extends BaseActivity  {

    private InvoiceObject invoiceObject;

    /**
     * 创建activity的时候调用
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bill_info);

        InitTitleBar();
    }
}
