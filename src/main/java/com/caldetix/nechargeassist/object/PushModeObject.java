/*
 * Wraps one int push mode; an unset value reads as 0, not null.
 */
package com.caldetix.nechargeassist.object;

/**
 * 文件描述: 推送设置
 */

public class PushModeObject {
    private int PushMode;

    public int getPushMode() {
        return PushMode;
    }

    public void setPushMode(int pushMode) {
        PushMode = pushMode;
    }

}
