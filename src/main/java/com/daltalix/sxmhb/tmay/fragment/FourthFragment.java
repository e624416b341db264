/*
 * Draws two bar charts of appearance counts for one item of the bundled bigmiss.json, with a tab
 * row choosing the item. initData parses the file into mItems and shows item 0. Each later tab
 * selection redraws both charts from the item at that tab's position. setViewInfo builds a new
 * BarChartManager for each chart on every call. It plots list1 in blue labelled 大 on the first
 * chart and list2 in red labelled 小 on the second.
 */
package com.daltalix.sxmhb.tmay.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.BigMissBean;
import com.mirenor.zhushou.lt01.utils.BarChartManager;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：号码遗漏
 */

public class FourthFragment extends BaseFragment {
    private TabLayout mTab;
    private BarChart mBarChart;
    private BarChart mBarChart2;
    /**
     * Filled once by initData and read by the tab listener, so it relies on initData having run
     * before any tab is selected.
     */
    private List<BigMissBean.ItemsBean> mItems;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth;
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findView(R.id.tv_title_left);
        mTvTitleDesc = findView(R.id.tv_title_desc);
        mBarChart = findView(R.id.chart);
        mBarChart2 = findView(R.id.chart2);
        mTab = findView(R.id.tab);

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions 0 to 4 map straight to mItems indexes, so a tab at position n
                // needs mItems to hold more than n items; positions above 4 are ignored and leave
                // the charts as they were.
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
                    default:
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
    protected void setViewData() {
        // INVISIBLE hides the left title but keeps its layout space, unlike GONE.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("号码遗漏");
    }

    @Override
    protected void initData() {

        String name = "bigmiss.json";
        String json = LocalJsonUtils.getJson(mActivity, name);
        BigMissBean bigMissBean = LocalJsonUtils.JsonToObject(json, BigMissBean.class);

        mItems = bigMissBean.items;

        setViewInfo(mItems.get(0));

    }

    private void setViewInfo(BigMissBean.ItemsBean itemsBean) {

        List<BigMissBean.ItemsBean.List1Bean> list1 = itemsBean.list1;
        List<BigMissBean.ItemsBean.List2Bean> list2 = itemsBean.list2;

        BarChartManager barChartManager = new BarChartManager(mBarChart);
        ArrayList<Float> xValues = new ArrayList<>();
        // X values are 1-based positions paired by index with the y values below; a list1 of three
        // entries gives x = 1, 2, 3.
        for (int i = 1; i <= list1.size(); i++) {
            xValues.add((float) i);
        }

        List<Float> yValues = new ArrayList<>();
        for (int i = 0; i < list1.size(); i++) {
            // Each appearCount is widened to float because showBarChart takes Float lists.
            yValues.add((float) list1.get(i).appearCount);
        }

        // 初始化Bar

        barChartManager.setDescription("");

        barChartManager.showBarChart(xValues, yValues, "大", mActivity.getResources().getColor(R.color.blue2));

        BarChartManager barChartManager2 = new BarChartManager(mBarChart2);
        ArrayList<Float> xValues2 = new ArrayList<>();
        // Uses the same 1-based numbering as the first chart but is sized by list2, so the two
        // charts can show different bar counts.
        for (int i = 1; i <= list2.size(); i++) {
            xValues2.add((float) i);
        }

        List<Float> yValues2 = new ArrayList<>();
        for (int i = 0; i < list2.size(); i++) {
            yValues2.add((float) list2.get(i).appearCount);
        }

        barChartManager2.setDescription("");

        barChartManager2.showBarChart(xValues2, yValues2, "小", mActivity.getResources().getColor(R.color.red_2));

    }

}
