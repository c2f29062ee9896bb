/*
 * Holds four string fields for one entry of ResultBean's moderatorList, and is serializable.
 */
package com.dorrivik.bdshshop.bean;

import java.io.Serializable;

public class ModeratorListBean implements Serializable {

    public String isfollow;
    public String userid;
    public String usericon;
    public String username;

}
