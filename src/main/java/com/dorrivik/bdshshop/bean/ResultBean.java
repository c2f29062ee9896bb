/*
 * Carries one response payload as a flat set of public fields on top of BaseBean, mostly strings
 * plus nested beans and lists of them. No field here has an initializer, so any field that a given
 * response leaves unset stays null. Numeric-looking values such as totalcount, totalPage or
 * goodsPrice are strings and must be parsed before any arithmetic. Java serialization covers the
 * inherited BaseBean fields only if BaseBean itself implements Serializable.
 */
package com.dorrivik.bdshshop.bean;

import com.dorrivik.baselibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultBean extends BaseBean implements Serializable {
    /**
     * data holds one string, unlike dataList and dataList1, which hold DataListBean rows; datastr
     * is a separate string field.
     */
    public String data;

    public ArrayList<LabelListBean> labelList;

    public String address;
    public String area;
    public String nickname;
    public String birthday;
    public String title;
    public String thumbnail;
    public String type;
    public String content;

    public String id;

    /**
     * totalcount and the later totalCount are distinct fields because Java names are
     * case-sensitive, so a mapper keying on exact names fills only the one whose case matches the
     * source key.
     */
    public String totalcount;

    public String goodsId;
    public String goodsThumbnail;

    /**
     * SkuListBean implements Serializable, and its id starts as an empty string rather than null.
     */
    public ArrayList<SkuListBean> skuList;

    /**
     * SkuNameListBean does not implement Serializable, so Java serialization of a ResultBean
     * succeeds only while skuNameList and specs are null or empty; a list holding any element
     * throws NotSerializableException.
     */
    public ArrayList<SkuNameListBean> skuNameList;
    public ArrayList<SkuNameListBean> specs;

    public String name;

    /**
     * goodsTypeList, dataList, dataList1, dateList and items all hold DataListBean, so each
     * element needs a numeric type string or an explicit setItemType call before its item type is
     * read.
     */
    public ArrayList<DataListBean> goodsTypeList;
    public ArrayList<DataListBean> dataList;

    /**
     * goodsNum and goodsPrice are strings, and this class does no arithmetic, so any total built
     * from them must parse them first.
     */
    public String goodsNum;
    public String goodsPrice;

    public String note;
    public String paymoney;
    public String orderNumber;

    public String albumId,time;

    public String shopname;

    public String shopId;

    public String weight;

    public String addressAddress;
    public String addressArea;
    public String addressCity;
    public String addressId;
    public String addressLatitude;
    public String addressLongitude;
    public String addressName;
    public String addressPhone;
    public String addressProvince;
    public String albumType1;
    public String albumType1Id;
    public String albumType2;
    public String albumType2Id;
    public String allmoney;
    public String allmoney1;
    public String allmoney2;
    public String allnum;
    public String allnum1;
    public String allprice;
    public String audio;
    public String balance;
    public String bankKaihuhang;
    public String bankName;
    public String bankNumber;
    public String baozhengjinMoney;
    public String bianzhe;
    public String biji;
    public String body;
    public String bofang;
    public String broadcast;
    public String broadcaststate;
    public String businessLicense;
    public String cancelDate;
    public String cancelReason;
    public String chapterPrice;
    public String chargeWay;
    public String chubanshe;
    public String chucanTime;
    public String city;
    public String contactPhone;
    public String count1;
    public String count2;
    public String count3;
    public String count4;
    public String count5;
    public String couponsNum;
    public String cover;
    public String createDate;
    public String creatorFensi;
    public String creatorHeadimg;
    public String creatorId;
    public String creatorJianjie;
    public String creatorMoney;
    public String creatorName;
    public String creatorPhone;
    public String creatorShouruJinri;
    public String creatorShouruSum;
    public String creatorTixianFeilv;
    public String daichuli;
    public String daifahuo;
    public String daijiedanNum;
    public String daishouhuo;
    public ArrayList<DataListBean> dataList1;
    /**
     * A single DataObjectBean rather than a list; it is serializable and nests its own
     * OrdertailListBean rows.
     */
    public DataObjectBean dataobject;
    public String datastr;
    public ArrayList<DataListBean> dateList;
    public ArrayList<DetailListBean> detailList;
    public String dianshangJiedanDate;
    public String dingjia;
    public String distance;
    public String email;
    public String employeesNum;
    public String endTime;
    public String fahuoDate;
    public String fans;
    public String firmrange;
    public String freeChapter;
    public String goodsName;
    public String goodsPriceSum;
    public String goodsTypeId;
    public String goodsTypeName;
    public String guanbiDate;
    public String guanbiDateDate;
    public String haoping;
    public String haopinglv;
    public String headimg;
    public String idcardPositive;
    public String idcardReverse;
    public String ifAcceptCoupon;
    public String ifBaozhengjin;
    public String ifDefault;
    public String ifGuanzhu;
    public String ifInIntegral;
    public String ifShouhuo;
    /**
     * imgs, objects, refundImgs and shopImgs are List<String>, so whether they serialize depends
     * on the list implementation assigned at runtime.
     */
    public List<String> imgs;
    public String integral;
    public String integralBili;
    public String integralMoney;
    public String isBind;
    public String isCollection;
    public String isCreator;
    public String isFocus;
    public String isFocusShop;
    public String isMianfei;
    public String isPay;
    public String isShop;
    public String isVip;
    public String isbn;
    public String isling;
    public String isnewuser;
    public ArrayList<DataListBean> items;
    public String jianjie;
    public String jiesuanType;
    public String jifen;
    public String jifenOrderNum;
    public String jihuiDate;
    public String jinxingzhong;
    public String jinxingzhongNum;
    public String jishu;
    public String jujueReason;
    public String kaiDianTime;
    public String kaiben;
    public String keywords;
    public String kuaidiCode;
    public String kuaidiDanhao;
    public String kuaidiName;
    public String language;
    public String languageId;
    public String latitude;
    public String level;
    public String logo;
    public String longitude;
    public String memberPhone;
    public String memberTixianFeilv;
    public String messageNum;
    public String miaoshu;
    /**
     * ModeratorListBean and LabelListBean both implement Serializable, so moderatorList and
     * labelList serialize as long as the lists themselves do.
     */
    public ArrayList<ModeratorListBean> moderatorList;
    public String money;
    public String moneyShiji;
    public String number;
    public String object;
    public List<String> objects;
    public String order;
    public String orderBili;
    public String orderId;
    public String orderJifen;
    /**
     * orderNum and the later ordernum are two separate fields, and orderNumber and orderNumberMain
     * are further distinct names, so each is filled only by a key that matches it exactly.
     */
    public String orderNum;
    public String orderNumberMain;
    public String orderPrice;
    public String orderPriceSum;
    public String ordernum;
    public String parameter;
    public String payDate;
    public String payInfo;
    public String payPassword;
    /**
     * payType and the following paytype differ only in case and are separate fields.
     */
    public String payType;
    public String paytype;
    public String phone;
    public String pingfen;
    public String pingjiaDate;
    public String pingjiaNum;
    public String pinglun;
    public String price;
    public String province;
    public String qianshouDate;
    public String qishouJiedanDate;
    public String qishouLat;
    public String qishouLon;
    public String qishouPhone;
    public String qishouQujianDate;
    public String quanziNum;
    public String reason;
    public String refundApplyDate;
    public List<String> refundImgs;
    public String refundJujueDate;
    public String refundJujueReason;
    public String refundMoney;
    public String refundNote;
    public String refundReason;
    public String refundState;
    public String refundTongYiDate;
    public String renzhengState;
    public String rytoken;
    public String sales;
    public String sendFreeMoney;
    public String sendMoney;
    public String sendMoneyCoupon;
    public String sendTime;
    public String sendType;
    public String sex;
    public String shangjiaTime;
    public String shenheDate;
    public String shopAddress;
    public String shopArea;
    public String shopBaozhengjin;
    public String shopFensi;
    public String shopHaoping;
    public List<String> shopImgs;
    public String shopLogo;
    public String shopMoney;
    public String shopName;
    public String shopPhone;
    public String shopShouruDongjie;
    public String shopShouruJinri;
    public String shopShouruSum;
    public String shopTixianFeilv;
    public String shopXiaoliang;
    public String shopXuhezheng;
    public String shopYignyezhizhao;
    public String shopcarNum;
    public String shoucang;
    public String shouhouDate;
    public String shouhuoDate;
    public String shouru;
    public String shouruSum;
    public String showNum;
    public String shuming;
    public String signinDay;
    public String songdaDate;
    public String startTime;
    public String state;
    public String stock;
    public String tixianJifen;
    public String todayIfSignin;
    public String todayMoney;
    public String totalCount;
    /**
     * Stored as a string, so numeric use needs parsing; Integer.parseInt turns "3" into 3 but
     * throws NumberFormatException for null or an empty string.
     */
    public String totalPage;
    public String tuiguangMoney;
    public String tuikuanDate;
    public String tuikuanNum;
    public String typeId;
    public String typeId1;
    public String typeId1Name;
    public String typeId2;
    public String typeId2Name;
    public String typeId3;
    public String typeId3Name;
    public String typeName;
    public String uid;
    public String url;
    public String usernum1;
    public String version;
    public String vipEndTime;
    public String vipNum;
    public String vipStartTime;
    public String waimaiType1;
    public String waimaiType2;
    public String wanchengDate;
    public String weixin;
    public String xingji;
    public String yeshu;
    public String yingyeEndTime;
    public String yingyeStartTime;
    public String yizhe;
    public String zhiboid;
    public String zhichu;
    public String zhichuSum;
    /**
     * Nothing in this class renames fields, so any name-based mapper must match these member names
     * exactly, including their case.
     */
    public String zuozhe;
}
