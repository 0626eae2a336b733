/*
 * Write-only request body with setters for type, offset and count but no getters. Only a
 * field-based serializer can read it.
 */
package com.caldetix.nechargeassist.object;

/**
 * 获取微信素材列表的请求体
 */
public class postWXBodyObject {
    private String type;
    private int offset;
    private int count;

    public void setType(String type) {
        this.type = type;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
