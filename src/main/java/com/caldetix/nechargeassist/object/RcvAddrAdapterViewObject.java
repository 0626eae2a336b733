package com.caldetix.nechargeassist.object;

/**
 * 地址、发票、预约列表按钮的 Tag：与 AdapterViewObject 相同（操作类型 type 和行号 index）
 */
public class RcvAddrAdapterViewObject extends AdapterViewObject {
}
