/*
 * Supplies the fragment_4 layout to the BaseFragment hooks and leaves view setup, data loading and
 * view binding empty, so the screen shows only what the layout itself holds.
 */
package com.mirenor.zhushou.lt01.fragment;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseFragment;

public class Fragment4 extends BaseFragment {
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
