/*
 * Intent extra keys and values that choose which code types a scan accepts and which business flow
 * it serves.
 */
package com.caldetix.nechargeassist.Interface;

/**
 * 载入二维码界面参数定义
 */
public interface Constant {
    //扫描类型
    String REQUEST_SCAN_MODE="ScanMode";
    /**
     * 0x0300 is the bitwise OR of the barcode value 0x0100 and the QR code value 0x0200.
     */
    int REQUEST_SCAN_MODE_ALL_MODE=0x0300;
    int REQUEST_SCAN_MODE_BARCODE_MODE=0x0100;
    int REQUEST_SCAN_MODE_QRCODE_MODE=0x0200;
    //扫描业务
    String REQUEST_SCAN_TYPE="type";
    int REQUEST_SCAN_TYPE_COMMON=0;
    int REQUEST_SCAN_TYPE_REGIST=1;
}
