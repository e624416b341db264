package com.mirenor.zhushou.lt01.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.fragment.AllFragment;
import com.mirenor.zhushou.lt01.fragment.FourthFragment;
import com.mirenor.zhushou.lt01.fragment.Fragment1;
import com.mirenor.zhushou.lt01.fragment.Fragment2;
import com.mirenor.zhushou.lt01.fragment.Fragment3;
import com.mirenor.zhushou.lt01.fragment.Fragment4;
import com.mirenor.zhushou.lt01.fragment.HomeFragment;
import com.mirenor.zhushou.lt01.fragment.PersonalFragment;
import com.mirenor.zhushou.lt01.fragment.SecondFragment;
import com.mirenor.zhushou.lt01.fragment.ThirdFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the tab fragments: a container above a row of tabs, one tab per fragment labelled with
 * its title. A fragment is added the first time its tab is chosen and afterwards only shown and
 * hidden, so its view is made once.
 */
public class MainActivity extends BaseActivity {

    private LinearLayout mLlTabs;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<TextView> mTabs = new ArrayList<>();
    /**
     * The fragment now shown; null until the first showTab.
     */
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mLlTabs = findViewById(R.id.ll_tabs);
    }

    @Override
    protected void initData() {
        // One line per tab, in tab order: the fragment and the title it shows.
        addTab(new HomeFragment(), getString(R.string.app_name));
        addTab(new AllFragment(), "全部");
        addTab(new SecondFragment(), "姜子牙六合图");
        addTab(new ThirdFragment(), "资讯");
        addTab(new FourthFragment(), "号码遗漏");
        addTab(new PersonalFragment(), "规则");
        addTab(new Fragment1(), "推荐");
        addTab(new Fragment2(), "精选");
        addTab(new Fragment3(), "热门");
        addTab(new Fragment4(), "更多");
    }

    @Override
    protected void setViewData() {
        // Needs initData to have added at least one tab; the first tab is selected on start.
        showTab(0);
    }

    private void addTab(Fragment fragment, String title) {
        // Read before the add, so it is this fragment's index in mFragments and this tab's index
        // in mTabs. The first tab gets 0.
        final int position = mFragments.size();
        mFragments.add(fragment);
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 14 dp in pixels. For example, on a screen with density 3.0 this is 42 px on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        tab.setPadding(padding, 0, padding, 0);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(position);
            }
        });
        // Width follows the label and height fills the tab row.
        mLlTabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTabs.add(tab);
    }

    /**
     * Switches to the fragment at position, which must be in 0..mFragments.size()-1.
     */
    private void showTab(int position) {
        Fragment fragment = mFragments.get(position);
        // A tap on the tab already shown does nothing, so no empty transaction is committed.
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Null only on the first call, from setViewData.
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        transaction.commit();
        // Run now, so isAdded above is already true at the next tap.
        getFragmentManager().executePendingTransactions();
        mCurrentFragment = fragment;
        // The chosen tab's label is red, the others dark.
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setTextColor(getResources().getColor(i == position ? R.color.title_bg : R.color.text_main_black));
        }
    }
}
