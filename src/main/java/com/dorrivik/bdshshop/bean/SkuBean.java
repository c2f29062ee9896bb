/*
 * Pairs an id with a value, both starting null; it does not implement Serializable.
 */
package com.dorrivik.bdshshop.bean;

public class SkuBean {

    public String id;
    public String value;
}
