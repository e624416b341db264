/*
 * Shows one bundled asset JSON as a list. onCreate binds the title bar and list view, then
 * initData reads and parses the asset into a bean whose items feed LhcDetailAdapter, and
 * setViewData sets the fixed title. Tapping the left title text closes the screen.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.adapter.LhcDetailAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.LhcListBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.util.List;

public class LHCActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mList_view;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lhc);
        // initView must run before initData, because initData sets the adapter on the list view
        // found here.
        initView();
        initData();
        setViewData();
    }


    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mList_view = (ListView) findViewById(R.id.list_view);


        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String jsonName = "六合彩.json";
        // LocalJsonUtils returns the asset's text by file name, and JsonToObject maps that text
        // onto LhcListBean.
        String json = LocalJsonUtils.getJson(this, jsonName);
        LhcListBean bean = LocalJsonUtils.JsonToObject(json, LhcListBean.class);
        List<LhcListBean.ItemsBean> items = bean.items;
        LhcDetailAdapter adapter = new LhcDetailAdapter(this, items);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("六合彩");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
