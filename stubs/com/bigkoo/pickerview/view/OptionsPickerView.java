/*
 * Stand-in for Android-PickerView 4.1's OptionsPickerView: one to three linked wheels filled by
 * setPicker (the second wheel shows the second list's entry for the first wheel's pick, the third
 * the third list's entry for the first two; an item that is an IPickerViewData shows
 * getPickerViewText(), any other its toString()). Changing a wheel resets the wheels below it to
 * their first item. setSelectOptions picks indexes; returnData() (also the confirm button, tag
 * "btnSubmit") gives the three indexes to OnOptionsSelectListener.onOptionsSelect. The wheels
 * carry the tags "options1", "options2", "options3".
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private boolean updating;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheels = initLayout(new String[]{"options1", "options2", "options3"});
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (!updating && level < 2) {
                        select(wheels[0].getCurrentItem(), level == 1 ? wheels[1].getCurrentItem() : 0, 0);
                    }
                }
            });
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        wheels[1].setVisibility(options2Items != null ? View.VISIBLE : View.GONE);
        wheels[2].setVisibility(options3Items != null ? View.VISIBLE : View.GONE);
        select(0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select(option1, option2, option3);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void select(int o1, int o2, int o3) {
        updating = true;
        wheels[0].setItems(texts(options1));
        wheels[0].setCurrentItem(o1);
        o1 = wheels[0].getCurrentItem();
        wheels[1].setItems(texts(at(options2, o1)));
        wheels[1].setCurrentItem(o2);
        o2 = wheels[1].getCurrentItem();
        wheels[2].setItems(texts(at(at(options3, o1), o2)));
        wheels[2].setCurrentItem(o3);
        updating = false;
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<String>();
        if (items != null) {
            for (Object item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem(), contentContainer);
        }
    }
}
