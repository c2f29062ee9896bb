package com.dorrivik.bdshshop.message;

/**
 * Plain message holder; every field is a public String, including numeric ones such as price,
 * amount and sales.
 */
public class JGMessage {
    public String type;// 消息类型
    public String nickName;//昵称
    public String forbidstatus;//禁言状态
    public String productId;//商品ID
    public String image;//图片
    public String price;//价格
    public String amount;//数量
    public String text;//内容
    public String userId;//用户id
    public String txLiveType;//直播方式
    public String title;//标题
    public String content;//内容
    public String name;//名字
    public String logo;//头像
    public String sales;//销量
    public String id;//id
    public String uid;//用户id
}
