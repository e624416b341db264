/*
 * Supplies the fragment_4 layout to BaseFragment and leaves every setup hook empty, so the screen
 * shows only that layout's static content.
 */
package com.daltalix.sxmhb.tmay.fragment;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.base.BaseFragment;

public class Fragment4 extends BaseFragment{
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_4;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {

    }
}
