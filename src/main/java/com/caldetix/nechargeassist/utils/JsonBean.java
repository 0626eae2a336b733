/*
 * A Gson-filled model of province data: a name and a city list, with each city holding a name and
 * a list of area names. getPickerViewText gives the province name that the picker shows.
 */
package com.caldetix.nechargeassist.utils;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区数据（assets/province_data.json）：省 name，城市列表 city，每个城市的 name 和区列表 area
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    // PickerView 显示的文字
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
