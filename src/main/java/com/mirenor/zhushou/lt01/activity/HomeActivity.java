/*
 * Main screen: a MaterialDrawer side menu with a user header and footer, plus a list of red-packet
 * entries parsed from a JSON file bundled with the app. Login state, avatar path and name are read
 * from shared preferences in onResume, so they refresh every time the screen returns to the front.
 * mIsLogin then gates the first three drawer items, the header, the footer and the apply icon,
 * sending logged-out users to LoginActivity. List taps open BaiMiDetailActivity with the tapped
 * entry's fields, and back must be pressed twice within two seconds to leave.
 */
package com.mirenor.zhushou.lt01.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.BaiMiRedBagAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.BaiMiRedBagListBean;
import com.mirenor.zhushou.lt01.utils.AndroidShare;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.view.CircleImageView;
import com.mirenor.zhushou.lt01.view.RxDialogShare;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.List;

/**
 * 百米红包入口
 * Entry screen: a drawer with account items, a list loaded from a bundled JSON file, and
 * double-back to exit.
 */

public class HomeActivity extends BaseActivity {
    private Toolbar mToolbar;
    private ImageView mIv_apply;
    private CircleImageView mIv_head;
    private TextView mTvName;
    private DrawerBuilder mDrawerBuilder;
    private View mHeadView;
    private View mFootView;
    /**
     * Set in onResume from preferences; every login-gated click reads this cached value rather
     * than the preferences themselves.
     */
    private boolean mIsLogin;
    private String mHeadPath;
    private String mMyName;
    /**
     * Avatar in the activity layout, separate from mIv_head in the drawer header; when logged out
     * the two get different placeholder images.
     */
    private CircleImageView mIv_head2;
    private TextView mTv_search;
    private ListView mListView;
    /**
     * The same list instance is given to the adapter, so a row position can index it directly.
     */
    private List<BaiMiRedBagListBean.DataBean> mItems;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again whenever the screen comes back, for example after
        // LoginActivity or EditUserinfoActivity closes, so a changed login or profile shows
        // without recreating the activity.
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
        mHeadPath = RxSPTool.getString(this, "headPath");
        mMyName = RxSPTool.getString(this, "name");
        if (mIsLogin) {
            // If the stored path fails to load, Glide falls back to the default head image.
            Glide.with(this).load(mHeadPath).error(R.mipmap.normal_head).into(mIv_head);
            Glide.with(this).load(mHeadPath).error(R.mipmap.normal_head).into(mIv_head2);
            mTvName.setText(mMyName);
        } else {
            mIv_head.setImageResource(R.mipmap.normal_head);
            mIv_head2.setImageResource(R.drawable.appicon);
            mTvName.setText("用户名");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTv_search = (TextView) findViewById(R.id.tv_search);
        // The header and footer are inflated with no parent because the drawer builder receives
        // them through withHeader and withFooter.
        mHeadView = View.inflate(mContext, R.layout.head_draw, null);
        mFootView = View.inflate(mContext, R.layout.foot_draw, null);
        mIv_head = (CircleImageView) mHeadView.findViewById(R.id.iv_head);
        mTvName = (TextView) mHeadView.findViewById(R.id.tv_name);

        //侧滑
        mDrawerBuilder = new DrawerBuilder();
        // Each item's identifier is the value the click listener switches on, so the numbers 1 to
        // 5 must stay in step with the cases below.
        mDrawerBuilder.withActivity(this)
                .withToolbar(mToolbar)//配置toolbar
                .withActionBarDrawerToggleAnimated(true)//开启动画支持,否则Drawer不会显示汉堡图标
                .withDisplayBelowStatusBar(false)//不设置dBS:drawer是否显示在状态栏下方.默认为false
                .withTranslucentStatusBar(false)//不设置dTSB:是否启用透明状态栏.默认为true (启用状态下,Drawer不会显示在状态栏下面)
                .withSliderBackgroundColor(getResources().getColor(R.color.white))
                .withHeader(mHeadView) // 添加顶部View
                .withFooter(mFootView) // 添加底部菜单
                // 添加项目组（每组有明显间隔），或者项目
                .addDrawerItems(
                        new PrimaryDrawerItem().withName("我发出的").withIcon(R.mipmap.my_1).withIdentifier(1),
                        new PrimaryDrawerItem().withName("我领到的").withIcon(R.mipmap.my_2).withIdentifier(2),
                        new PrimaryDrawerItem().withName("我的钱包").withIcon(R.mipmap.my_3).withIdentifier(3),
                        new PrimaryDrawerItem().withName("分享好友").withIcon(R.mipmap.my_4).withIdentifier(4),
                        new PrimaryDrawerItem().withName("设置").withIcon(R.mipmap.my_5).withIdentifier(5)
                )
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        if (drawerItem != null) {
                            // getIdentifier returns a long, which is cast to int for the switch.
                            // Identifiers 1 to 3 open EmptyActivity with the same number as the
                            // "type" extra (identifier 2 sends "2"), or LoginActivity when logged
                            // out. Identifier 4 opens the share dialog and 5 opens settings,
                            // neither with a login check.
                            switch ((int) drawerItem.getIdentifier()) {
                                case 1:
                                    if (mIsLogin) {
                                        Intent intent = new Intent(HomeActivity.this, EmptyActivity.class);
                                        intent.putExtra("type", "1");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                    break;
                                case 2:
                                    if (mIsLogin) {
                                        Intent intent = new Intent(HomeActivity.this, EmptyActivity.class);
                                        intent.putExtra("type", "2");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                    break;
                                case 3:
                                    if (mIsLogin) {
                                        Intent intent = new Intent(HomeActivity.this, EmptyActivity.class);
                                        intent.putExtra("type", "3");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                    break;
                                case 4:
                                    ShowShareDialog();
                                    break;
                                case 5:
                                    startActivity(new Intent(HomeActivity.this, SettingActivity.class));
                                    break;
                                default:
                                    break;
                            }
                        }
                        return false;
                    }
                })

                .build();
        // These views are looked up with the activity's findViewById, not on mHeadView, because
        // they belong to the activity layout.
        mIv_head2 = (CircleImageView) findViewById(R.id.iv_head2);
        mIv_apply = (ImageView) findViewById(R.id.iv_apply);
        mListView = (ListView) findViewById(R.id.list_view);
        //避免数据项直接获取焦点
        mListView.setFocusable(false);

        // Tapping the drawer header opens profile editing when logged in; the footer below opens
        // ShopInfoActivity under the same check.
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsLogin) {
                    Intent intent = new Intent(HomeActivity.this, EditUserinfoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsLogin) {
                    Intent intent = new Intent(HomeActivity.this, ShopInfoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Both views route to onClick below, which has a case only for the apply icon.
        mIv_apply.setOnClickListener(this);
        mTv_search.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mItems directly; this lines up because no header views are
                // added to this ListView, so positions match the adapter's list.
                BaiMiRedBagListBean.DataBean listBean = mItems.get(i);
                Intent intent = new Intent(HomeActivity.this, BaiMiDetailActivity.class);
                intent.putExtra("head", listBean.headerImage);
                intent.putExtra("name", listBean.nickName);
                intent.putExtra("title", listBean.batchName);
                intent.putExtra("content", listBean.mediaData);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Reads the bundled JSON file by name and parses it with LocalJsonUtils. This must run
        // after initView, because it sets the adapter on mListView.
        String fileName = "百米红包.json";
        String json = LocalJsonUtils.getJson(this, fileName);
        BaiMiRedBagListBean bean = LocalJsonUtils.JsonToObject(json, BaiMiRedBagListBean.class);
        // Kept in a field so that the item click listener can resolve the tapped entry.
        mItems = bean.data;
        BaiMiRedBagAdapter adapter = new BaiMiRedBagAdapter(this, mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_apply:
                if (mIsLogin) {
                    Intent intent = new Intent(HomeActivity.this, BaiMiApplyActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means no such
     * press yet.
     */
    long mBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 shows the toast and stores 10000. A press at 11500 is 1500
        // ms later, within 2000, so super.onBackPressed leaves. A press at 12500 would instead be
        // 2500 ms later, so it shows the toast again and restarts the window from 12500.
        if (mBackPressTime == 0 || System.currentTimeMillis() - mBackPressTime > 2000) {
            Toast.makeText(HomeActivity.this, "再按一次离开", Toast.LENGTH_SHORT).show();
            mBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any toast still shown through ToastUtils so that it does not outlive this
        // screen.
        ToastUtils.cancelMyToast();
    }

    /**
     * Builds a new share dialog and share helper on each call. Each button sends the same fixed
     * title and text as a TEXT share, with null as the last argument, then cancels the dialog so
     * it closes after one share.
     */
    private void ShowShareDialog() {
        //分享
        RxDialogShare dialogShare = new RxDialogShare(HomeActivity.this);
        AndroidShare androidShare = new AndroidShare(HomeActivity.this);
        dialogShare.setWXListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                androidShare.shareWeChatFriend("快来领红包啦~",
                        "快去应用市场搜索“心意红包”下载吧~我已经在使用了呢~", AndroidShare.TEXT, null);
                dialogShare.cancel();
            }
        });
        dialogShare.setQQListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                androidShare.shareQQFriend("快来领红包啦~",
                        "快去应用市场搜索“心意红包”下载吧~我已经在使用了呢~", AndroidShare.TEXT, null);
                dialogShare.cancel();
            }
        });
        dialogShare.show();
    }
}
