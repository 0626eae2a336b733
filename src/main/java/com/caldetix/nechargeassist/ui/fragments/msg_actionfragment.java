/*
 * Reuses the message list of msg_msgfragment, requesting push mode 2 instead of 1.
 */
package com.caldetix.nechargeassist.ui.fragments;

/**
 * 消息页的“活动”标签：活动消息列表（PushMode 2），其余同消息标签
 */
public class msg_actionfragment extends msg_msgfragment {

    @Override
    protected String getPushMode() {
        return "2";
    }
}
