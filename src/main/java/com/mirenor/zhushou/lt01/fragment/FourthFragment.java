/*
 * Loads bigmiss.json and draws two bar charts for one item at a time, the first from its list1 and
 * the second from its list2, each bar's height being an entry's appearCount. initData shows item
 * 0, and the tab listener redraws both charts with the item whose index equals the selected tab
 * position, so tab k shows mItems.get(k). setViewData hides the left title and sets the header
 * text.
 */
package com.mirenor.zhushou.lt01.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.BigMissBean;
import com.mirenor.zhushou.lt01.utils.BarChartManager;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.util.ArrayList;
import java.util.List;

public class FourthFragment extends BaseFragment {

    private BarChart mBarChart;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    /**
     * Items parsed from bigmiss.json; tab positions 0 to 4 index it directly, so it needs an entry
     * for every tab that can be selected.
     */
    private List<BigMissBean.ItemsBean> mItems;
    private TabLayout mTab;
    private BarChart mBarChart2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mBarChart = (BarChart) findView(R.id.chart);
        mBarChart2 = (BarChart) findView(R.id.chart2);

        mTab = (TabLayout) findView(R.id.tab);

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case passes the tab position itself as the index; positions above 4 match
                // no case and leave the charts as they are.
                switch (tab.getPosition()) {
                    case 0:
                        setViewInfo(mItems.get(0));
                        break;
                    case 1:
                        setViewInfo(mItems.get(1));
                        break;
                    case 2:
                        setViewInfo(mItems.get(2));
                        break;
                    case 3:
                        setViewInfo(mItems.get(3));
                        break;
                    case 4:
                        setViewInfo(mItems.get(4));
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

    @Override
    protected void initData() {
        String jsonName = "bigmiss.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        BigMissBean bean = LocalJsonUtils.JsonToObject(json, BigMissBean.class);
        mItems = bean.items;
        // The first item is drawn straight away, without waiting for a tab event.
        setViewInfo(mItems.get(0));
    }

    /**
     * Redraws both charts from one item; a new BarChartManager wraps each chart on every call.
     */
    private void setViewInfo(BigMissBean.ItemsBean itemsBean) {
        List<BigMissBean.ItemsBean.List1Bean> list1 = itemsBean.list1;
        List<BigMissBean.ItemsBean.List2Bean> list2 = itemsBean.list2;

        BarChartManager manager = new BarChartManager(mBarChart);
        ArrayList<Float> xValues = new ArrayList<Float>();
        // X positions are 1-based: a list1 of 3 entries gives x values 1, 2, 3, paired by index
        // with the appearCount of entries 0, 1, 2.
        for (int i = 1; i <= list1.size(); i++) {
            xValues.add((float) i);
        }
        List<Float> yValues = new ArrayList<>();
        for (int i = 0; i < list1.size(); i++) {
            // Multiplying by 1f turns the count into a float for the chart's Float list.
            yValues.add(list1.get(i).appearCount * 1f);
        }
        manager.setDescription("");
        manager.showBarChart(xValues, yValues, "大", mActivity.getResources().getColor(R.color.blue2));

        // The second chart repeats the same steps over list2, with its own label and colour.
        BarChartManager manager2 = new BarChartManager(mBarChart2);
        ArrayList<Float> xValues2 = new ArrayList<Float>();
        for (int i = 1; i <= list2.size(); i++) {
            xValues2.add((float) i);
        }
        List<Float> yValues2 = new ArrayList<>();
        for (int i = 0; i < list2.size(); i++) {
            yValues2.add(list2.get(i).appearCount * 1f);
        }
        manager2.setDescription("");
        manager2.showBarChart(xValues2, yValues2, "小", mActivity.getResources().getColor(R.color.red_2));
    }

    @Override
    protected void setViewData() {
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("号码遗漏");
    }

}
