/*
 * Adds a single string data field to BaseBean's members.
 */
package com.dorrivik.bdshshop.bean;

import com.dorrivik.baselibrary.bean.BaseBean;

public class UpLoadFileBean extends BaseBean {

    public String data;

}
