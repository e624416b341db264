/*
 * Builds a home screen with a transparent status bar, a history list filled from a bundled JSON
 * file, and tiles that each start another activity. initView looks up the views and registers the
 * fragment itself as click listener for eight tiles and one image. initData fills the list through
 * setViewInfo, and setViewData sets the title and hides the left title view. onClick switches on
 * the clicked view's id to pick the activity to open and the extras to pass.
 */
package com.daltalix.sxmhb.tmay.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.daltalix.sxmhb.tmay.activity.DetailActivity;
import com.daltalix.sxmhb.tmay.activity.LHCActivity;
import com.daltalix.sxmhb.tmay.activity.LuZhuActivity;
import com.daltalix.sxmhb.tmay.adapter.BigHistoryAdapter;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.BigHistoryBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.utils.StatusBarUtil;

import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * Tiles 1 to 4 are LinearLayouts and tiles 5 to 8 are RelativeLayouts; the casts in initView
     * must match the view types in fragment_home or they throw ClassCastException.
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
    private ListView mList_view;
    private TextView mTv_title_left;
    private TextView mTvTitleDesc;
    private TabLayout mTab;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        //设置状态栏
        setStatusBar();

        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mTv_title_left = (TextView) findView(R.id.tv_title_left);
        mList_view = (ListView) findView(R.id.list_view);
        // Makes the list non-focusable, so it does not take focus from the rest of the screen.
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


        // Passing this requires BaseFragment to implement View.OnClickListener, and all nine
        // registered views are routed into onClick below.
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

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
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

    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
    }

    @Override
    protected void initData() {
        // Type 1 selects the big history file; this is the only call of setViewInfo in this class.
        setViewInfo(1);
    }

    /**
     * Maps type to a bundled file name (1 for the big history, 2 for the single history), parses
     * the file into BigHistoryBean, and sets a new adapter on the list, replacing any earlier one.
     * It relies on mList_view having been set by initView.
     */
    private void setViewInfo(int type){
        String jsonName = "";
        switch (type){
            case 1:
                jsonName = "bighistory.json";
                break;

            case 2:
                jsonName = "singlehistory.json";
                break;
        }
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        BigHistoryBean bean = LocalJsonUtils.JsonToObject(json, BigHistoryBean.class);
        List<BigHistoryBean.ItemsBean> items = bean.items;
        BigHistoryAdapter adapter = new BigHistoryAdapter(mActivity,items);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // INVISIBLE hides the left title view but keeps its space in the layout.
        mTvTitleDesc.setText(R.string.app_name);
        mTv_title_left.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case builds a fresh Intent from mActivity; a click from any id not listed matches
        // no case, so no activity starts.
        switch (v.getId()){
            case R.id.ll_home_1:
                // Tiles 1 to 4 all open DetailActivity and differ only in their extras: "name"
                // carries a display string and "value" a short code. For example, tile 2 sends the
                // name 福彩3D with the value fc3d.
                intent = new Intent(mActivity,DetailActivity.class);
                intent.putExtra("name","双色球");
                intent.putExtra("value","ssq");
                startActivity(intent);
                break;
            case R.id.ll_home_2:
                intent = new Intent(mActivity,DetailActivity.class);
                intent.putExtra("name","福彩3D");
                intent.putExtra("value","fc3d");
                startActivity(intent);
                break;
            case R.id.ll_home_3:
                intent = new Intent(mActivity,DetailActivity.class);
                intent.putExtra("name","排列三");
                intent.putExtra("value","pl3");
                startActivity(intent);
                break;
            case R.id.ll_home_4:
                intent = new Intent(mActivity,DetailActivity.class);
                intent.putExtra("name","排列五");
                intent.putExtra("value","pl5");
                startActivity(intent);
                break;
            case R.id.ll_home_5:
                // Tiles 5 to 8 open LuZhuActivity with an int extra "type" numbered 1 to 4 in tile
                // order, so tile 7 sends 3.
                intent = new Intent(mActivity, LuZhuActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.ll_home_6:
                intent = new Intent(mActivity, LuZhuActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.ll_home_7:
                intent = new Intent(mActivity, LuZhuActivity.class);
                intent.putExtra("type",3);
                startActivity(intent);
                break;
            case R.id.ll_home_8:
                intent = new Intent(mActivity, LuZhuActivity.class);
                intent.putExtra("type",4);
                startActivity(intent);
                break;

            case R.id.iv_lhc:
                // The image opens LHCActivity with no extras.
                intent = new Intent(mActivity, LHCActivity.class);
                startActivity(intent);
                break;
        }
    }
}
