/*
 * Orders CityObject values by the upper-cased first character of getPACName, placing names that
 * start with A–Z before all others. Within each group, items are ordered by that character's code
 * alone.
 */
package com.caldetix.nechargeassist.utils;

import com.caldetix.nechargeassist.object.CityObject;

import java.util.Comparator;

public class CityComparateor implements Comparator<CityObject> {

    @Override
    public int compare(CityObject cityA, CityObject cityB) {
        String firstCharacterA = ("" + cityA.getPACName().charAt(0)).toUpperCase();
        String firstCharacterB = ("" + cityB.getPACName().charAt(0)).toUpperCase();
        // The hashCode of a one-character string equals that character's code. For example, "b"
        // becomes "B", which gives 66, so these checks compare plain character values.
        int firstAscIIA = firstCharacterA.hashCode();
        int firstAscIIB = firstCharacterB.hashCode();
        boolean isSpecialA = !(firstAscIIA>= "A".hashCode()&&firstAscIIA<= "Z".hashCode());
        boolean isSpecialB = !(firstAscIIB>= "A".hashCode()&&firstAscIIB<= "Z".hashCode());
        // 首字母不是 A-Z 的排在后面
        if (isSpecialA && !isSpecialB) {
            return 1;
        } else if (!isSpecialA && isSpecialB) {
            return -1;
        } else {
            // Names with the same first letter return 0. An empty name throws at charAt(0).
            return firstCharacterA.hashCode() - firstCharacterB.hashCode();
        }
    }
}
