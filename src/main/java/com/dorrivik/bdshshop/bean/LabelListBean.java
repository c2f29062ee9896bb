/*
 * Pairs plid with plname, and is serializable so that ResultBean's labelList can serialize.
 */
package com.dorrivik.bdshshop.bean;

import java.io.Serializable;

public class LabelListBean implements Serializable {

    public String plid;
    public String plname;
}
