/*
 * Builds a loading dialog in code, a progress spinner above a line of white text on a translucent
 * black panel, and lets callers replace that text while it is shown.
 */
package com.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载对话框：转圈 + 文字
 */
public class CustomDialog extends Dialog {

    private TextView contentTextView;

    public CustomDialog(Context context, String content) {
        super(context);
        // Window features must be requested before setContentView, which runs further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 20 dp turned into pixels, so 40 px at a density of 2; the text sits half that below the
        // spinner.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        // Alpha 0xCC keeps the black panel about 80 percent opaque.
        layout.setBackgroundColor(0xCC000000);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        contentTextView = new TextView(context);
        contentTextView.setTextColor(Color.WHITE);
        contentTextView.setGravity(Gravity.CENTER);
        contentTextView.setPadding(0, padding / 2, 0, 0);
        contentTextView.setText(content);
        layout.addView(contentTextView);

        setContentView(layout);
        if (getWindow() != null) {
            // A transparent window background leaves only the panel visible, without the dialog's
            // default frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 更新提示文字
     */
    public void SetContent(String content) {
        contentTextView.setText(content);
    }
}
