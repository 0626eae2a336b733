/*
 * Models a reservation listing: a total count plus a list of rows, where each row is a
 * DataTableBean holding reservation, station, pile, vehicle and user details as strings. The outer
 * object and the nested bean both implement Serializable. The bean must do so, because serializing
 * the outer object also serializes every element of the DataTable list. Accessors store and return
 * references unchanged, so the list passed to setDataTable is the same list getDataTable later
 * returns, and changes to it show through.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;
import java.util.List;

public class ReservationObject implements Serializable {

    /**
     * Kept as text and set apart from DataTable, so it need not equal DataTable.size().
     */
    private String TotalCount;
    /**
     * Stays null until setDataTable is called, so check for null before iterating.
     */
    private List<DataTableBean> DataTable;

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String value) {
        this.TotalCount = value;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DataTableBean> getDataTable() {
        return DataTable;
    }

    /**
     * For the outer object to serialize, the list's own class must also be serializable (ArrayList
     * is).
     */
    public void setDataTable(List<DataTableBean> DataTable) {
        this.DataTable = DataTable;
    }

    /**
     * Static nested, so it can be created and deserialized without an enclosing ReservationObject
     * instance.
     */
    public static class DataTableBean implements Serializable {

        /**
         * Every field starts null, and each getter returns whatever its setter last stored, with
         * no parsing of times, costs or status.
         */
        private String ChPile_id;
        private String Reservation_id;
        private String User_id;
        private String ChStation_id;
        private String DateOfBirth;
        private String NativePlace;
        private String ChStationName;
        private String Address;
        private String VehicleNumber;
        private String PhoneNumber;
        private String CreateTime;
        private String ReserveTime;
        /**
         * ReserveTimeLen, ReserveStatus and ReserveCost are free-form text here; this class fixes
         * no units or status codes.
         */
        private String ReserveTimeLen;
        private String ReserveStatus;
        private String ReserveCost;
        private String RealChargeTime;
        private String ReservationOrder;
        private String DictionaryData_Name;
        private String UserName;
        private String MobileTelephone;
        /**
         * Independent of the outer TotalCount; nothing sets one from the other.
         */
        private String Total;

        public String getChPile_id() {
            return ChPile_id;
        }

        public void setChPile_id(String value) {
            this.ChPile_id = value;
        }

        public String getUser_id() {
            return User_id;
        }

        public void setUser_id(String value) {
            this.User_id = value;
        }

        public String getChStation_id() {
            return ChStation_id;
        }

        public void setChStation_id(String value) {
            this.ChStation_id = value;
        }

        public String getDateOfBirth() {
            return DateOfBirth;
        }

        public void setDateOfBirth(String value) {
            this.DateOfBirth = value;
        }

        public String getNativePlace() {
            return NativePlace;
        }

        public void setNativePlace(String value) {
            this.NativePlace = value;
        }

        public String getChStationName() {
            return ChStationName;
        }

        public void setChStationName(String value) {
            this.ChStationName = value;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String value) {
            this.Address = value;
        }

        public String getVehicleNumber() {
            return VehicleNumber;
        }

        public void setVehicleNumber(String value) {
            this.VehicleNumber = value;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public void setPhoneNumber(String value) {
            this.PhoneNumber = value;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String value) {
            this.CreateTime = value;
        }

        public String getReserveTime() {
            return ReserveTime;
        }

        public void setReserveTime(String value) {
            this.ReserveTime = value;
        }

        public String getReserveTimeLen() {
            return ReserveTimeLen;
        }

        public void setReserveTimeLen(String value) {
            this.ReserveTimeLen = value;
        }

        public String getReserveStatus() {
            return ReserveStatus;
        }

        public void setReserveStatus(String value) {
            this.ReserveStatus = value;
        }

        public String getReserveCost() {
            return ReserveCost;
        }

        public void setReserveCost(String value) {
            this.ReserveCost = value;
        }

        public String getRealChargeTime() {
            return RealChargeTime;
        }

        public void setRealChargeTime(String value) {
            this.RealChargeTime = value;
        }

        public String getReservationOrder() {
            return ReservationOrder;
        }

        public void setReservationOrder(String value) {
            this.ReservationOrder = value;
        }

        public String getDictionaryData_Name() {
            return DictionaryData_Name;
        }

        public void setDictionaryData_Name(String value) {
            this.DictionaryData_Name = value;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String value) {
            this.UserName = value;
        }

        public String getMobileTelephone() {
            return MobileTelephone;
        }

        public void setMobileTelephone(String value) {
            this.MobileTelephone = value;
        }

        /**
         * Reservation_id is separate from ReservationOrder, and each has its own accessor pair.
         */
        public String getReservation_id() {
            return Reservation_id;
        }

        public void setReservation_id(String value) {
            this.Reservation_id = value;
        }

        public String getTotal() {
            return Total;
        }

        public void setTotal(String value) {
            this.Total = value;
        }
    }
}
