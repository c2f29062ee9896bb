/*
 * Holds one entry of ResultBean's skuList; id starts as an empty string, while the other fields
 * start null.
 */
package com.dorrivik.bdshshop.bean;

import java.io.Serializable;

public class SkuListBean implements Serializable {

    public String stock;
    public String sales;
    public String price;
    public String id="";
    public String gg;
    public String content;
    public String thumbnail;
    public String sort;
    public String weight;
}
