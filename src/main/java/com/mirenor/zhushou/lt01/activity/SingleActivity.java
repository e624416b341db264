/*
 * Lists draw history for one of three bundled JSON datasets, picked with a three-tab bar. Each tab
 * selection calls setViewInfo, which reads the chosen file through LocalJsonUtils, parses it into
 * HistoryInfoBean and shows its itemArray in a fresh SingleAdapter. initData shows the first
 * dataset before any tab is touched.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.SingleAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.HistoryInfoBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.view.MyListView2;

import java.util.List;

/**
 * 历史开奖信息
 */

public class SingleActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private MyListView2 mListView;
    private TabLayout mTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single);

        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mListView = findViewById(R.id.list_view);

        // Passing this compiles because the class gets the View.OnClickListener type from its
        // superclass chain. onClick below closes the screen when the back title is tapped.
        mTvTitleLeft.setOnClickListener(this);

        mTab = findViewById(R.id.tab);
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0, 1 and 2 map to dataset types 1, 2 and 3; any other position
                // does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        setViewInfo(1);
                        break;
                    case 1:
                        setViewInfo(2);
                        break;
                    case 2:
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
     * Replaces the list content on every call by building a new adapter over the parsed items;
     * type picks which JSON file is read.
     */
    private void setViewInfo(int type) {
        String filePath = "";
        switch (type) {
            case 1:
                filePath = "广东11x5.json";
                break;
            case 2:
                filePath = "江西11x5.json";
                break;
            case 3:
                filePath = "山东11x5.json";
                break;
        }
        String json = LocalJsonUtils.getJson(this, filePath);
        HistoryInfoBean bean = LocalJsonUtils.JsonToObject(json, HistoryInfoBean.class);
        List<HistoryInfoBean.ItemArrayBean> itemArray = bean.itemArray;
        SingleAdapter adapter = new SingleAdapter(this, itemArray);
        mListView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Loads type 1 directly so the list is filled on start, matching the first tab.
        setViewInfo(1);
    }

    @Override
    protected void setViewData() {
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
