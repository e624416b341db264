/*
 * Builds the home screen: initView looks up the title bar, the history list, eight entry tiles and
 * an image button, registers this fragment as their click handler and wires a two-tab bar to
 * reload the list. initData fills the list with the first history set, and each tab switch reloads
 * it through setViewInfo. setViewInfo reads a bundled JSON asset and builds a fresh adapter from
 * it. onClick maps each tile's view id to an activity launch, passing a label and code to
 * DetailActivity or an integer type to LuZhuActivity. The list and tab fields are shared across
 * these callbacks, so initView must run before initData or any tab event.
 */
package com.mirenor.zhushou.lt01.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.activity.DetailActivity;
import com.mirenor.zhushou.lt01.activity.LHCActivity;
import com.mirenor.zhushou.lt01.activity.LuZhuActivity;
import com.mirenor.zhushou.lt01.adapter.BigHistoryAdapter;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.BigHistoryBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.utils.StatusBarUtil;

import java.util.List;

public class HomeFragment extends BaseFragment {

    private TextView mTvTitleDesc;
    /**
     * mLl_home_1 to 4 are LinearLayouts while 5 to 8 are RelativeLayouts, so the casts in initView
     * must match the element types in fragment_home.
     */
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private RelativeLayout mLl_home_5;
    private RelativeLayout mLl_home_6;
    private RelativeLayout mLl_home_7;
    private RelativeLayout mLl_home_8;
    private ImageView mIv_lhc;
    private TabLayout mTab;
    private ListView mList_view;
    private TextView mTv_title_left;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        setStatusBar();
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mTv_title_left = (TextView) findView(R.id.tv_title_left);
        mList_view = (ListView) findView(R.id.list_view);
        mList_view.setFocusable(false);
        mLl_home_1 = (LinearLayout) findView(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout) findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout) findView(R.id.ll_home_3);
        mLl_home_4 = (LinearLayout) findView(R.id.ll_home_4);
        mLl_home_5 = (RelativeLayout) findView(R.id.ll_home_5);
        mLl_home_6 = (RelativeLayout) findView(R.id.ll_home_6);
        mLl_home_7 = (RelativeLayout) findView(R.id.ll_home_7);
        mLl_home_8 = (RelativeLayout) findView(R.id.ll_home_8);
        mIv_lhc = (ImageView) findView(R.id.iv_lhc);
        // Passing this works because BaseFragment is a View.OnClickListener; every registered view
        // ends up in the onClick switch below.
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);
        mLl_home_5.setOnClickListener(this);
        mLl_home_6.setOnClickListener(this);
        mLl_home_7.setOnClickListener(this);
        mLl_home_8.setOnClickListener(this);
        mIv_lhc.setOnClickListener(this);
        mTab = (TabLayout) findView(R.id.tab);
        // Tab 0 shows the 大小 history (type 1) and tab 1 the 单双 history (type 2).
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 and 1 are handled; any other position leaves the list as it
                // was.
                switch (tab.getPosition()) {
                    case 0:
                        setViewInfo(1);
                        break;
                    case 1:
                        setViewInfo(2);
                        break;
                }
            }

            // Unselect and reselect do nothing, so tapping the current tab again does not reload
            // the list.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Runs first in initView. It hands the host activity and a null view to StatusBarUtil, so no
     * view of this fragment is passed to the helper.
     */
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
    }

    @Override
    protected void initData() {
        // Loads type 1 up front, the set that tab 0 shows; the tab listener handles only later
        // selections.
        setViewInfo(1);
    }

    /**
     * 设置大小单双
     */
    private void setViewInfo(int type) {
        // Only types 1 and 2 name an asset: 1 gives bighistory.json and 2 gives
        // singlehistory.json.
        String jsonName = "";
        switch (type) {
            case 1:
                jsonName = "bighistory.json";
                break;
            case 2:
                jsonName = "singlehistory.json";
                break;
        }
        // Each call rereads and reparses the asset and sets a new BigHistoryBean adapter over its
        // items, replacing the previous adapter instead of updating it.
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        BigHistoryBean bean = LocalJsonUtils.JsonToObject(json, BigHistoryBean.class);
        List<BigHistoryBean.ItemsBean> items = bean.items;
        BigHistoryAdapter adapter = new BigHistoryAdapter(mActivity, items);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // INVISIBLE hides the left title view but keeps its space in the layout, so the centered
        // title does not shift.
        mTvTitleDesc.setText(R.string.app_name);
        mTv_title_left.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. iv_lhc opens LHCActivity with no extras. ll_home_1 to ll_home_4
        // open DetailActivity with a "name" label and a "value" code; for example ll_home_2 sends
        // 福彩3D and fc3d. ll_home_5 to ll_home_8 open LuZhuActivity with an int "type" of 1 to 4 in
        // that order. Any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_lhc:
                Intent lhcIntent = new Intent(mActivity, LHCActivity.class);
                startActivity(lhcIntent);
                break;
            case R.id.ll_home_1:
                Intent ssqIntent = new Intent(mActivity, DetailActivity.class);
                ssqIntent.putExtra("name", "双色球");
                ssqIntent.putExtra("value", "ssq");
                startActivity(ssqIntent);
                break;
            case R.id.ll_home_2:
                Intent fc3dIntent = new Intent(mActivity, DetailActivity.class);
                fc3dIntent.putExtra("name", "福彩3D");
                fc3dIntent.putExtra("value", "fc3d");
                startActivity(fc3dIntent);
                break;
            case R.id.ll_home_3:
                Intent pl3Intent = new Intent(mActivity, DetailActivity.class);
                pl3Intent.putExtra("name", "排列三");
                pl3Intent.putExtra("value", "pl3");
                startActivity(pl3Intent);
                break;
            case R.id.ll_home_4:
                Intent pl5Intent = new Intent(mActivity, DetailActivity.class);
                pl5Intent.putExtra("name", "排列五");
                pl5Intent.putExtra("value", "pl5");
                startActivity(pl5Intent);
                break;
            case R.id.ll_home_5:
                Intent luZhuIntent = new Intent(mActivity, LuZhuActivity.class);
                luZhuIntent.putExtra("type", 1);
                startActivity(luZhuIntent);
                break;
            case R.id.ll_home_6:
                Intent luZhuIntent2 = new Intent(mActivity, LuZhuActivity.class);
                luZhuIntent2.putExtra("type", 2);
                startActivity(luZhuIntent2);
                break;  case R.id.ll_home_7:
                Intent luZhuIntent3 = new Intent(mActivity, LuZhuActivity.class);
                luZhuIntent3.putExtra("type", 3);
                startActivity(luZhuIntent3);
                break;  case R.id.ll_home_8:
                Intent luZhuIntent4 = new Intent(mActivity, LuZhuActivity.class);
                luZhuIntent4.putExtra("type", 4);
                startActivity(luZhuIntent4);
                break;
        }
    }
}
