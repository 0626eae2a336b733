/*
 * Stand-in for Android-PickerView's BasePickerView: the picker panel shown at the bottom of a dim
 * layer over the activity's content (show(); dismiss() removes it; a tap on the dim layer closes
 * it unless setOutSideCancelable(false)). The panel holds the app's custom layout (setLayoutRes:
 * inflated, then handed to CustomListener.customLayout) or the default one: a bar with a cancel
 * button (tag "btnCancel"), the title and a confirm button (tag "btnSubmit", which calls
 * returnData() and dismisses), over the wheels. Wheels are found by their id names in a custom
 * layout and carry those names as tags in the default one.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final Context context;
    protected final PickerOptions options;
    protected final FrameLayout rootView;
    protected final LinearLayout contentContainer;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BasePickerView.this.options.outSideCancelable) {
                    dismiss();
                }
            }
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(0xFFFFFFFF);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Fills the panel and returns its wheels, one per name. */
    protected WheelView[] initLayout(String[] wheelNames) {
        View layout;
        if (options.layoutRes != 0) {
            layout = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(layout);
        } else {
            layout = defaultLayout(wheelNames);
        }
        WheelView[] wheels = new WheelView[wheelNames.length];
        for (int i = 0; i < wheelNames.length; i++) {
            int id = context.getResources().getIdentifier(wheelNames[i], "id", context.getPackageName());
            View wheel = id != 0 ? layout.findViewById(id) : null;
            wheels[i] = (WheelView) (wheel != null ? wheel : layout.findViewWithTag(wheelNames[i]));
            wheels[i].setTextSize(options.textSizeContent);
            wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheels[i].setDividerColor(options.dividerColor);
            wheels[i].setTextColorCenter(options.textColorCenter);
            wheels[i].isCenterLabel(options.centerLabel);
        }
        if (options.layoutRes != 0 && options.customListener != null) {
            options.customListener.customLayout(layout);
        }
        return wheels;
    }

    private View defaultLayout(String[] wheelNames) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTag("btnCancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setText(options.titleText);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setTag("btnSubmit");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        layout.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (String name : wheelNames) {
            WheelView wheel = new WheelView(context);
            wheel.setTag(name);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        layout.addView(wheels);
        contentContainer.addView(layout);
        return layout;
    }

    /** Hands the wheels' current values to the select listener. */
    public abstract void returnData();

    public void show() {
        if (rootView.getParent() != null) {
            return;
        }
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        content.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
