/*
 * Holds a name with its items list; id starts as an empty string, and items starts null.
 */
package com.dorrivik.bdshshop.bean;

import java.util.List;

public class SkuNameListBean {
    public String id="";
    public String name;
    public List<String> items;
}
