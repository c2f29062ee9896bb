/*
 * Groups three string values and, unlike most sibling beans, does not implement Serializable.
 */
package com.dorrivik.bdshshop.bean;

public class CidlistBean {

    public String shopId;
    public String shopcarIds;
    public String note;

}
