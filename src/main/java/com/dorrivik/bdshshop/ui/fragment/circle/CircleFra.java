/*
 * CachableFrg subclass whose rootLayout returns 0 and whose initView does nothing.
 */
package com.dorrivik.bdshshop.ui.fragment.circle;

import com.dorrivik.baselibrary.fragment.CachableFrg;

public class CircleFra extends CachableFrg {

    @Override
    protected int rootLayout() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
