/*
 * Keeps only the imgPath string parsed from the upload reply; it has no setter.
 */
package com.caldetix.nechargeassist.object;

/**
 * 头像上传返回的图片路径
 */
public class imageUrlObject {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }
}
