/*
 * Used as a button tag so one click handler can read the action and the row. Both ints start at 0,
 * which is also the first row's index.
 */
package com.caldetix.nechargeassist.object;

/**
 * 列表按钮的 Tag：操作类型 type 和行号 index
 */
public class AdapterViewObject {
    private int type;
    private int index;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
