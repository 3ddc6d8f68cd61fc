/*
 * Holds one purchasable menu: its code, name, month count, price and description. It can be built
 * empty and filled field by field, or built all at once, and toString prints every field.
 */
package com.autonavi.xm.navigation.server.payment;

/**
 * 菜单信息
 */
public class GQrcodeMenu {
    public String szMenuCode;
    public String szMenuName;
    public int uMonthsNum;
    public int uPrice;
    public String szMenuDesc;
    
    /**
     * Leaves strings null and both numbers zero until the caller assigns them.
     */
    public GQrcodeMenu() {
        super();
    }
    
    /**
     * 构造函数
     * @param szMenuCode        信息
     * @param szMenuName        信息
     * @param uMonthsNum        信息
     * @param uPrice            信息
     * @param szMenuDesc        信息
     */
    public GQrcodeMenu(String szMenuCode, String szMenuName, int uMonthsNum, int uPrice,
            String szMenuDesc) {
        this.szMenuCode = szMenuCode;
        this.szMenuName = szMenuName;
        this.uMonthsNum = uMonthsNum;
        this.uPrice = uPrice;
        this.szMenuDesc = szMenuDesc;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order under the label Menu;
        // GQRcodePurchaseChoice.toString embeds this text once per list element.
        return "Menu [szMenuCode=" + szMenuCode +
                ", szMenuName=" + szMenuName +
                ", uMonthsNum=" + uMonthsNum +
                ", uPrice=" + uPrice +
                ", szMenuDesc=" + szMenuDesc + "]";
    }
}
