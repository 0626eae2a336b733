/*
 * Mutable holder that pairs two int values, Type and CarName, with a map from String keys to lists
 * of CarTypeObject entries.
 */
package com.caldetix.nechargeassist.object;

import java.util.HashMap;
import java.util.List;

/**
 * 描述: 汽车类型实体
 */

public class CarTypeInfoObject {
    private int Type;
    private int CarName;
    /**
     * The map starts null until setMap runs, and getMap returns that same HashMap instance, so
     * changes made through it show up for every holder of this object.
     */
    private HashMap<String,List<CarTypeObject>> map;
    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getCarName() {
        return CarName;
    }

    public void setCarName(int carName) {
        CarName = carName;
    }

    public HashMap<String, List<CarTypeObject>> getMap() {
        return map;
    }

    public void setMap(HashMap<String, List<CarTypeObject>> map) {
        this.map = map;
    }
}
