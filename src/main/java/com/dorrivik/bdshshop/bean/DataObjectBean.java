/*
 * Holds a single detail record as public string fields, string lists and a list of
 * OrdertailListBean rows, and implements Serializable so it can be carried inside ResultBean's
 * dataobject. No field has an initializer, so every field, including the lists images, pimages and
 * backimages, starts null and must be null-checked before use.
 */
package com.dorrivik.bdshshop.bean;

import java.io.Serializable;
import java.util.List;

public class DataObjectBean implements Serializable {
    public String userid, usernum1, uname, sex, phone, constellation, image, image2, province,
            city, area, address, type, content, descs, price, state, isfollow, iszan, commnum, usericon, nickname,
            did, lldescs, lcid, title, price2, adtime, username, bjtime, pid, pimage, name, nums, jdtime, xdtime, ystime,
            icon, sarea, sprovince, scity, logisticstype1, logisticscode1, logisticsnum1, logisticstype2, logisticscode2, logisticsnum2,
            qrtime, paytype, cpname, cpid, cpimage, cptimes, cpurl, qxtime, djtime, jgtime;
    /**
     * images, pimages and backimages are declared as the List interface, so whether they serialize
     * depends on the list object assigned at runtime.
     */
    public List<String> images;
    public String videos;

    public String begintime, endtime, shtime, fptime, llicon, llname, llid, wktime, pjtime;
    public String insid, firmrange, saddress;


    public String nowtime;

    public String fhtime;

    public String snum1, snum2, snum3, simage, slogo, sid;

    public List<String> pimages;
    public String pvideos;

    public String cus1, cus2, cus3, cus4, cus5, cus6, cus7, cus8, cus9;

    public String ordernum;
    /**
     * OrdertailListBean implements Serializable, so its elements serialize with this object as
     * long as the assigned list does too.
     */
    public List<OrdertailListBean> ordertailList;

    public String balance;
    public String taid;
    public String sname;

    public String num1, num2, num3, num4, num5, num6;

    public String plname;

    public String sendtime;
    public String ispay;

    public String cccname;
    public String cccid;
    public String ccid;
    public String ccname;

    public String paytime;

    public String sphone;

    public String money1;
    public String money2;
    public String money3;
    public String state1;
    public String state2;
    public String state3;
    public String price1;
    public String price3;
    public String remarks;

    public String cancelreason;
    public String weixin;

    public String ishui, isnew;

    public String zhiboid;

    public  String broadcaststate,broadcast;

    public List<String> backimages;

    public String backtype,backremarks,backreason;

    public String birthday;
    public String count1, count2, count3, count4, count5;
    public String insname, invitationcode, iscoll, ismi;
    public String logisticscode, logisticsnum, logisticstype;
    public String pname, roomid, suserid, times;
    public String sqtktime, tkqstime, tkshtime, tkyjtime;
    public String url, urls, useraddress, userphone, zannum;
}
