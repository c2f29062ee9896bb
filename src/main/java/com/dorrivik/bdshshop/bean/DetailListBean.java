/*
 * Holds string fields and two flags that start false, and is serializable so it can sit in
 * DataListBean and ResultBean lists.
 */
package com.dorrivik.bdshshop.bean;

import java.io.Serializable;

public class DetailListBean implements Serializable {

    public String price;
    public String state, name, thumbnail, id, num, tag, goodsId, pId;
    public String content, createDate, dianzan, isDianzan, icon, nickname, headimg, otherHeadimg, otherNickname;


    public boolean isTitle;
    public boolean isSelect;
}
