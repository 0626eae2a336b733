/*
 * Carries one record of charging-session and battery readings as 82 String fields, each with one
 * setter and one getter and no other logic. Nothing is parsed, validated or derived from another
 * field: each getter returns exactly what its setter last stored, or null if it was never set.
 * Implementing Serializable lets a whole instance go through Java serialization.
 */
package com.caldetix.nechargeassist.object;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class CarDiagnoseData implements Serializable {

    /**
     * Every field is a String, including times, counts and measurements, so a value like "3.65"
     * must be parsed by the caller; no format is enforced.
     */
    private String AddDate;
    /**
     * Field names keep their exact spelling and casing, such as Volte and tmp, and the accessors
     * repeat them, so a rename has to change the field, its setter and its getter together.
     */
    private String MaxChargingCellTotalVolte;
    private String MaxChargingAllowElectricity;
    private String PowerBatteryTotalEnergy;
    /**
     * PowerBatteryInsulationState, Insulationstate and Batteryisolation are three independent
     * fields; writing one leaves the other two unchanged.
     */
    private String PowerBatteryInsulationState;
    private String PowerBatteryRatedTotalVoltage;
    private String VIN;
    /**
     * BMSSoftwareVersion and BMSVersion are separate fields with separate accessors.
     */
    private String BMSSoftwareVersion;
    private String BatteryPackProperty;
    private String BatteryPackChargeTimes;
    /**
     * BatteryCapacity, CarBatteryRatedCapacity and specifiedcapacity are three separate values;
     * none is filled in from another.
     */
    private String BatteryCapacity;
    private String BMSDiscontinueCause;
    private String BMSMalfunctionCause;
    private String BMSErrorCause;
    private String MaxChargingTotalVoltage;
    private String MaxAllowtmp;
    private String CurrentBatteryVoltage;
    private String ChargingPower;
    private String TerminateChargeState;
    /**
     * These whole-pack cell values are not linked to the CellStart and CellEnd fields: setting
     * CellStartMaxVolt to "3.65" leaves PowerBatteryMaxCellVolt as it was.
     */
    private String PowerBatteryMinCellVolt;
    private String PowerBatteryMaxCellVolt;
    private String PowerBatteryMaxtmp;
    private String PowerBatteryMintmp;
    /**
     * The Start and End fields are stored side by side but never compared, so an EndTime earlier
     * than StartTime or an EndSOC below StartSOC is accepted as given.
     */
    private String StartTime;
    private String StartVolt;
    private String StartA;
    private String StartSOC;
    private String CellVoltWarn;
    private String ChargeCommVersion;
    private String UserCard;
    /**
     * ChargeStateSOC is its own field, separate from StartSOC and EndSOC.
     */
    private String ChargeStateSOC;
    private String ChargeTimelength;
    private String EndTime;
    private String EndVolt;
    private String EndA;
    private String EndSOC;
    private String AmountMoney;
    private String ChPileName;
    private String ChStationName;
    private String ChargeSum;
    private String CreateName;
    private String StartAvgCellVolt;
    private String StartAvgCellTmp;
    private String EndAvgCellVolt;
    private String EndAvgCellTmp;
    private String CellEndMinVolt;
    private String CellEndMaxVolt;
    private String CellEndMintmp;
    private String CellEndMaxtmp;
    private String CellStartMinVolt;
    private String CellStartMaxVolt;
    private String CellStartMintmp;
    private String CellStartMaxtmp;
    private String PowerBatteryOutputConn;
    /**
     * specifiedcapacity and specifiedVolt start in lowercase, while their accessors capitalize it,
     * as getSpecifiedcapacity and setSpecifiedVolt.
     */
    private String specifiedcapacity;
    private String BMSALLA;
    private String SOCMaxDeviation;
    private String SOH;
    private String BMSVersion;
    private String CarBatteryRatedCapacity;
    private String ResultValue;
    private String SOCAvgDeviation;
    /**
     * TotalRows is text like the rest, so it must be parsed before being used as a number.
     */
    private String TotalRows;
    private String Address;
    /**
     * Id fields are strings, so matching records by id needs equals, not ==.
     */
    private String Charge_id;
    private String ChStation_id;
    private String Remark;

    private String BatteryCode;
    private String specifiedVolt;
    private String BatteryManufacturer;
    private String BatteryOrder;
    private String BatteryProduceDate;
    private String Batteryisolation;
    private String BMSALLVolt;
    private String TestResult;
    private String ChPile_id;
    private String ResidueTime;
    private String PowerBatteryOvertmp;
    /**
     * The accessors keep the underscore, as getUser_id and setUser_id.
     */
    private String User_id;
    private String Insulationstate;
    private String TestProject;
    private String ChargeOvercurrent;

    /**
     * Setters appear in a different order from the fields, and each stores its argument as is,
     * null included, with no check or conversion.
     */
    public void setTotalRows(String totalRows) {
        TotalRows = totalRows;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setChStationName(String chStationName) {
        ChStationName = chStationName;
    }

    public void setCharge_id(String charge_id) {
        Charge_id = charge_id;
    }

    public void setChStation_id(String chStation_id) {
        ChStation_id = chStation_id;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public void setStartVolt(String startVolt) {
        StartVolt = startVolt;
    }

    public void setStartA(String startA) {
        StartA = startA;
    }

    public void setStartSOC(String startSOC) {
        StartSOC = startSOC;
    }

    public void setChargeSum(String chargeSum) {
        ChargeSum = chargeSum;
    }

    public void setChargeTimelength(String chargeTimelength) {
        ChargeTimelength = chargeTimelength;
    }

    public void setEndVolt(String endVolt) {
        EndVolt = endVolt;
    }

    public void setEndA(String endA) {
        EndA = endA;
    }

    public void setEndSOC(String endSOC) {
        EndSOC = endSOC;
    }

    public void setAmountMoney(String amountMoney) {
        AmountMoney = amountMoney;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    /**
     * Remark is free text and accepts any string, empty or null included.
     */
    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setUserCard(String userCard) {
        UserCard = userCard;
    }

    public void setChPile_id(String chPile_id) {
        ChPile_id = chPile_id;
    }

    public void setResidueTime(String residueTime) {
        ResidueTime = residueTime;
    }

    public void setCellStartMaxVolt(String cellStartMaxVolt) {
        CellStartMaxVolt = cellStartMaxVolt;
    }

    public void setCellStartMaxtmp(String cellStartMaxtmp) {
        CellStartMaxtmp = cellStartMaxtmp;
    }

    public void setCellStartMinVolt(String cellStartMinVolt) {
        CellStartMinVolt = cellStartMinVolt;
    }

    public void setCellStartMintmp(String cellStartMintmp) {
        CellStartMintmp = cellStartMintmp;
    }

    public void setStartAvgCellVolt(String startAvgCellVolt) {
        StartAvgCellVolt = startAvgCellVolt;
    }

    public void setStartAvgCellTmp(String startAvgCellTmp) {
        StartAvgCellTmp = startAvgCellTmp;
    }

    public void setCellEndMaxVolt(String cellEndMaxVolt) {
        CellEndMaxVolt = cellEndMaxVolt;
    }

    public void setCellEndMaxtmp(String cellEndMaxtmp) {
        CellEndMaxtmp = cellEndMaxtmp;
    }

    public void setCellEndMinVolt(String cellEndMinVolt) {
        CellEndMinVolt = cellEndMinVolt;
    }

    public void setCellEndMintmp(String cellEndMintmp) {
        CellEndMintmp = cellEndMintmp;
    }

    public void setEndAvgCellVolt(String endAvgCellVolt) {
        EndAvgCellVolt = endAvgCellVolt;
    }

    public void setEndAvgCellTmp(String endAvgCellTmp) {
        EndAvgCellTmp = endAvgCellTmp;
    }

    /**
     * The parameter shares the field's exact name, so this. is what makes the assignment reach the
     * field; dropping it would assign the parameter to itself.
     */
    public void setBMSVersion(String BMSVersion) {
        this.BMSVersion = BMSVersion;
    }

    public void setBatteryCode(String batteryCode) {
        BatteryCode = batteryCode;
    }

    public void setSpecifiedcapacity(String specifiedcapacity) {
        this.specifiedcapacity = specifiedcapacity;
    }

    public void setSpecifiedVolt(String specifiedVolt) {
        this.specifiedVolt = specifiedVolt;
    }

    public void setBatteryManufacturer(String batteryManufacturer) {
        BatteryManufacturer = batteryManufacturer;
    }

    public void setBatteryOrder(String batteryOrder) {
        BatteryOrder = batteryOrder;
    }

    public void setBatteryProduceDate(String batteryProduceDate) {
        BatteryProduceDate = batteryProduceDate;
    }

    public void setBatteryisolation(String batteryisolation) {
        Batteryisolation = batteryisolation;
    }

    /**
     * BMSALLVolt and BMSALLA are separate fields, and neither is checked against the start, end or
     * per-cell values.
     */
    public void setBMSALLVolt(String BMSALLVolt) {
        this.BMSALLVolt = BMSALLVolt;
    }

    public void setBMSALLA(String BMSALLA) {
        this.BMSALLA = BMSALLA;
    }

    public void setTestResult(String testResult) {
        TestResult = testResult;
    }

    public void setChargeCommVersion(String chargeCommVersion) {
        ChargeCommVersion = chargeCommVersion;
    }

    public void setCarBatteryRatedCapacity(String carBatteryRatedCapacity) {
        CarBatteryRatedCapacity = carBatteryRatedCapacity;
    }

    public void setBatteryPackChargeTimes(String batteryPackChargeTimes) {
        BatteryPackChargeTimes = batteryPackChargeTimes;
    }

    public void setBatteryPackProperty(String batteryPackProperty) {
        BatteryPackProperty = batteryPackProperty;
    }

    /**
     * VIN is kept as given; no length or character check is made.
     */
    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public void setBMSSoftwareVersion(String BMSSoftwareVersion) {
        this.BMSSoftwareVersion = BMSSoftwareVersion;
    }

    public void setMaxChargingCellTotalVolte(String maxChargingCellTotalVolte) {
        MaxChargingCellTotalVolte = maxChargingCellTotalVolte;
    }

    public void setMaxChargingAllowElectricity(String maxChargingAllowElectricity) {
        MaxChargingAllowElectricity = maxChargingAllowElectricity;
    }

    public void setPowerBatteryTotalEnergy(String powerBatteryTotalEnergy) {
        PowerBatteryTotalEnergy = powerBatteryTotalEnergy;
    }

    public void setMaxChargingTotalVoltage(String maxChargingTotalVoltage) {
        MaxChargingTotalVoltage = maxChargingTotalVoltage;
    }

    public void setMaxAllowtmp(String maxAllowtmp) {
        MaxAllowtmp = maxAllowtmp;
    }

    public void setCurrentBatteryVoltage(String currentBatteryVoltage) {
        CurrentBatteryVoltage = currentBatteryVoltage;
    }

    public void setChargingPower(String chargingPower) {
        ChargingPower = chargingPower;
    }

    public void setTerminateChargeState(String terminateChargeState) {
        TerminateChargeState = terminateChargeState;
    }

    public void setPowerBatteryMinCellVolt(String powerBatteryMinCellVolt) {
        PowerBatteryMinCellVolt = powerBatteryMinCellVolt;
    }

    public void setPowerBatteryMaxCellVolt(String powerBatteryMaxCellVolt) {
        PowerBatteryMaxCellVolt = powerBatteryMaxCellVolt;
    }

    public void setPowerBatteryMaxtmp(String powerBatteryMaxtmp) {
        PowerBatteryMaxtmp = powerBatteryMaxtmp;
    }

    public void setPowerBatteryMintmp(String powerBatteryMintmp) {
        PowerBatteryMintmp = powerBatteryMintmp;
    }

    public void setBMSDiscontinueCause(String BMSDiscontinueCause) {
        this.BMSDiscontinueCause = BMSDiscontinueCause;
    }

    public void setBMSMalfunctionCause(String BMSMalfunctionCause) {
        this.BMSMalfunctionCause = BMSMalfunctionCause;
    }

    public void setBMSErrorCause(String BMSErrorCause) {
        this.BMSErrorCause = BMSErrorCause;
    }

    public void setPowerBatteryRatedTotalVoltage(String powerBatteryRatedTotalVoltage) {
        PowerBatteryRatedTotalVoltage = powerBatteryRatedTotalVoltage;
    }

    public void setBatteryCapacity(String batteryCapacity) {
        BatteryCapacity = batteryCapacity;
    }

    public void setSOCMaxDeviation(String SOCMaxDeviation) {
        this.SOCMaxDeviation = SOCMaxDeviation;
    }

    public void setSOCAvgDeviation(String SOCAvgDeviation) {
        this.SOCAvgDeviation = SOCAvgDeviation;
    }

    public void setTestProject(String testProject) {
        TestProject = testProject;
    }

    public void setResultValue(String resultValue) {
        ResultValue = resultValue;
    }

    public void setUser_id(String user_id) {
        User_id = user_id;
    }

    public void setSOH(String SOH) {
        this.SOH = SOH;
    }

    public void setChPileName(String chPileName) {
        ChPileName = chPileName;
    }

    public void setCellVoltWarn(String cellVoltWarn) {
        CellVoltWarn = cellVoltWarn;
    }

    public void setChargeStateSOC(String chargeStateSOC) {
        ChargeStateSOC = chargeStateSOC;
    }

    public void setChargeOvercurrent(String chargeOvercurrent) {
        ChargeOvercurrent = chargeOvercurrent;
    }

    public void setPowerBatteryOvertmp(String powerBatteryOvertmp) {
        PowerBatteryOvertmp = powerBatteryOvertmp;
    }

    public void setPowerBatteryInsulationState(String powerBatteryInsulationState) {
        PowerBatteryInsulationState = powerBatteryInsulationState;
    }

    public void setPowerBatteryOutputConn(String powerBatteryOutputConn) {
        PowerBatteryOutputConn = powerBatteryOutputConn;
    }

    public void setInsulationstate(String insulationstate) {
        Insulationstate = insulationstate;
    }

    /**
     * Getters return the field with no default, so any of them can give null and callers must
     * check before parsing.
     */
    public String getAddDate() {
        return AddDate;
    }

    public String getAddress() {
        return Address;
    }

    public String getAmountMoney() {
        return AmountMoney;
    }

    public String getCellStartMaxtmp() {
        return CellStartMaxtmp;
    }

    public String getCellStartMaxVolt() {
        return CellStartMaxVolt;
    }

    public String getCellStartMintmp() {
        return CellStartMintmp;
    }

    public String getCharge_id() {
        return Charge_id;
    }

    public String getChargeSum() {
        return ChargeSum;
    }

    public String getChargeTimelength() {
        return ChargeTimelength;
    }

    public String getChPile_id() {
        return ChPile_id;
    }

    public String getCellStartMinVolt() {
        return CellStartMinVolt;
    }

    public String getChStation_id() {
        return ChStation_id;
    }

    public String getChStationName() {
        return ChStationName;
    }

    public String getCreateName() {
        return CreateName;
    }

    public String getEndA() {
        return EndA;
    }

    public String getEndSOC() {
        return EndSOC;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getEndVolt() {
        return EndVolt;
    }

    public String getRemark() {
        return Remark;
    }

    public String getResidueTime() {
        return ResidueTime;
    }

    public String getStartA() {
        return StartA;
    }

    public String getStartSOC() {
        return StartSOC;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getStartVolt() {
        return StartVolt;
    }

    public String getTotalRows() {
        return TotalRows;
    }

    public String getUserCard() {
        return UserCard;
    }

    public String getBatteryCode() {
        return BatteryCode;
    }

    public String getBatteryisolation() {
        return Batteryisolation;
    }

    public String getBatteryManufacturer() {
        return BatteryManufacturer;
    }

    public String getBatteryOrder() {
        return BatteryOrder;
    }

    public String getStartAvgCellVolt() {
        return StartAvgCellVolt;
    }

    public String getBatteryPackChargeTimes() {
        return BatteryPackChargeTimes;
    }

    public String getBatteryPackProperty() {
        return BatteryPackProperty;
    }

    public String getBMSVersion() {
        return BMSVersion;
    }

    public String getBatteryProduceDate() {
        return BatteryProduceDate;
    }

    public String getCellEndMaxtmp() {
        return CellEndMaxtmp;
    }

    public String getBMSALLA() {
        return BMSALLA;
    }

    public String getBMSALLVolt() {
        return BMSALLVolt;
    }

    public String getBMSSoftwareVersion() {
        return BMSSoftwareVersion;
    }

    public String getCarBatteryRatedCapacity() {
        return CarBatteryRatedCapacity;
    }

    public String getCellEndMaxVolt() {
        return CellEndMaxVolt;
    }

    public String getBatteryCapacity() {
        return BatteryCapacity;
    }

    public String getCellEndMintmp() {
        return CellEndMintmp;
    }

    public String getCellEndMinVolt() {
        return CellEndMinVolt;
    }

    public String getChargeCommVersion() {
        return ChargeCommVersion;
    }

    public String getStartAvgCellTmp() {
        return StartAvgCellTmp;
    }

    public String getBMSDiscontinueCause() {
        return BMSDiscontinueCause;
    }

    public String getBMSErrorCause() {
        return BMSErrorCause;
    }

    public String getChargingPower() {
        return ChargingPower;
    }

    public String getEndAvgCellTmp() {
        return EndAvgCellTmp;
    }

    public String getEndAvgCellVolt() {
        return EndAvgCellVolt;
    }

    public String getCurrentBatteryVoltage() {
        return CurrentBatteryVoltage;
    }

    public String getBMSMalfunctionCause() {
        return BMSMalfunctionCause;
    }

    public String getCellVoltWarn() {
        return CellVoltWarn;
    }

    public String getMaxAllowtmp() {
        return MaxAllowtmp;
    }

    public String getMaxChargingAllowElectricity() {
        return MaxChargingAllowElectricity;
    }

    /**
     * The getter capitalizes the first letter while the field does not.
     */
    public String getSpecifiedcapacity() {
        return specifiedcapacity;
    }

    public String getMaxChargingCellTotalVolte() {
        return MaxChargingCellTotalVolte;
    }

    public String getChargeOvercurrent() {
        return ChargeOvercurrent;
    }

    public String getSpecifiedVolt() {
        return specifiedVolt;
    }

    public String getChargeStateSOC() {
        return ChargeStateSOC;
    }

    public String getMaxChargingTotalVoltage() {
        return MaxChargingTotalVoltage;
    }

    public String getTestResult() {
        return TestResult;
    }

    public String getChPileName() {
        return ChPileName;
    }

    public String getInsulationstate() {
        return Insulationstate;
    }

    /**
     * Returns the VIN exactly as stored, with no trimming or case change.
     */
    public String getVIN() {
        return VIN;
    }

    public String getPowerBatteryInsulationState() {
        return PowerBatteryInsulationState;
    }

    public String getPowerBatteryTotalEnergy() {
        return PowerBatteryTotalEnergy;
    }

    public String getPowerBatteryMaxCellVolt() {
        return PowerBatteryMaxCellVolt;
    }

    public String getPowerBatteryMaxtmp() {
        return PowerBatteryMaxtmp;
    }

    public String getPowerBatteryMinCellVolt() {
        return PowerBatteryMinCellVolt;
    }

    public String getPowerBatteryMintmp() {
        return PowerBatteryMintmp;
    }

    public String getPowerBatteryOutputConn() {
        return PowerBatteryOutputConn;
    }

    public String getPowerBatteryOvertmp() {
        return PowerBatteryOvertmp;
    }

    public String getPowerBatteryRatedTotalVoltage() {
        return PowerBatteryRatedTotalVoltage;
    }

    public String getResultValue() {
        return ResultValue;
    }

    public String getSOCAvgDeviation() {
        return SOCAvgDeviation;
    }

    public String getSOCMaxDeviation() {
        return SOCMaxDeviation;
    }

    public String getSOH() {
        return SOH;
    }

    public String getTerminateChargeState() {
        return TerminateChargeState;
    }

    public String getTestProject() {
        return TestProject;
    }

    /**
     * Getter for the last field declared; it holds whatever setUser_id stored, or null.
     */
    public String getUser_id() {
        return User_id;
    }


}
