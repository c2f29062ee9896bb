/*
 * Holds one row of string fields, an imageList that starts as an empty ArrayList, and a float star
 * that starts at 0.0.
 */
package com.dorrivik.bdshshop.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrdertailListBean implements Serializable {
    public String ordertailid, productimage, productname, productid, amounts, skuname, skuprice, content;
    public List<String> imageList = new ArrayList<>();
    public float star;
}
