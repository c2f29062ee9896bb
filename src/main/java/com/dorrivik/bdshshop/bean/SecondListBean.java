/*
 * Holds one nested row of string fields, all starting null, and implements Serializable so that
 * DataListBean's secondList and items serialize with it.
 */
package com.dorrivik.bdshshop.bean;

import java.io.Serializable;

public class SecondListBean implements Serializable {


    public String id;
    public String nickname, headimg, createDate;
    public String content;
    public String dcid;
    public String icon;
    public String name;
    public String price;
    public String priceSum;
    public String num;
    public String goodsId;
    public String thumbnail;
    public String skuTitle;
    public String otherNickname;
    public String otherHeadimg;
    public String adtime;
    public String usernickname, usericon, userid, taicon, tanickname, taid, iszan, zannum;
}
