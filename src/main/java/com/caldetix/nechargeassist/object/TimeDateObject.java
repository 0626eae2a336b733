/*
 * Meets the picker-view data interface without holding any state; getPickerViewText returns null.
 */
package com.caldetix.nechargeassist.object;

import com.contrarywind.interfaces.IPickerViewData;

public class TimeDateObject  implements IPickerViewData {

    @Override
    public String getPickerViewText() {
        return  null;
    }

}
