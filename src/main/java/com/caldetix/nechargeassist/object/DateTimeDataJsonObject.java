/*
 * Holds the same year-to-months-to-days tree as the date picker model and adds an Hour and a
 * Minute. The Hour and Minute belong to the whole year entry, not to any single month or day.
 * Through getPickerViewText, the year is the label the picker shows.
 */
package com.caldetix.nechargeassist.object;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class DateTimeDataJsonObject implements IPickerViewData {
    /**
     * Hour and Minute are single strings at the year level, so every month and day under this
     * entry shares them.
     */
    private String Hour;
    private String Minute;
    private String Year;
    private List<MonthObject> monthObjects;

    public String getHour() {
        return Hour;
    }

    public void setHour(String value) {
        this.Hour = value;
    }

    public String getMinute() {
        return Minute;
    }

    public void setMinute(String value) {
        this.Minute = value;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String value) {
        this.Year = value;
    }

    public List<MonthObject> getMonthObjects() {
        return monthObjects;
    }

    public void setMonthObjects(List<MonthObject> monthObjects) {
        this.monthObjects = monthObjects;
    }

    /**
     * A separate type from DateDataJsonObject.MonthObject even though the fields match, so
     * instances of one cannot be assigned to the other.
     */
    public static class MonthObject {
        private String Month;
        private List<String> DateList;

        public String getMonth() {
            return Month;
        }

        public void setMonth(String value) {
            this.Month = value;
        }

        public List<String> getDateList() {
            return DateList;
        }

        public void setDateList(List<String> value) {
            this.DateList = value;
        }
    }

    @Override
    public String getPickerViewText() {
        // Returns null if no year has been set.
        return Year;
    }
}
