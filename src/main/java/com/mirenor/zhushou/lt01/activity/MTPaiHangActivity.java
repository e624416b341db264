/*
 * Shows one of three ranking lists in a ListView, chosen by the "type" extra and loaded from
 * bundled JSON assets. initData picks the asset and adapter for the type, and setViewData sets the
 * matching title; both switch on the same values "1" to "3". Types "1" and "2" share MTZhouBean
 * and MTZhouMoneyListAdapter and differ only in the asset read. Type "3" uses MTTotalBean and a
 * second adapter. Any other value leaves the list without an adapter and the title unset.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.MTZhouMoneyListAdapter;
import com.mirenor.zhushou.lt01.adapter.MTZhouMoneyListAdapter2;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.MTTotalBean;
import com.mirenor.zhushou.lt01.bean.MTZhouBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.util.List;

public class MTPaiHangActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mType;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);
        // mType must be read before initData and setViewData run, since both switch on it.
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }


    @Override
    protected void initView() {
        mListView = findViewById(R.id.list_view);
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String jsonName = "";
        // Each case reads its own asset, parses it and attaches its adapter inside the case, so
        // the list model can differ per case.
        switch (mType) {
            case "1":
                jsonName = "MT收徒榜.json";
                String json = LocalJsonUtils.getJson(this, jsonName);
                MTZhouBean bean = LocalJsonUtils.JsonToObject(json, MTZhouBean.class);
                // For the weekly boards, the rows sit under obj.rangelist.
                List<MTZhouBean.ObjBean.RangelistBean> items1 = bean.obj.rangelist;
                MTZhouMoneyListAdapter adapter = new MTZhouMoneyListAdapter(this, items1);
                mListView.setAdapter(adapter);
                break;
            case "2":
                jsonName = "MT周收入.json";
                String json2 = LocalJsonUtils.getJson(this, jsonName);
                MTZhouBean bean2 = LocalJsonUtils.JsonToObject(json2, MTZhouBean.class);
                List<MTZhouBean.ObjBean.RangelistBean> items2 = bean2.obj.rangelist;
                MTZhouMoneyListAdapter adapter2 = new MTZhouMoneyListAdapter(this, items2);
                mListView.setAdapter(adapter2);
                break;
            case "3":
                jsonName = "MT总收入榜.json";
                String json3 = LocalJsonUtils.getJson(this, jsonName);
                MTTotalBean bean3 = LocalJsonUtils.JsonToObject(json3, MTTotalBean.class);
                // Here obj is itself the row list, which is why this case needs its own bean and
                // adapter types.
                List<MTTotalBean.ObjBean> items3 = bean3.obj;
                MTZhouMoneyListAdapter2 adapter3 = new MTZhouMoneyListAdapter2(this, items3);
                mListView.setAdapter(adapter3);
                break;
        }
    }

    @Override
    protected void setViewData() {
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("周收徒榜");
                break;
            case "2":
                mTvTitleDesc.setText("周收入榜");
                break;
            case "3":
                mTvTitleDesc.setText("总收入榜");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The back view is the only view registered with this listener.
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
