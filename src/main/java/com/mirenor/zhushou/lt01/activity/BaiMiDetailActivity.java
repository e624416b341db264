/*
 * Shows a detail page built from the intent extras "head", "name", "title" and "content". The
 * content extra is JSON that LocalFastJsonUtils parses into BaiMiContentBean. initData fills the
 * header, address and two cover images from that bean and keeps its store phone. The click
 * handlers then reuse the bean to open a video player, the dialer or the shop page, or to show a
 * share dialog for WeChat and QQ. Because onClick reads mBean and mMobilePhone, initData must run
 * before any click.
 */
package com.mirenor.zhushou.lt01.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.BaiMiContentBean;
import com.mirenor.zhushou.lt01.utils.AndroidShare;
import com.mirenor.zhushou.lt01.utils.LocalFastJsonUtils;
import com.mirenor.zhushou.lt01.view.CircleImageView;
import com.mirenor.zhushou.lt01.view.RxDialogShare;

public class BaiMiDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private LinearLayout mLl_haoyou;
    private CircleImageView mIv_head;
    private TextView mTv_name;
    private TextView mTv_phone;
    private TextView mTv_title;
    private TextView mTv_addr;
    private ImageView mIv_image;
    private ImageView mIv_image2;
    private LinearLayout mLl_shop;
    private LinearLayout mLl_phone;
    private String mHead;
    private String mName;
    private String mTitle;
    private String mContent;
    /**
     * Parsed once in initData from the "content" extra and read again by onClick. Its
     * coverMultimedias field supplies both the thumbnail and the video url.
     */
    private BaiMiContentBean mBean;
    private String mMobilePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baimi_detail);
        mHead = getIntent().getStringExtra("head");
        mName = getIntent().getStringExtra("name");
        mTitle = getIntent().getStringExtra("title");
        mContent = getIntent().getStringExtra("content");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mLl_haoyou = (LinearLayout) findViewById(R.id.ll_haoyou);
        mIv_head = (CircleImageView) findViewById(R.id.iv_head);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_phone = (TextView) findViewById(R.id.tv_phone);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTv_addr = (TextView) findViewById(R.id.tv_addr);
        mIv_image = (ImageView) findViewById(R.id.iv_image);
        mIv_image2 = (ImageView) findViewById(R.id.iv_image2);
        mLl_shop = (LinearLayout) findViewById(R.id.ll_shop);
        mLl_phone = (LinearLayout) findViewById(R.id.ll_phone);

        mLl_haoyou.setOnClickListener(this);
        // The phone text and the phone row share one dial case in onClick.
        mTv_phone.setOnClickListener(this);
        mIv_image2.setOnClickListener(this);
        mLl_shop.setOnClickListener(this);
        mLl_phone.setOnClickListener(this);

        mTvTitleLeft.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        // Every later line dereferences mBean and coverMultimedias, so content that parses to null
        // or lacks the cover object throws here while the activity is being created.
        mBean = LocalFastJsonUtils.JsonToObject(mContent, BaiMiContentBean.class);
        Glide.with(this).load(mHead).thumbnail(0.1f).into(mIv_head);
        mTv_name.setText(mName);
        mTv_title.setText(mTitle);
        mTv_addr.setText(mBean.detailAddress);
        // The same cover thumbnail goes into both image views, but only iv_image2 has a click
        // listener, and that listener opens the video.
        Glide.with(this).load(mBean.coverMultimedias.thumbnail).thumbnail(0.1f).into(mIv_image);
        Glide.with(this).load(mBean.coverMultimedias.thumbnail).thumbnail(0.1f).into(mIv_image2);
        mMobilePhone = mBean.storePhone;
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_image2:
                Intent playerIntent = new Intent(this, VideoPlayerActivity.class);
                playerIntent.putExtra("image", mBean.coverMultimedias.thumbnail);
                playerIntent.putExtra("url", mBean.coverMultimedias.url);
                startActivity(playerIntent);
                break;
            case R.id.tv_phone:
            case R.id.ll_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                // A null store phone becomes "tel:null".
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + mMobilePhone));
                startActivity(dialIntent);
                break;
            case R.id.ll_shop:
                // The shop page receives only plain values copied from this screen: cover image,
                // avatar, name, phone and address.
                Intent shopIntent = new Intent(this, ShopDetailActivity.class);
                shopIntent.putExtra("image", mBean.coverMultimedias.thumbnail);
                shopIntent.putExtra("head", mHead);
                shopIntent.putExtra("name", mName);
                shopIntent.putExtra("phone", mMobilePhone);
                shopIntent.putExtra("addr", mBean.detailAddress);
                startActivity(shopIntent);
                break;
            case R.id.ll_haoyou:
                ShowShareDialog();
                break;
            case R.id.tv_title_left:
                BaiMiDetailActivity.this.finish();
                break;
        }
    }

    private void ShowShareDialog() {
        // Both are final so the anonymous listeners can use them. Each listener shares the same
        // fixed text as AndroidShare.TEXT with no image, then cancels the dialog.
        final RxDialogShare dialogShare = new RxDialogShare(this);
        final AndroidShare androidShare = new AndroidShare(this);
        dialogShare.setWXListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                androidShare.shareWeChatFriend("快来领红包啦~", "快去应用市场搜索“心意红包”下载吧~我已经在使用了呢~", AndroidShare.TEXT, null);
                dialogShare.cancel();
            }
        });
        dialogShare.setQQListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                androidShare.shareQQFriend("快来领红包啦~", "快去应用市场搜索“心意红包”下载吧~我已经在使用了呢~", AndroidShare.TEXT, null);
                dialogShare.cancel();
            }
        });
        dialogShare.show();
    }
}
