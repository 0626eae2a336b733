/*
 * Stand-in for andbase's AbBottomTabView. The app only declares a field of this type
 * (MainActivity) and never creates or uses one, so it is an empty vertical LinearLayout.
 */
package com.ab.view.sliding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AbBottomTabView extends LinearLayout {

    public AbBottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
