/*
 * Shows one of three bundled draw-history lists, chosen by tab. Tab positions 0, 1 and 2 map to
 * types 1, 2 and 3 in setViewInfo. setViewInfo picks the matching JSON file name, parses it into a
 * HistoryInfoBean through LocalJsonUtils and sets a fresh SingleAdapter on its itemArray. initData
 * loads type 1 up front so the first tab has data before any selection.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.adapter.SingleAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.HistoryInfoBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.view.MyListView2;

import java.util.List;

public class SingleActivity extends BaseActivity {

    private TextView mTvTitleDesc;
    private TextView mTvTitleLeft;
    private TabLayout mTab;
    private MyListView2 mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luzhu);

        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);

        mListView = (MyListView2) findViewById(R.id.list_view);

        // The activity itself handles this click in onClick below, which closes the screen.
        mTvTitleLeft.setOnClickListener(this);

        mTab = (TabLayout) findViewById(R.id.tab);
        // Only onTabSelected reacts, so reselecting the current tab does not reload the list.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0://广东11选5
                        setViewInfo(1);
                        break;
                    case 1://江西11选5
                        setViewInfo(2);
                        break;
                    case 2://山东11选5
                        setViewInfo(3);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Each call reads and parses the file again and replaces the adapter, so every tab switch
     * rebuilds the whole list. type must be 1, 2 or 3, the only values that are given a file name.
     */
    private void setViewInfo(int type) {
        String name = "";
        switch (type) {
            case 1://广东11选5
                name = "广东11x5.json";
                break;
            case 2://江西11选5
                name = "江西11x5.json";
                break;
            case 3://山东11选5
                name = "山东11x5.json";
                break;
        }
        String json = LocalJsonUtils.getJson(this, name);
        HistoryInfoBean bean = LocalJsonUtils.JsonToObject(json, HistoryInfoBean.class);
        List<HistoryInfoBean.ItemArrayBean> items = bean.itemArray;
        SingleAdapter adapter = new SingleAdapter(this, items);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        setViewInfo(1);
    }

    @Override
    protected void setViewData() {
        // The title stays "odd/even distribution" for all three tabs.
        mTvTitleDesc.setText("奇偶分布");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
