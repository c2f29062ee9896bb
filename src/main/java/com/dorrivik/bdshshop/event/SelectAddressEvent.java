package com.dorrivik.bdshshop.event;

import com.dorrivik.bdshshop.bean.DataListBean;

/**
 * The address picked from the address list.
 */
public class SelectAddressEvent {
    public final DataListBean address;

    public SelectAddressEvent(DataListBean address) {
        this.address = address;
    }
}
