/*
 * Models one year entry for a cascading picker. Each instance holds a Year label and a list of
 * months, and each month holds its own list of day strings. The picker reads this level's label
 * through getPickerViewText.
 */
package com.caldetix.nechargeassist.object;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class DateDataJsonObject implements IPickerViewData {
    private String Year;
    private List<MonthObject> monthObjects;

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<MonthObject> getMonthObjects() {
        return monthObjects;
    }

    public void setMonthObjects(List<MonthObject> monthObjects) {
        this.monthObjects = monthObjects;
    }

    /**
     * Static nested class, so it can be created without an enclosing year instance.
     */
    public static class MonthObject {
        private String Month;
        private List<String> DateList;

        public String getMonth() {
            return Month;
        }

        public void setMonth(String month) {
            Month = month;
        }

        public List<String> getDateList() {
            return DateList;
        }

        public void setDateList(List<String> DateList) {
            this.DateList = DateList;
        }
    }

    @Override
    public String getPickerViewText() {
        // Returns null if setYear was never called.
        return Year;
    }
}
