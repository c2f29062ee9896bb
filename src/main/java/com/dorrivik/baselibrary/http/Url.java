/*
 * Holds the HTTP endpoint addresses that the app's request code reads, as public static strings
 * built once when the class is first initialized. Two roots sit at the top: BASE, and IP, which is
 * its own literal that spells out BASE plus "/api" instead of being computed from it. Almost every
 * other field is IP joined with a path that starts with a slash. The agreement links are built
 * from BASE plus a query id, and a few fields are standalone literals. Because no field is final,
 * the joins run in declaration order during class initialization, and some fields hold identical
 * text, for example sendSms and getValidateCode.
 */
package com.dorrivik.baselibrary.http;

/**
 * The class has no methods and no instance state, so callers read Url.name directly and never need
 * an instance. Any code can reassign any field, and the change reaches only that one field.
 * Addresses already built from it keep the text they got at class load.
 */
public class Url {


    /**
     * Root for the agreement links below. Static initializers run top to bottom, and Java rejects
     * a simple-name read of a static field above its declaration. So BASE has to stay above ZCXY
     * through DGGZ; moving it lower fails to compile. Assigning a new value after class load
     * changes only later reads of BASE itself.
     */
    public static String BASE = "https://app.backend.example/portal";
    /**
     * Prefix for nearly every endpoint here. Its literal duplicates BASE's text plus "/api"
     * instead of deriving from it, so editing one root's literal without the other makes them
     * point at different places. Each IP join below is evaluated once at class initialization.
     * Assigning IP at runtime therefore does not move the endpoint fields; they keep the old
     * prefix.
     */
    public static String IP = "https://app.backend.example/portal/api";
    /**
     * A query suffix that begins with '?', not tied to BASE or IP. Appending it to an address
     * forms a valid query only when that address has no query string yet. If the address already
     * has one, the '?' does not open a new parameter list.
     */
    public static String VideoEnd = "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast";
    /**
     * ZCXY through DGGZ share one shape: BASE, the same display path, and an id query parameter.
     * Only the id differs, for example 9 here and 10 for YSZC. They start from BASE rather than
     * IP, so the "/api" segment is written out in their path text, and they do not change when IP
     * is reassigned.
     */
    public static String ZCXY = BASE + "/api/display/agreementDetails?id=9";
    /**
     * The ids in this group run 9, 10, 12, 11, 5, 8, 16 in declaration order. So the id for a new
     * entry cannot be inferred from where it sits in the list.
     */
    public static String YSZC = BASE + "/api/display/agreementDetails?id=10";
    /**
     * Declared before HZXY even though its id is higher. Order among these fields has no effect,
     * because each one is initialized on its own from BASE.
     */
    public static String SPGZ = BASE + "/api/display/agreementDetails?id=12";
    public static String HZXY = BASE + "/api/display/agreementDetails?id=11";
    /**
     * Carries the lowest id of the group. Like every joined field, it is built by concatenating a
     * non-final field, so it is a new String object rather than an interned constant. Code
     * comparing an address against it must use equals, not ==.
     */
    public static String TXXY = BASE + "/api/display/agreementDetails?id=5";
    public static String SYGZ = BASE + "/api/display/agreementDetails?id=8";
    /**
     * Last of the BASE-based links. Every field after it, except PIC and HEAD, starts from IP.
     */
    public static String DGGZ = BASE + "/api/display/agreementDetails?id=16";
    /**
     * A complete literal image address with its own query string, used as-is. It depends on
     * neither BASE nor IP, so switching server roots leaves it unchanged. Its parameters already
     * contain percent-encoded sequences, so encoding the whole string again would turn each '%'
     * into an encoded '%' and change the address.
     */
    public static String PIC = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F019ab05733da146ac7252631b9c19c.jpg%401280w_1l_2o_100sh.jpg&refer=http%3A%2F%2Fimg.zcool.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1640835699&t=9f52fef0fc625bb18599d6b4bcb7fb15";
    /**
     * A second standalone image address in the same form as PIC, with the same rules. It is
     * independent of both roots and already percent-encoded, so it must be passed along without
     * further encoding.
     */
    public static String HEAD = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fpic1.win4000.com%2Fmobile%2F2019-07-12%2F5d284d8ac982f.jpg&refer=http%3A%2F%2Fpic1.win4000.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1641172712&t=80080bccd80a03a7f1df90f5ed08047e";

    // 0上传文件
    public static String uploadoneFile = IP + "/addimg";
    //0 多张图片
    public static String uploadmanyFile = IP + "/addimgs";
    //0 修改店铺logo
    public static String upDataPhoto = IP + "/shop/my/updateLogo";
    //0 获取短信验证码
    public static String sendSms = IP + "/sendSms";
    // 1.密码登录
    public static String phonePasswordlogin = IP + "/shop/login/phonePasswordlogin";
    // 2.验证码登录
    public static String phoneCodelogin = IP + "/shop/login/phoneCodelogin";
    // 3.忘记密码
    public static String forgetPassword = IP + "/shop/login/forgetPassword";
    // 4.注册
    public static String register = IP + "/shop/login/register";

    //0获取外卖类型列表
    public static String getWaimaiType = IP + "/user/shop/getWaimaiType";
    // 1.获取首页信息
    public static String getIndexInfo = IP + "/shop/index/getIndexInfo";
    //2.0 获取店铺电商商品列表
    public static String dianshangGoodsPage = IP + "/shop/index/dianshangGoodsPage";
    //2.1 电商商品上下架操作
    public static String dianshangGoodsShangxiajia = IP + "/shop/index/dianshangGoodsShangxiajia";
    //2.2 删除商品
    public static String dianshangGoodsDelate = IP + "/shop/index/dianshangGoodsDelate";
    //2.3 商品详情
    public static String dianshangGoodsDetails = IP + "/shop/index/dianshangGoodsDetails";
    //2.4 获取商品类型列表
    public static String getDianshangGoodsType = IP + "/user/shop/getDianshangGoodsType";
    //2.4 获取第三级商品类型列表
    public static String getDianshangGoodsTypeThree = IP + "/user/shop/getDianshangGoodsTypeThree";
    //2.5 商品添加编辑
    public static String dianshangSaveGoods = IP + "/shop/index/dianshangSaveGoods";

    //3.0 店铺首页收入统计
    public static String dianshangShourutongji = IP + "/shop/index/dianshangShourutongji";
    //3.1 店铺电商积分商品列表
    public static String dianshangJifenGoodsPage = IP + "/shop/index/dianshangJifenGoodsPage";
    //3.2 新增电商积分商品
    public static String dianshangAddJifenGoods = IP + "/shop/index/dianshangAddJifenGoods";
    //3.3 删除积分商品
    public static String dianshangJifenGoodsDelete = IP + "/shop/index/dianshangJifenGoodsDelete";
    //3.4 店铺参与积分系统
    public static String dianshangCanyuJjifenXitong = IP + "/shop/index/dianshangCanyuJjifenXitong";

    //3.5 店铺获取个人信息列表
    public static String getMyInfo = IP + "/shop/my/getMyInfo";
    //3.6 电商订单列表
    public static String dianshangOrderPage = IP + "/shop/order/dianshangOrderPage";
    //3.6 退款订单列表
    public static String dianshangTuikuanOrderPage = IP + "/shop/order/dianshangTuikuanOrderPage";
    //3.7 电商订单详情
    public static String dianshangOrderDetails = IP + "/shop/order/dianshangOrderDetails";
    //3.8 电商订单商家拒单
    public static String dianshangOrderJudan = IP + "/shop/order/dianshangOrderJudan";
    //3.9 电商订单商家接单
    public static String dianshangOrderJiedan = IP + "/shop/order/dianshangOrderJiedan";
    //3.10 电商订单商品确认送达
    public static String dianshangOrderQuerensongda = IP + "/shop/order/dianshangOrderQuerensongda";
    //3.11 电商订单用户评价列表
    public static String dianshangOrderPingjiaList = IP + "/shop/order/dianshangOrderPingjiaList";
    //3.12 电商订单退款同意
    public static String dianshangOrderTuikuanTongyi = IP + "/shop/order/dianshangOrderTuikuanTongyi";
    //3.13 电商订单退款拒绝
    public static String dianshangOrderTuikuanJujue = IP + "/shop/order/dianshangOrderTuikuanJujue";
    //3.14 店铺积分订单列表
    public static String dianshangJifenOrderPage = IP + "/shop/order/dianshangJifenOrderPage";
    //3.15 店铺电商积分订单详情
    public static String dianshangJifenOrderDetails = IP + "/shop/order/dianshangJifenOrderDetails";
    //3.16 积分订单确认完成
    public static String dianshangJifenOrderQuerenwancheng = IP + "/shop/order/dianshangJifenOrderQuerenwancheng";


    //4.0外卖商品分类查看
    public static String waimaiGoodsTypePage = IP + "/shop/index/waimaiGoodsTypePage";
    //4.1 外卖商品分类新增修改
    public static String waimaiGoodsTypeSave = IP + "/shop/index/waimaiGoodsTypeSave";
    //4.2 外卖商品分类删除
    public static String waimaiGoodsTypeDelete = IP + "/shop/index/waimaiGoodsTypeDelete";
    //4.3 外卖商品添加编辑
    public static String waimaiGoodsSave = IP + "/shop/index/waimaiGoodsSave";
    //4.4 外卖商品列表
    public static String waimaiGoodsPage = IP + "/shop/index/waimaiGoodsPage";
    //4.5 外卖商品详情
    public static String waimaiGoodsDetails = IP + "/shop/index/waimaiGoodsDetails";
    //4.6 外卖商品上下架
    public static String waimaiGoodsShangxiajia = IP + "/shop/index/waimaiGoodsShangxiajia";
    //4.7 外卖商品删除
    public static String waimaiGoodsDelete = IP + "/shop/index/waimaiGoodsDelete";
    //4.8 外卖订单列表
    public static String waimaiOrderPage = IP + "/shop/order/waimaiOrderPage";
    //4.9 外卖订单详情
    public static String waimaiOrderDetails = IP + "/shop/order/waimaiOrderDetails";
    //4.10 外卖订单商家拒单
    public static String waimaiOrderJudan = IP + "/shop/order/waimaiOrderJudan";
    //4.11 外卖订单商家接单
    public static String waimaiOrderJiedan = IP + "/shop/order/waimaiOrderJiedan";
    //4.12 外卖订单取餐完成
    public static String waimaiOrderQucanwancheng = IP + "/shop/order/waimaiOrderQucanwancheng";
    //4.13 外卖订单评价
    public static String waimaiOrderPingjia = IP + "/shop/order/waimaiOrderPingjia";
    //4.14 外卖订单退款同意
    public static String waimaiOrderTuikuanTongyi = IP + "/shop/order/waimaiOrderTuikuanTongyi";
    //4.15 外卖订单退款拒绝
    public static String waimaiOrderTuikuanJujue = IP + "/shop/order/waimaiOrderTuikuanJujue";


    //5.0 获取采购首页信息
    public static String getCaigouIndex = IP + "/shop/caigou/getCaigouIndex";
    //5.1 采购商品列表
    public static String goodsPage = IP + "/shop/caigou/goodsPage";
    //5.2 采购商品详情
    public static String goodsDetails = IP + "/shop/caigou/goodsDetails";
    //5.3 商品添加购物车 规格选择列表
    public static String goodsSkuDetail = IP + "/shop/caigou/goodsSkuDetail";
    //5.4 加入购物车
    public static String shopcarAdd = IP + "/shop/caigou/shopcarAdd";
    //5.5 购物车列表
    public static String shopcarPage = IP + "/shop/caigou/shopcarPage";
    //5.6 修改商品数量
    public static String shopcarUpdateNum = IP + "/shop/caigou/shopcarUpdateNum";
    //5.7 删除购物车商品
    public static String deleteShopcar = IP + "/shop/caigou/deleteShopcar";
    //5.8 商品详情立即购买
    public static String goodsCreateOrder = IP + "/shop/caigou/goodsCreateOrder";
    //5.9 购物车购买
    public static String shopcarCreateOrder = IP + "/shop/caigou/shopcarCreateOrder";
    //5.10 订单支付
    public static String orderPay = IP + "/shop/caigou/orderPay";
    //5.11 我的订单列表
    public static String orderPage = IP + "/shop/caigou/orderPage";
    //5.12 订单详情
    public static String orderDetails = IP + "/shop/caigou/orderDetails";
    //5.13 订单取消
    public static String orderQuxiao = IP + "/shop/caigou/orderQuxiao";
    //5.14 订单完成
    public static String orderQuerenshouhuo = IP + "/shop/caigou/orderQuerenshouhuo";
    //5.15 店铺优惠券列表
    public static String myCouponsPage = IP + "/shop/my/myCouponsPage";


    //6.0 商圈获取分类列表
    public static String getTypeList = IP + "/shop/dynamic/getTypeList";
    //6.1 商圈发布动态
    public static String releaseShangquan = IP + "/shop/dynamic/releaseShangquan";
    //6.2 商圈列表
    public static String shangquanPage = IP + "/shop/dynamic/shangquanPage";
    //6.3 商圈分类点赞
    public static String shangquanDianzan = IP + "/shop/dynamic/shangquanDianzan";
    //6.4 商圈分类评论
    public static String shangquanPinglun = IP + "/shop/dynamic/shangquanPinglun";
    //6.5 商圈评论列表
    public static String shangquanPinglunPage = IP + "/shop/dynamic/shangquanPinglunPage";
    //6.6 自己的动态列表
    public static String shangquanMyPage = IP + "/shop/dynamic/shangquanMyPage";
    //6.7 删除商圈动态
    public static String shangquanDelete = IP + "/shop/dynamic/shangquanDelete";

    //7.0 我的会员列表
    public static String shopVipPage = IP + "/shop/my/shopVipPage";
    //7.1 我的积分兑换记录列表
    public static String myIntegralRecordPage = IP + "/shop/my/myIntegralRecordPage";
    //7.2 我的员工列表
    public static String employeesPage = IP + "/shop/my/employeesPage";
    //7.3 添加员工
    public static String employeesSave = IP + "/shop/my/employeesSave";
    //7.4 删除员工
    public static String employeesDelete = IP + "/shop/my/employeesDelete";
    //7.5 转赠优惠券
    public static String employeesZhuanCoupons = IP + "/shop/my/employeesZhuanCoupons";
    //7.6 转赠积分
    public static String employeesZhuanJifen = IP + "/shop/my/employeesZhuanJifen";
    //7.7 转赠余额
    public static String employeesZhuanMoney = IP + "/shop/my/employeesZhuanMoney";
    //7.8 常见问题列表
    public static String problemPage = IP + "/problemPage";
    //7.9 意见反馈
    public static String freeback = IP + "/freeback";
    //7.10 关于我们
    public static String getAboutUs = IP + "/getAboutUs";
    //7.11 修改手机号
    public static String updatePhone = IP + "/updatePhone";
    //7.12 修改密码
    public static String updatePassword = IP + "/updatePassword";
    //7.13 修改积分比例
    public static String updateIntegralBili = IP + "/shop/my/updateIntegralBili";
    //7.14 修改配送方式
    public static String updateSendType = IP + "/shop/my/updateSendType";
    //7.15 修改是否接受优惠券
    public static String updateIfAcceptCoupon = IP + "/shop/my/updateIfAcceptCoupon";
    //7.16 修改商家起送费
    public static String updateSendMoney = IP + "/shop/my/updateSendMoney";
    //7.17 修改商家出餐时间
    public static String updateChucanTime = IP + "/shop/my/updateChucanTime";

    //7.18 店铺签到信息
    public static String getSigninInfo = IP + "/shop/my/getSigninInfo";
    //7.19 商家签到
    public static String signin = IP + "/shop/my/signin";
    //7.24 添加编辑地址
    public static String addEditAddress = IP + "/shop/my/addEditAddress";
    //7.25 我的地址列表
    public static String addressPage = IP + "/shop/my/addressPage";
    //7.26 地址设置默认
    public static String updateDefault = IP + "/shop/my/updateDefault";
    //7.27 获取默认地址
    public static String getDefaultAddress = IP + "/shop/my/getDefaultAddress";
    //7.28 地址删除
    public static String deleteAddress = IP + "/shop/my/deleteAddress";
    //7.29 我的金额记录列表
    public static String myMoneyRecordPage = IP + "/shop/my/myMoneyRecordPage";
    //7.30 获取平台配置
    public static String getPlatformSet = IP + "/getPlatformSet";
    //7.31 店铺提现
    public static String tixian = IP + "/shop/my/tixian";
    //7.32 保证金退回
    public static String baozhengjinTuihuan = IP + "/shop/my/baozhengjinTuihuan";
    //7.33 保证金创建订单
    public static String baozhengjinCreateOrder = IP + "/shop/my/baozhengjinCreateOrder";
    //7.34 保证金订单支付
    public static String baozhengjinOrderPay = IP + "/shop/my/baozhengjinOrderPay";

    //7.35 获取取消原因
    public static String getCancelReason = IP + "/getCancelReason";
    //7.36 消息中心
    public static String messagePage = IP + "/shop/my/messagePage";
    //7.37 店铺充值套餐
    public static String shopChongzhiPage = IP + "/shop/my/shopChongzhiPage";
    //7.38 店铺充值下单保存
    public static String shopChongzhiSave = IP + "/shop/my/shopChongzhiSave";
    //7.39 店铺充值套餐删除
    public static String shopChongzhiDetele = IP + "/shop/my/shopChongzhiDetele";


    //---------------------用户--------------------------

    // 1、密码登录
    public static String userLogin = IP + "/login/phonePassLogin";
    // 2、注册
    public static String userRegister = IP + "/login/register";
    // 2.1获取验证码
    public static String getValidateCode = IP + "/sendSms";
    // 2.2 验证验证码
    public static String checkPhoneCode = IP + "/checkPhoneCode";
    // 3、忘记密码
    public static String forgetPwd = IP + "/login/forgetPassword";
    // 4、QQ登录
    public static String qqLogin = IP + "/login/qqLogin";
    // 5、QQ绑定手机号
    public static String qqLoginBindPhone = IP + "/login/qqLoginBindPhone";
    // 6、微信登录
    public static String wxLogin = IP + "/login/wxLogin";
    // 7、微信绑定手机号
    public static String wxLoginBindPhone = IP + "/login/wxLoginBindPhone";

    // 1.1、获取commodity头信息
    public static String getBookstoreBanner = IP + "/goods/getBookstoreBanner";
    // 1.2、分类列表
    public static String getGoodsType = IP + "/goods/getGoodsType";
    // 1.3、商品收藏
    public static String goodsCollection = IP + "/goods/goodsCollection";
    // 1.4、商铺关注
    public static String memberFocusShop = IP + "/goods/memberFocusShop";
    // 1.5、商品评价列表
    public static String pingjiaPage = IP + "/goods/pingjiaPage";
    // 1.6、商铺详情
    public static String shopDetails = IP + "/goods/shopDetails";
    // 1.7、商铺商品列表
    public static String shopGoodsPage = IP + "/goods/shopGoodsPage";
    // 1.8、加入购物车
    public static String addShopcar = IP + "/goods/addShopcar";
    // 1.9、删除购物车商品
    public static String delShopcar = IP + "/goods/delShopcar";
    // 2.0、购物车修改数量
    public static String shopcarEditNum = IP + "/goods/shopcarEditNum";
    // 2.1、商品下订单支付
    public static String goodsOrderPay = IP + "/goods/goodsOrderPay";
    // 2.2、购物车下单支付
    public static String shopcarOrderPay = IP + "/goods/shopcarOrderPay";

    // 2.3、获取个人信息
    public static String getInfo = IP + "/my/getInfo";
    // 2.4、更新个人信息
    public static String updateInfo = IP + "/my/updateInfo";
    // 2.5、重制登录密码
    public static String resetLoginPassword = IP + "/my/resetLoginPassword";
    // 2.6、重制支付密码
    public static String resetPayPassword = IP + "/my/resetPayPassword";
    // 2.7、意见反馈
    public static String feedback = IP + "/my/feedback";
    // 2.8、检查app版本更新
    public static String versionUpdate = IP + "/my/versionUpdate";
    // 2.9、退出登录
    public static String logout = IP + "/shop/my/logout";
    // 3.0、会员列表
    public static String getVipList = IP + "/my/getVipList";
    // 3.1、购买会员下单
    public static String buyVipCreateOrder = IP + "/my/buyVipCreateOrder";
    // 3.2、购买会员订单支付
    public static String buyVipOrderPay = IP + "/my/buyVipOrderPay";
    // 3.3、申请成为创客
    public static String applyCreator = IP + "/my/applyCreator";
    // 3.4、申请成为商铺
    public static String applyShop = IP + "/my/applyShop";
    // 3.5、自定义客服
    public static String getKefu = IP + "/my/getKefu";
    // 3.6、我的资产明细列表
    public static String myMoneyRecord = IP + "/my/myMoneyRecord";
    // 3.7、充值下单
    public static String chongzhiCreateOrder = IP + "/my/chongzhiCreateOrder";
    // 3.7、充值回调
    public static String chongzhiOrderPay = IP + "/my/chongzhiOrderPay";
    // 3.8、会员提现
    public static String memberWithdrawal = IP + "/my/memberWithdrawal";
    // 3.9、我的积分明细
    public static String myIntegralRecord = IP + "/my/myIntegralRecord";
    // 4.1、创客提现记录
    public static String creatorMoneyRecord = IP + "/my/creatorMoneyRecord";
    // 4.2、创客提现
    public static String creatorWithdrawal = IP + "/my/creatorWithdrawal";
    // 4.3、商铺提现记录
    public static String shopMoneyRecord = IP + "/my/shopMoneyRecord";
    // 4.4、商铺提现
    public static String shopWithdrawal = IP + "/my/shopWithdrawal";
    // 4.5、我的店铺信息
    public static String myShopInfo = IP + "/goods/myShopInfo";
    // 4.6、创客信息
    public static String creatorInfo = IP + "/album/creatorInfo";
    // 4.7、取消我的订单原因
    public static String getGoodsOrderCancelReason = IP + "/goods/getGoodsOrderCancelReason";

    // 4.8、商品售后原因
    public static String getGoodsOrderShouhouReason = IP + "/goods/getGoodsOrderShouhouReason";

    // 4.9、取消我的订单
    public static String cancelOrder = IP + "/goods/cancelOrder";

    // 5.0、物流查询
    public static String kuaidiChaxun = IP + "/goods/kuaidiChaxun";

    //物品订单设置
    //5.1、删除订单
    public static String deleteOrder = IP + "/goods/deleteOrder";

    //5.2、确认收货
    public static String confirmOrder = IP + "/goods/confirmOrder";

    //5.3、商品评价
    public static String orderPingjia = IP + "/goods/orderPingjia";

    //5.4、商品售后申请
    public static String orderApplyShouhou = IP + "/goods/orderApplyShouhou";

    //5.5、售后订单列表
    public static String shouhouOrderPage = IP + "/goods/shouhouOrderPage";

    //5.6、售后订单详情
    public static String refundOrderDetails = IP + "/goods/refundOrderDetails";

    //5.7、售后订单撤退
    public static String undoRefund = IP + "/goods/undoRefund";
    //5.8、获取快递公司列表
    public static String getKuaidiCompany = IP + "/goods/getKuaidiCompany";
    //5.9、获取退款地址
    public static String getOrderRefundAddress = IP + "/goods/getOrderRefundAddress";
    //5.10、售后订单用户发货
    public static String sendGoods = IP + "/goods/sendGoods";

    //5.11、删除售后记录
    public static String deleteRefundRecord = IP + "/goods/deleteRefundRecord";

    //店铺设置
    //6.1、我的店铺装修列表
    public static String myShopDecorate = IP + "/goods/myShopDecorate";

    //6.2、添加商品
    public static String addGoods = IP + "/goods/addGoods";

    //6.3、我的商品仓库
    public static String myGoodsWarehouse = IP + "/goods/myGoodsWarehouse";

    //6.4、我的商品上下架
    public static String updateGoodsState = IP + "/goods/updateGoodsState";

    //店铺端订单
    //7.1、店铺订单列表
    public static String shopOrderPage = IP + "/goods/shopOrderPage";

    //7.2、店铺订单发货
    public static String shopOrderFahuo = IP + "/goods/shopOrderFahuo";

    //7.3、店铺删除订单
    public static String shopDeleteOrder = IP + "/goods/shopDeleteOrder";

    //7.4、店铺订单售后列表
    public static String shopShouhouOrderPage = IP + "/goods/shopShouhouOrderPage";

    //7.5、售后同意申请
    public static String shopAgreeRefundOrder = IP + "/goods/shopAgreeRefundOrder";

    //7.6、售后拒绝申请
    public static String shopRefusedRefundOrder = IP + "/goods/shopRefusedRefundOrder";

    //7.7、售后确认收货
    public static String shopConfirmRefundOrder = IP + "/goods/shopConfirmRefundOrder";

    //7.8、订单评价
    public static String shopPingjia = IP + "/goods/shopPingjia";

    //7.9、回复评价
    public static String shopHuifuPingjia = IP + "/goods/shopHuifuPingjia";

    //7.10、我的评价
    public static String myPingjia = IP + "/goods/myPingjia";

    //7.11、删除评价
    public static String deletePingjia = IP + "/goods/deletePingjia";

    // 5.2、获取音频第一分类
    public static String getAlbumTypeOne = IP + "/book/getAlbumTypeOne";
    // 5.3、获取音频第二级分类
    public static String getAlbumTypeTwo = IP + "/book/getAlbumTypeTwo";
    // 5.4、获取音频分类
    public static String getAlbumType = IP + "/book/getAlbumType";
    // 5.5、获取音频列头banner
    public static String getBanner = IP + "/book/getBanner";
    // 5.6、音频列表
    public static String albumPage = IP + "/album/albumPage";
    // 5.7、--专辑详情
    public static String albumDetails = IP + "/album/albumDetails";
    // 5.8、--专辑目录列表
    public static String albumItemPage = IP + "/album/albumItemPage";

    // 5.9、-- 专辑目录详情
    public static String albumItemDetails = IP + "/album/albumItemDetails";
    // 5.10、--专辑目录评论
    public static String albumItemPinglun = IP + "/album/albumItemPinglun";
    // 5.11、--专辑评论点赞
    public static String albumItemPinglunDianzan = IP + "/album/albumItemPinglunDianzan";
    // 5.12、--专辑评论列表
    public static String getAlbumPinglunPage = IP + "/album/getAlbumPinglunPage";
    // 5.13、--专辑笔记
    public static String albumItemBiji = IP + "/album/albumItemBiji";
    // 5.14、--专辑笔记点赞
    public static String albumItemBijiDianzan = IP + "/album/albumItemBijiDianzan";
    // 5.15、--专辑笔记列表
    public static String getAlbumBijiPage = IP + "/album/getAlbumBijiPage";
    // 5.16、--添加音频播放记录
    public static String addAlbumItemBofang = IP + "/album/addAlbumItemBofang";
    // 6.0、--收藏专辑
    public static String collectionAlbum = IP + "/album/collectionAlbum";
    // 6.1、--收藏专辑目录
    public static String collectionAlbumItem = IP + "/album/collectionAlbumItem";
    // 6.2、--创客信息
    public static String otherCreatorInfo = IP + "/album/otherCreatorInfo";
    // 6.3、关注创客
    public static String memberFocusCreator = IP + "/album/memberFocusCreator";
    // 6.4、--创客专辑列表
    public static String otherCreatorAlbumPage = IP + "/album/otherCreatorAlbumPage";
    // 6.5、--我的收藏专辑
    public static String memberCollectionAlbumPage = IP + "/album/memberCollectionAlbumPage";

    // 6.6、我的收藏目录
    public static String memberCollectionAlbumItemPage = IP + "/album/memberCollectionAlbumItemPage";
    // 6.7、关注创客列表
    public static String memberFocusCreatorPage = IP + "/album/memberFocusCreatorPage";

    // 6.8、创客信息修改修改
    public static String createUpdateInfo = IP + "/album/createUpdateInfo";
    // 6.9、修改手机号
    public static String createUpdatePhone = IP + "/album/createUpdatePhone";

    // 7.0、购买专辑下单支付
    public static String buyAlbumCreateOrder = IP + "/album/buyAlbumCreateOrder";
    // 7.1、购买专辑支付回调
    public static String albumOrderPay = IP + "/album/albumOrderPay";
    // 7.2、赠送素养值
    public static String albumItemAddIntegral = IP + "/album/albumItemAddIntegral";
    // 7.3、获取语种
    public static String getLanguage = IP + "/album/getLanguage";
    // 7.4、获取专辑关键字
    public static String getKeywords = IP + "/album/getKeywords";
    // 7.5、创作专辑
    public static String createAlbum = IP + "/album/createAlbum";
    // 7.6、我的专辑列表
    public static String myAlbumPage = IP + "/album/myAlbumPage";
    // 7.7、专辑商品上下架
    public static String updateAlbumState = IP + "/album/updateAlbumState";
    // 7.8、创建更新专辑目录
    public static String createAlbumItem = IP + "/album/createAlbumItem";
    // 7.9、删除目录
    public static String deleteAlbumItem = IP + "/album/deleteAlbumItem";
    // 8.0、收藏商品列表
    public static String memberCollectionGoodsPage = IP + "/goods/memberCollectionGoodsPage";
    // 8.1、商品浏览记录列表
    public static String memberGoodsRecordPage = IP + "/goods/memberGoodsRecordPage";
    // 8.2、删除商品浏览记录
    public static String deleteMemberGoodsRecord = IP + "/goods/deleteMemberGoodsRecord";
    //8.3、关注店铺列表
    public static String memberFocusShopPage = IP + "/goods/memberFocusShopPage";

    //7.3、专辑相似列表
    public static String albumSimilarPage = IP + "/album/albumSimilarPage";
    //8.5、已购列表
    public static String getAlbumBuyList = IP + "/album/getAlbumBuyList";
    //8.6、下载列表
    public static String xiazaiAlbum = IP + "/album/xiazaiAlbum";
    //搜索列表
    //8.7、搜索专辑
    public static String searchAlbumPage = IP + "/album/searchAlbumPage";
    //8.8、搜索商品
    public static String searchGoodsPage = IP + "/goods/searchGoodsPage";
    //9.0、搜索店铺
    public static String searchShopPage = IP + "/goods/searchShopPage";
    //9.1、消息列表
    public static String memberMessagePage = IP + "/my/memberMessagePage";
    //9.2、音频专辑下载
    public static String myAlbumXiazai = IP + "/album/myAlbumXiazai";
    //9.3、音频目录下载
    public static String myAlbumItemXiazai = IP + "/album/myAlbumItemXiazai";
    //9.4、删除音频
    public static String deleteAlbumItemXiazai = IP + "/album/deleteAlbumItemXiazai";
    //9.5 创客音频听书馆
    public static String myTingshuguan = IP + "/album/myTingshuguan";
    //9.6 添加音频听书时间
    public static String addShoutingTime = IP + "/album/addShoutingTime";
    //店铺桌子列表
    public static String shopGetShopTableList = IP + "/shop/my/zhuoziPage";
    //店铺编辑桌子
    public static String addEditShopTable = IP + "/shop/my/saveZhuozi";
    //店铺删除桌子
    public static String deleteShopTable = IP + "/shop/my/deleteZhuozi";
    //店铺推广绑定列表
    public static String extensionBindListUser = IP + "/promote/shopBangdingPage";
    //店铺推广扫码粉丝列表
    public static String extensionFansListUser = IP + "/promote/shopFengsiPage";
    //店铺关注/取消关注会员
    public static String extensionMemberAttentUser = IP + "/promote/shopGuanzhuOrNoguanzhuMember";
    //店铺关注/取消关注店铺
    public static String extensionMemberAttentShop = IP + "/promote/shopGuanzhuOrNoguanzhuShop";
    //店铺推广关注用户列表
    public static String extensionShopAttentUserList = IP + "/promote/shopGuanzhuMemberPage";
    //店铺推广关注店铺列表
    public static String extensionShopAttentShopList = IP + "/promote/shopGuanzhuShopPage";
    //店铺推广扫店铺码获取信息
    public static String extensionGetShopInfo = IP + "/promote/shopSaoShopGetInfo";
    //店铺推广扫会员码获取信息
    public static String extensionGetUserInfo = IP + "/promote/shopSaoMemberGetInfo";
    //推广金兑换积分
    public static String extensionConverIntegral = IP + "/promote/shopUseTuiguangjinDuihuanJifen";
    //动态轮播图
    public static String getdynamicbanner = IP + "/getdynamicbanner";
    /**
     * Like getdynamicbanner just above, this path sits directly under IP with no group segment
     * such as /shop/ or /goods/. It is still a plain IP join, fixed at class initialization.
     */
    public static String getplateslist = IP + "/getplateslist";
    /**
     * Same single-segment form as getplateslist. The path text has to match the server route
     * exactly, including letter case, because URL paths are compared case-sensitively.
     */
    public static String getdynamiclist = IP + "/getdynamiclist";

    //动态点赞点击
    public static String dynamiczan = IP + "/dynamiczan";

    //动态创建设置接口
    public static String adddynamicsetup = IP + "/adddynamicsetup";


    /**
     * Pairs by name with addreports below. The two paths differ only in their last segment, and
     * both take whatever IP held when the class was initialized.
     */
    public static String getreportreason = IP + "/getreportreason";

    //提交举报
    public static String addreports = IP + "/addreports";
    //动态详情接口
    public static String getdynamicdetail = IP + "/getdynamicdetail";

    //动态关注点击
    public static String memberfollow = IP + "/memberfollow";

    //    2、获取动态的评论列表
    public static String getdynamiccommlist = IP + "/getdynamiccommlist";

    //    3、动态新建评论

    public static String adddynamiccomm = IP + "/adddynamiccomm";
    //1、添加、修改动态默认文字搜索关键字

    public static String getdynamichotwords = IP + "/getdynamichotwords";
    //2、会员基本信息

    public static String getmemberinfodetail = IP + "/getmemberinfodetail";
//3、会员粉丝列表


    public static String getmyfanslist = IP + "/getmyfanslist";
//4、会员会员关注列表

    public static String getmyfollowlist1 = IP + "/getmyfollowlist1";
//5、会员会员话题关注列表

    public static String getmyfollowlist2 = IP + "/getmyfollowlist2";
//6、会员会员店铺关注列表

    public static String getmyfollowlist3 = IP + "/getmyfollowlist3";
//7、会员店铺关注

    public static String shopfollow = IP + "/shopfollow";
//    8、回复我的列表

    public static String getreplydynamiclist = IP + "/getreplydynamiclist";


    //    9、用户动态列表

    public static String getuserdynamiclist = IP + "/getuserdynamiclist";
//    10、被点赞动态的列表

    public static String getzandynamiclist = IP + "/getzandynamiclist";

    //11、获取会员详细信息
    public static String memberinfo = IP + "/memberinfo";
    //    12、编辑会员信息
    public static String editmemberInfo = IP + "/editmemberInfo";
    //    13、获取版块详情
    public static String getplatesdetail = IP + "/getplatesdetail";
    //    14、版主退出版块
    public static String outplatesmoderator = IP + "/outplatesmoderator";
    //    15、发布我的动态
    public static String addmydynamic = IP + "/addmydynamic";

// 1、风采列表
    public static String getdemeanorlist = IP + "/getdemeanorlist";
//    2、风采分类

    public static String getdemeanorclass = IP + "/getdemeanorclass";


    //    3、发送私信
    public static String sendmessage = IP + "/sendmessage";


    /**
     * Starts an uncommented run of product fields that ends at getproductevaluatelist. In each one
     * the path equals the field name: getproductbanner gives IP followed by "/getproductbanner",
     * and productdetail gives IP followed by "/productdetail".
     */
    public static String getproductbanner = IP + "/getproductbanner";
    /**
     * Has no numeric suffix, unlike productclasslist1 and productclasslist2 just after it. All
     * three are separate routes.
     */
    public static String allproductclasslist = IP + "/allproductclasslist";
    /**
     * The trailing digit is part of the route text, not a parameter. Choosing between
     * productclasslist1 and productclasslist2 means choosing a different path, not passing a
     * different value.
     */
    public static String productclasslist1 = IP + "/productclasslist1";
    public static String productclasslist2 = IP + "/productclasslist2";
    /**
     * The only path in this run with a capital letter, the L in List. Since paths must match
     * exactly, writing it in lower case would name a different route.
     */
    public static String getproductList = IP + "/getproductList";
    public static String productdetail = IP + "/productdetail";
    /**
     * Ends the product run. The fields after it, from productcoll on, follow the same rule that
     * the path text equals the field name.
     */
    public static String getproductevaluatelist = IP + "/getproductevaluatelist";

    /**
     * Its path equals its name, like its neighbours. Being non-final, it can be reassigned on its
     * own without affecting any other field.
     */
    public static String productcoll = IP + "/productcoll";
    /**
     * Separate from getcouponnew and receivecouponnew near the end of the class. Each coupon route
     * has its own field, and none is built from another.
     */
    public static String getshopnotreceivecoupon = IP + "/getshopnotreceivecoupon";
    /**
     * Differs from receivecouponnew further down only by the trailing "new". They are distinct
     * paths, so swapping one field for the other changes which route a request goes to.
     */
    public static String receivecoupon = IP + "/receivecoupon";
    /**
     * One of four cart paths that sit directly under IP, along with getmyproductcarlist,
     * editproductcar and deleteproductcar below. They are apart from the cart paths under /goods/
     * and /shop/caigou/ earlier in the class.
     */
    public static String addproductcar = IP + "/addproductcar";
    /**
     * Not the same route as shopDetails, which sits under /goods/. The two differ in segment and
     * in letter case.
     */
    public static String getshopdetail = IP + "/getshopdetail";
    /**
     * A single lower-case segment under IP. Unlike productclasslist1 and productclasslist2 it has
     * no digit suffix.
     */
    public static String shopclasslist = IP + "/shopclasslist";

    /**
     * Not the same as myCouponsPage under /shop/my/. The paths differ in both segment and case, so
     * one cannot stand in for the other.
     */
    public static String mycouponlist = IP + "/mycouponlist";

    /**
     * Apart from addressPage under /shop/my/. This path sits directly under IP and keeps capital A
     * and L, which must be kept as written.
     */
    public static String myAddressList = IP + "/myAddressList";

    /**
     * Mixes case differently from addAddress below, with a capital A but a lower-case "state".
     * Each path's case is kept exactly as the field spells it.
     */
    public static String editAddressstate = IP + "/editAddressstate";
    /**
     * Separate from addEditAddress under /shop/my/. Each address route here is its own IP join.
     */
    public static String addAddress = IP + "/addAddress";



    /**
     * Paired with shopgoodscarpurchase. Both are plain IP joins and are apart from
     * goodsCreateOrder and shopcarCreateOrder, which use /shop/caigou/.
     */
    public static String immediatelypurchase = IP + "/immediatelypurchase";
    /**
     * The only difference from immediatelypurchase is the final segment. Both share the IP prefix
     * fixed at class initialization.
     */
    public static String shopgoodscarpurchase = IP + "/shopgoodscarpurchase";

    /**
     * First of three pay paths, with weixinpay and zhifubaopay. Each is its own field, and nothing
     * in this class picks among them.
     */
    public static String balancepay = IP + "/balancepay";
    public static String weixinpay = IP + "/weixinpay";
    /**
     * Last of the three pay paths. Like the others, it is separate from orderPay and
     * baozhengjinOrderPay, which sit under /shop/ segments.
     */
    public static String zhifubaopay = IP + "/zhifubaopay";

    /**
     * Apart from resetPayPassword under /my/ and addpaypassword just below. Each is its own route
     * with its own path text.
     */
    public static String updatepaypassword = IP + "/updatepaypassword";
    /**
     * Differs from updatepaypassword only in its first word, so the two fields must not be
     * swapped.
     */
    public static String addpaypassword = IP + "/addpaypassword";


    /**
     * Keeps a capital R in its path. It is apart from chongzhiCreateOrder and chongzhiOrderPay,
     * which sit under /my/.
     */
    public static String memberRecharge = IP + "/memberRecharge";


    /**
     * Read together with editproductcar and deleteproductcar just below, and addproductcar above.
     * All four sit directly under IP.
     */
    public static String getmyproductcarlist = IP + "/getmyproductcarlist";
    public static String editproductcar = IP + "/editproductcar";
    public static String deleteproductcar = IP + "/deleteproductcar";
    /**
     * Apart from orderPage under /shop/caigou/. The two share no path text beyond the IP prefix.
     */
    public static String myorderlist = IP + "/myorderlist";
    /**
     * A single-segment route like its neighbours. It does not share a path with lookwuliu or
     * kuaidiChaxun.
     */
    public static String orderbacklogistics = IP + "/orderbacklogistics";
    /**
     * Not the same route as getCancelReason or getGoodsOrderCancelReason, which also return to IP
     * but with other paths.
     */
    public static String getorderreason = IP + "/getorderreason";



//    鉴定师
//  1.  鉴定师权益轮播图
    public static String getappraisalbanner = IP + "/getappraisalbanner";

//  2.  获取鉴定师设置权益
    public static String getappraisalsetup = IP + "/getappraisalsetup";


//  3.  入住申请
    public static String addappraisalplatform = IP + "/addappraisalplatform";


//    在线学习
//1.在线学习权益轮播图
    public static String getlearningbanner = IP + "/getlearningbanner";

//2.获取在线学习课程分类
    public static String getlearningclass = IP + "/getlearningclass";

//3.获取在线学习课程列表
    public static String getlearningcourselist = IP + "/getlearningcourselist";

//4.在线学习课程详情
    public static String getlearningcoursedetail = IP + "/getlearningcoursedetail";

//5.在线学习课程评价列表
    public static String getlearningevaluatelist = IP + "/getlearningevaluatelist";


//6.在线学习用户点击收藏
    public static String learningcoursecoll = IP + "/learningcoursecoll";

//7.购买学习课程
    public static String addlearningcourseorder = IP + "/addlearningcourseorder";


//    会员价
//1会员价格列表
    public static String getmemberprice = IP + "/getmemberprice";

//    2.创建会员价订单
    public static String addmemberpriceorder = IP + "/addmemberpriceorder";


//    定制
//    1.定制轮播图
    public static String getcustomizedimage = IP + "/getcustomizedimage";
//    2.获取定制商品分类列表
    public static String getcustomizedclass1 = IP + "/getcustomizedclass1";


//    3.获取定制商品列表
    public static String getcustomizedproductlist = IP + "/getcustomizedproductlist";

//    4.创建设计师要求
    public static String addcustomizeddesign = IP + "/addcustomizeddesign";

    //    5.创建修改意见
    public static String addcustomizedmodification = IP + "/addcustomizedmodification";

    //    6.定制方案详情
    public static String customizedproductdetail = IP + "/customizedproductdetail";

    //    7.定制方案评价
    public static String getcustomizedevaluatelist = IP + "/getcustomizedevaluatelist";

    //    8.生成定制方案订单
    public static String addcustomizedorder = IP + "/addcustomizedorder";

//    9.定制方案订单列表
    public static String mycustomizedorderlist = IP + "/mycustomizedorderlist";


//    10.获取定制订单分类列表
    public static String getcustomizedclass2 = IP + "/getcustomizedclass2";

//    11.选择服务地址
    public static String choicecustomizedorder = IP + "/choicecustomizedorder";

//    12.取消定制订单
    public static String cancelcustomizedorder = IP + "/cancelcustomizedorder";

//    13.确认订单及工艺要求
    public static String confirmcustomizedorder = IP + "/confirmcustomizedorder";

//    14.获取定制方案订单处理流程
    public static String getcustomizedorderspeedlist = IP + "/getcustomizedorderspeedlist";

//    15.支付定制订单
    public static String paycustomizedorder1 = IP + "/paycustomizedorder1";

    //    16.支付定制订单尾款
    public static String paycustomizedorder2 = IP + "/paycustomizedorder2";


//    17.确认收货尾款
    public static String Receivingcustomizedorder = IP + "/Receivingcustomizedorder";


//    18.定制评价
    public static String addcustomizedevaluate = IP + "/addcustomizedevaluate";
    //    18.1删除定制评价
    public static String deletecustomizedevaluate = IP + "/deletecustomizedevaluate";



    //    19.定制订单详情
    public static String mycustomizedorderdetail = IP + "/mycustomizedorderdetail";

    //    20.定制订单进度
    public static String getcustomizedorderdetaillist = IP + "/getcustomizedorderdetaillist";

//    21.我的设计师要求列表
    public static String mycustomizeddesignlist = IP + "/mycustomizeddesignlist";

    //    22.我的设计师要求详情删除接口
    public static String customizeddesigndelete = IP + "/customizeddesigndelete";


//    21.我的修改意见要求列表
    public static String mycustomizedmodificationlist = IP + "/mycustomizedmodificationlist";

    //    22.我的修改意见要求详情删除接口
    public static String customizedmodificationdelete = IP + "/customizedmodificationdelete";
   //  23.获取我的在线学习课程
    public static String getmylearningcoursestudylist = IP + "/getmylearningcoursestudylist";

    //24.获取我的在线学习订单
    public static String getmylearningcourseorderlist = IP + "/getmylearningcourseorderlist";


    //25.获取会员关注动态列表
    public static String getmyplatesfollowlist = IP + "/getmyplatesfollowlist";

    //26.获取会员入驻版块列表
    public static String getmyplatesmoderatorlist = IP + "/getmyplatesmoderatorlist";


    //27.关注动态版块
    public static String platesfollow = IP + "/platesfollow";

    //28.获取会员申请版块列表
    public static String getmyapplyplatesmoderatorlist = IP + "/getmyapplyplatesmoderatorlist";

    /**
     * Starts a run of "getmy…" list paths with no comments. As with the product run, each path
     * matches its field name.
     */
    public static String getmyappraisalanchorlist = IP + "/getmyappraisalanchorlist";

    /**
     * Same prefix as getmyappraisalanchorlist but a different route. Only the word after
     * "appraisal" differs.
     */
    public static String getmyappraisalplatformlist = IP + "/getmyappraisalplatformlist";

    /**
     * A single-segment IP join, computed once when the class is initialized.
     */
    public static String extensionimagelist = IP + "/extensionimagelist";


    /**
     * Its path equals its field name. Like every joined field, it keeps its class-load prefix even
     * if IP is later reassigned.
     */
    public static String myinvitationlist = IP + "/myinvitationlist";


    //33.申请版块
    public static String applyplatesmoderator = IP + "/applyplatesmoderator";

    /**
     * Apart from myMoneyRecord under /my/ and myMoneyRecordPage under /shop/my/. Three
     * money-record routes exist, each with its own field.
     */
    public static String getmembermoneylist = IP + "/getmembermoneylist";

    /**
     * Apart from memberWithdrawal, creatorWithdrawal, shopWithdrawal and tixian. Each withdrawal
     * route is its own field.
     */
    public static String addwithdrawal = IP + "/addwithdrawal";

    /**
     * A plain IP join whose path matches the field name.
     */
    public static String getproportions = IP + "/getproportions";


    /**
     * First of three paths that share the "mymembernotices" prefix, together with
     * mymembernoticesread and mymembernoticesnum below. Only the suffix tells them apart.
     */
    public static String mymembernoticeslist = IP + "/mymembernoticeslist";


    /**
     * Differs from mymembernoticeslist only by its suffix, "read" instead of "list".
     */
    public static String mymembernoticesread = IP + "/mymembernoticesread";

    /**
     * The third notices path, ending in "num".
     */
    public static String mymembernoticesnum = IP + "/mymembernoticesnum";

    /**
     * Separate from mymembernoticesread above. The two reads are different routes.
     */
    public static String messageread = IP + "/messageread";

    /**
     * Keeps a capital L at the end of its path, like getproductList. The case has to stay exactly
     * as written.
     */
    public static String getmyproductcollList = IP + "/getmyproductcollList";



    /**
     * Has three l's in a row, "colllist", and the spelling must be kept as is for the path to
     * match.
     */
    public static String getlearningcoursecolllist = IP + "/getlearningcoursecolllist";


    /**
     * Same "colllist" spelling as getlearningcoursecolllist. It is a separate delete route under
     * IP.
     */
    public static String deletemycolllist = IP + "/deletemycolllist";

    /**
     * Paired with deletemyevaluate below. The two paths differ in their first word.
     */
    public static String getmyproductevaluatelist = IP + "/getmyproductevaluatelist";

    /**
     * Separate from deletePingjia under /goods/ and deletecustomizedevaluate. Each delete route
     * has its own field.
     */
    public static String deletemyevaluate = IP + "/deletemyevaluate";


    /**
     * Not the same path as problemPage earlier in the class. Both are direct IP joins, but the
     * text differs.
     */
    public static String problemslist = IP + "/problemslist";


    /**
     * One of several "getmy…evaluatelist" paths, along with getmyappraisalanchorevaluatelist and
     * getmylearningevaluatelist below. Each is its own route.
     */
    public static String getmycustomizedevaluatelist = IP + "/getmycustomizedevaluatelist";



    /**
     * Shares its prefix and suffix with the neighbouring evaluate lists. Only the middle word sets
     * the route apart.
     */
    public static String getmyappraisalanchorevaluatelist = IP + "/getmyappraisalanchorevaluatelist";


    /**
     * Last of this run of evaluate list paths, each of which matches its field name.
     */
    public static String getmylearningevaluatelist = IP + "/getmylearningevaluatelist";

    /**
     * Paired with receivecouponnew just below. Both end in "new" and are separate from
     * getshopnotreceivecoupon and receivecoupon above.
     */
    public static String getcouponnew = IP + "/getcouponnew";
//    50.领取优惠券

    public static String receivecouponnew = IP + "/receivecouponnew";
    /**
     * Capital L in its path, so it is not the same route as getshopdetail or searchShopPage.
     */
    public static String getshopList = IP + "/getshopList";
    /**
     * Paired with gethotanchorlist. The paths differ only by the word "hot".
     */
    public static String getanchorlist = IP + "/getanchorlist";
    /**
     * A single-segment IP join next to getanchorlist.
     */
    public static String gethotanchorlist = IP + "/gethotanchorlist";

    /**
     * Paired with getbroadcastsdetail below. Both share the "getbroadcasts" prefix and differ only
     * in the final word.
     */
    public static String getbroadcastslist = IP + "/getbroadcastslist";

    /**
     * Apart from broadcastsdetailstate at the end of the class, which drops the "get" prefix and
     * adds "state".
     */
    public static String getbroadcastsdetail = IP + "/getbroadcastsdetail";

    /**
     * Paired with sendgifts below. Each has its own path, and both take the IP prefix at class
     * load.
     */
    public static String getgifts = IP + "/getgifts";

    /**
     * A separate route from getgifts. Only the first word differs.
     */
    public static String sendgifts = IP + "/sendgifts";


    // 10.6、直播下商品列表
    public static String getbroadcastsproductList = IP + "/getbroadcastsproductList";
//10.2、直播状态
    public static String getbroadcaststate = IP + "/getbroadcaststate";
//9.6、鉴定师详情
    public static String getanchordetail = IP + "/getanchordetail";
//10.8、鉴定师评价
    public static String getappraisalevaluate = IP + "/getappraisalevaluate";
//    评论
    public static String getmyteacherappraisalevaluatelist = IP + "/getmyteacherappraisalevaluatelist";

    /**
     * Shares the "hotwords" ending with getdynamichotwords but is a different route.
     */
    public static String getproducthotwords = IP + "/getproducthotwords";


    //查询物流
    public static String lookwuliu = IP + "/lookwuliu";
    //在线学习课程学习
    public static String learningcoursestudy = IP + "/learningcoursestudy";

    //在线学习添加评价
    public static String addlearningevaluate = IP + "/addlearningevaluate";

    //获取定制轮播
    public static String getcustomizedbanner = IP + "/getcustomizedbanner";

    //获取客户基本信息
    public static String customerinformation = IP + "/customerinformation";


    //直播详情状态
    public static String broadcastsdetailstate = IP + "/broadcastsdetailstate";

}
