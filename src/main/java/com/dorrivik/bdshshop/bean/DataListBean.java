/*
 * Holds one list row as many public string fields plus nested lists, and reports a view type
 * through the adapter library's MultiItemEntity interface. The type comes from setItemType when
 * that was called on this instance; otherwise getItemType parses the string field type on each
 * call. The flag that records the choice is transient, so a copy restored by Java deserialization
 * falls back to parsing type. The nested lists hold DetailListBean, SecondListBean, ChildListBean
 * and OrdertailListBean, all of which implement Serializable.
 */
package com.dorrivik.bdshshop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataListBean implements MultiItemEntity, Serializable {
    /**
     * The three constants are static, so they are not part of serialized state, and setItemType
     * does not check that its argument is 0, 1 or 2.
     */
    public static int TIE = 0X00;
    public static int ARTICLE = 0X01;
    public static int VIDEO = 0X02;
    public int itemType;
    /**
     * Reads false after deserialization because it is transient, so getItemType then ignores the
     * serialized itemType; for example, after setItemType(1) with type "2", getItemType gives 1,
     * but a restored copy gives 2.
     */
    private transient boolean itemTypeSet;
    /**
     * Returns this, so the call can be chained right after construction, as in new
     * DataListBean().setItemType(DataListBean.VIDEO).
     */
    public DataListBean setItemType(int type) {
        this.itemType = type;
        this.itemTypeSet = true;
        return this;
    }

    /**
     * Returns the value given to setItemType when one was given; otherwise parses type on every
     * call. For example, "2" gives 2. A null or non-numeric type throws NumberFormatException.
     */
    @Override
    public int getItemType() {
        if (itemTypeSet) {
            return itemType;
        }
        return Integer.parseInt(type);
    }

    /**
     * Both flags start false and are ordinary non-transient state, so they are kept through Java
     * serialization.
     */
    public boolean isSelect = false;

    public boolean isShowMore = false;

    public String id;
    public String content, thumbnail, state, content1, createDate, name;

    public List<String> images, imgs;
    /**
     * Starts as an empty ArrayList, so it can be iterated without a null check unless something
     * assigns null; images and imgs have no initializer and start null.
     */
    public List<String> imageList=new ArrayList<>();

    public String num1, num2, num3, num4, price;
    public String num, cname;

    public String area, city, province;
    public String cover, title, snum1;
    public String userid, usericon, type, nickname;
    /**
     * nickName and the nickname field declared above are distinct fields because Java names are
     * case-sensitive, so a name-based mapper fills only the one whose case matches.
     */
    public String gid, zannum, commnum, bid, nickName, shoucang, dianzan;


    public String ccid;

    public String cccname;

    public String cccid;

    public String cpimage;

    public String cpid;

    public String mcid;

    /**
     * dataList, detailList and item hold DetailListBean, while secondList and items hold
     * SecondListBean; none is initialized, so each starts null.
     */
    public List<DetailListBean> dataList;
    public List<DetailListBean> detailList;
    public List<SecondListBean> secondList;
    public List<DetailListBean> item;
    public List<SecondListBean> items;


    public String productid;
    public String productname;
    public String productimage;
    public String skuprice;
    public String skuname;

    public String sales;
    public String apid, img;
    public String time;
    public String guanbiDate;

    public String logisticstype;
    public String logisticstype1;
    public String logisticstype2;

    public String logisticscode;
    public String logisticscode1;
    public String logisticscode2;

    public String logisticsnum;
    public String logisticsnum1;
    public String logisticsnum2;

    public String kuaidiCode;
    public String kuaidiDanhao;
    public String kuaidiName;

    public String pname;
    public String pimage;
    public String pid;
    public String pingfen;
    public String pinglun;
    public String fullprice;
    public String full;
    public String orderId;
    public String isfollow, address, orderJifen,
            taicon, tanickname, fhtime, content2;
    public String shopname;
    public String cpname;

    public List<ChildListBean> goodsList;

    public String typeName;
    public String ccname;
    public String dtype;

    public String ifXiazai;//1是下载 0未下载
    public String ifBuy;//1购买  0没购买
    public String updatedate;
    public String zhangshu;
    public String iconholder;

    public String daynum;
    public String usernickname;
    public String userphone;
    public String username;

    //订单
    public String orderNumber;
    public String orderPrice;
    /**
     * orderNum and ordernum are separate fields because names are case-sensitive, and orderNumber
     * above is a third.
     */
    public String orderNum;
    public String ordernum;
    public String url;

    public String videos, amount, integral, paytime, paytype, mpid, message;

    public String endtime, adtime, icon, broadcast, broadcaststate, image;

    public String descs;
    public String plname;
    public String nums;
    public String albumId;//展示的id
    public List<OrdertailListBean> ordertailList;

    public String audio;
    public String eid;//专辑id
    public String jishu;//专辑集数
    public String lcid;
    public String chargeWay;
    public String suserid;
    public String slogo;
    public String sname, firmrange;

    public String shopId, shopName, shopLogo, shopPhone;

    public String money;
    public String albumItemId;

    public String isMianfei;
    public String sendType;
    public String teid;
    public String stid;

    public String xingji;
    public String createdate;
    public String price1;
    public String price2;
    public String price3;
    public String priceSum;
    public String haopinglv;

    public String shopQuanziId;

    public String money1;
    public String money2;
    public String money3;
    public String dcid;
    public String zhuoziName;

    public String zhiboid;

    public String weight;
    public String goodsNum;
    public String memberId;
    public String memberPhone;
    public String logo;
    public String goodsPrice;
    public String goodsThumbnail;

    public String latitude;
    public String longitude;
    public String addressAddress;
    public String addressName;
    public String addressPhone;
    public String couponid;
    /**
     * Defaults to "0" rather than null, so a value is present even when nothing sets it;
     * allGoodsMoney also starts at "0", and remarks starts as an empty string.
     */
    public String couponPrice = "0";

    public String addressArea;

    public String goodsSkuId;

    public String addressId;
    public String skuTitle;
    public String goodsName;
    public String goodsId;

    public String remarks = "";

    public String headimg;

    public String txLiveType;

    public String qrcode;

    public String ifDianzan;

    public String context;
    public String shopFensi;
    public String isDianzan;

    public String zhekou;

    public String allGoodsMoney="0";

    public String mid;

    public String biji, bofang, cid, cmid, creatorId, danhao, date, ddid, did, end, endDate;
    public String faicon, faid, faname, htype, idcard, idcardimg1, idcardimg2, ifDefault, iszan;
    public String jujueReason, looknum, objid, phone, pmId, sid, sort, star, start;
    public String state1, state2, state3, stock, tanum1, times, zengsongMoney;
    public String showDate, showTitle, showType;
}
