/*
 * Main screen of the app: a side drawer with a profile header, a footer and five menu entries,
 * over a list of red-envelope entries read from a JSON file bundled with the app. onCreate builds
 * the views, wires the drawer and click handlers, then fills the list. onResume then reads the
 * login flag, avatar path and name from shared preferences on every return to the screen. The
 * drawer, header, footer and apply-button handlers all read that cached login flag. While it is
 * false, most of them open LoginActivity instead of the requested screen.
 */
package com.daltalix.sxmhb.tmay.activity;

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
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.daltalix.sxmhb.tmay.R;
import com.daltalix.sxmhb.tmay.adapter.BaiMiRedBagAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.BaiMiRedBagListBean;
import com.mirenor.zhushou.lt01.utils.AndroidShare;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.view.CircleImageView;
import com.mirenor.zhushou.lt01.view.RxDialogShare;

import java.util.List;
import com.mirenor.zhushou.lt01.activity.BaiMiApplyActivity;
import com.mirenor.zhushou.lt01.activity.BaiMiDetailActivity;

public class HomeActivity extends BaseActivity {

    private Toolbar mToolbar;
    private TextView mTv_search;
    private DrawerBuilder mDrawerBuilder;
    private View mHeadView;
    private View mFootView;
    private CircleImageView mIv_head;
    private CircleImageView mIv_head2;
    private ImageView mIv_apply;
    private TextView mTvName;
    private ListView mListView;
    private String mMyName;
    private String mHeadPath;
    /**
     * Cached login flag, refreshed in each onResume; every gated click handler reads it rather
     * than querying preferences itself.
     */
    private boolean mIsLogin;
    /**
     * Entries backing the list adapter; item clicks index into this same list, so it must stay in
     * step with what the adapter shows.
     */
    private List<BaiMiRedBagListBean.DataBean> mItems;

    /**
     * Re-reads the login state on every resume, so returning from LoginActivity or
     * EditUserinfoActivity updates the header and the gating at once. The views used here already
     * exist because onCreate always runs before the first onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
        mHeadPath = RxSPTool.getString(this, "headPath");
        mMyName = RxSPTool.getString(this, "name");
        // Both avatars load the same stored path, and the default head image is shown if loading
        // fails.
        if (mIsLogin) {
            Glide.with(this)
                    .load(mHeadPath)
                    .error(R.mipmap.normal_head)
                    .into(mIv_head);
            Glide.with(this)
                    .load(mHeadPath)
                    .error(R.mipmap.normal_head)
                    .into(mIv_head2);

            mTvName.setText(mMyName);
        } else {
            // Logged out, the drawer avatar shows the default head, but the toolbar avatar shows
            // the app icon instead.
            mIv_head.setImageResource(R.mipmap.normal_head);
            mIv_head2.setImageResource(R.drawable.appicon);
            mTvName.setText("用户名");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Order matters: initData sets the list adapter, so it needs mListView, which initView
        // looks up first.
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTv_search = (TextView) findViewById(R.id.tv_search);

        // The header and footer are inflated detached, with no parent, because the drawer builder
        // attaches them itself.
        mHeadView = View.inflate(mContext, R.layout.head_draw, null);
        mFootView = View.inflate(mContext, R.layout.foot_draw, null);
        mIv_head = (CircleImageView) mHeadView.findViewById(R.id.iv_head);
        mTvName = (TextView) mHeadView.findViewById(R.id.tv_name);

        // The drawer is attached to this activity's toolbar with an animated toggle. The
        // identifiers 1 to 5 given to the items are what the click switch below matches on.
        mDrawerBuilder = new DrawerBuilder();
        mDrawerBuilder.withActivity(this)
                .withToolbar(mToolbar)
                .withActionBarDrawerToggleAnimated(true)
                .withDisplayBelowStatusBar(false)
                .withTranslucentStatusBar(false)
                .withSliderBackgroundColor(getResources().getColor(R.color.white))
                .withHeader(mHeadView)
                .withFooter(mFootView)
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
                            // Entries 1 to 3 all open EmptyActivity and differ only in the "type"
                            // extra ("1", "2" or "3"), or open LoginActivity when logged out.
                            // Entry 4 opens the share dialog without any login check, and entry 5
                            // always opens settings.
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
                            }
                        }
                        // Reports the click as not consumed, leaving the drawer's own handling of
                        // the selection in place.
                        return false;
                    }
                })
                .build();
        // These views belong to the activity's content layout, not the drawer header, so they are
        // looked up on the activity.
        mIv_head2 = (CircleImageView) findViewById(R.id.iv_head2);
        mIv_apply = (ImageView) findViewById(R.id.iv_apply);
        mListView = (ListView) findViewById(R.id.list_view);
        mListView.setFocusable(false);

        // Tapping the drawer header opens profile editing when logged in, otherwise the login
        // screen.
        mHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsLogin) {
                    Intent intent = new Intent(HomeActivity.this, EditUserinfoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // The drawer footer follows the same login gate but opens ShopInfoActivity.
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsLogin) {
                    Intent intent = new Intent(HomeActivity.this, ShopInfoActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Both views route to this activity's onClick below.
        mIv_apply.setOnClickListener(this);
        mTv_search.setOnClickListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header views, so the click position indexes mItems directly.
                // Only the header image, nickname, batch name and media data are passed on to the
                // detail screen.
                BaiMiRedBagListBean.DataBean item = mItems.get(position);
                Intent intent = new Intent(HomeActivity.this, BaiMiDetailActivity.class);
                intent.putExtra("head", item.headerImage);
                intent.putExtra("name", item.nickName);
                intent.putExtra("title", item.batchName);
                intent.putExtra("content", item.mediaData);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "百米红包.json";
        // The list content is static: the bundled JSON asset is read and parsed once per onCreate,
        // and no network request is made.
        String json = LocalJsonUtils.getJson(this, jsonName);
        BaiMiRedBagListBean bean = LocalJsonUtils.JsonToObject(json, BaiMiRedBagListBean.class);
        mItems = bean.data;
        BaiMiRedBagAdapter adapter = new BaiMiRedBagAdapter(this, mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View view) {
        // Only the apply button has a branch here. It opens BaiMiApplyActivity when logged in and
        // the login screen otherwise.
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
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means no hint has
     * been shown yet.
     */
    long mBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms are needed to leave. A press at t=10000 shows the hint and
        // stores 10000. A press at 11500 (gap 1500) exits, while a press at 12500 (gap 2500) shows
        // the hint again and restarts the window.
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
        // Cancels any toast held by ToastUtils when this screen is destroyed.
        ToastUtils.cancelMyToast();
    }

    /**
     * 分享的dialog
     */
    private void ShowShareDialog() {
        // Both share buttons send the same fixed text message with no image, then cancel the
        // dialog so it closes after one share.
        final RxDialogShare dialogShare = new RxDialogShare(this);
        final AndroidShare androidShare = new AndroidShare(this);
        dialogShare.setWXListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                androidShare.shareWeChatFriend("快来领红包啦~", "快去应用市场搜索“心意红包”下载吧~我已经在使用了呢~", AndroidShare.TEXT, null);
                dialogShare.cancel();
            }
        });
        dialogShare.setQQListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                androidShare.shareQQFriend("快来领红包啦~", "快去应用市场搜索“心意红包”下载吧~我已经在使用了呢~", AndroidShare.TEXT, null);
                dialogShare.cancel();
            }
        });
        dialogShare.show();
    }
}
