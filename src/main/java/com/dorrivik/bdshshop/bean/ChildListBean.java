/*
 * Holds one row of string fields and a title flag that starts false, and is Java-serializable.
 */
package com.dorrivik.bdshshop.bean;

import java.io.Serializable;

public class ChildListBean implements Serializable {
    public String thumbnail, num, name, pname, pimage, price, state, tag, pid, goodsId;

    public String num1, num2, num3;

    public boolean isTitle;
}
