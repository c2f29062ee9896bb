/*
 * Holds one evaluation's fields; videoImg and video start as empty strings rather than null.
 */
package com.dorrivik.bdshshop.bean;

public class GoodsEvaluateBean {
    public String content;
    public String imgs;
    public String pingfen;
    public String videoImg="";
    public String video="";
    public String goodsId;
}
