/*
 * Shows a column with its title, remark, cover image and a list of its posts. getInfo requests the
 * "ID" subject. On success it keeps the list in mList, fills the header texts, sets
 * ShiGameZhuanLanNewsAdapter and loads the URL-decoded cover with Glide. Tapping a row reads the
 * same mList by position and opens ShiGameZhuanLanDetailActivity with that entry's object_id.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.adapter.ShiGameZhuanLanNewsAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.ShiGameZhuanLanDetailBean;
import com.mirenor.zhushou.lt01.utils.StatusBarUtil;
import com.mirenor.zhushou.lt01.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * 专栏
 */

public class ShiGameZhuanLanActivity extends BaseActivity {

    private ListView mListView;
    private ImageView mIv_logo;
    private TextView mTv_title, mTv_tips;
    private String mID;
    /**
     * Filled only in the success callback. Rows appear only after the adapter built from this same
     * list is set, so the click listener does not run while it is null.
     */
    private List<ShiGameZhuanLanDetailBean.DataBean.ListBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame_zhuanlan);
        mID = getIntent().getStringExtra("ID");
        StatusBarUtil.setTransparentForImageView(this, null);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mListView = (ListView) findViewById(R.id.list_view);
        mIv_logo = (ImageView) findViewById(R.id.iv_logo);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mTv_tips = (TextView) findViewById(R.id.tv_tips);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ShiGameZhuanLanDetailBean.DataBean.ListBean listBean = mList.get(position);
                Intent intent = new Intent(ShiGameZhuanLanActivity.this, ShiGameZhuanLanDetailActivity.class);
                // ShiGameZhuanLanDetailActivity reads this extra with getStringExtra, so the id is
                // turned into a String by concatenation; for example an id of 123 becomes "123".
                intent.putExtra("ID", "" + listBean.object.object_id);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
    }


    private void getInfo() {
        mDialog.show();
        // Only page 1 with page_size 20 is asked for, and no other page is requested here, so the
        // list holds at most what that one page returns.
        OkGo.<String>post("http://api.vgtime.com:8080/vgtime-app/api/v3/topic/subject_detail")
                .tag(this)
                .params("subject_id", mID)
                .params("page", 1)
                .params("page_size", 20)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            ShiGameZhuanLanDetailBean infoBean = gson.fromJson(response.body(), ShiGameZhuanLanDetailBean.class);
                            ShiGameZhuanLanDetailBean.DataBean data = infoBean.data;
                            mList = data.list;
                            mTv_title.setText(data.title);
                            mTv_tips.setText(data.remarker);
                            // The adapter is set before the cover is loaded, so a failure in the
                            // image step still leaves the title, remark and list on screen.
                            ShiGameZhuanLanNewsAdapter adapter = new ShiGameZhuanLanNewsAdapter(ShiGameZhuanLanActivity.this, mList);
                            mListView.setAdapter(adapter);
                            try {
                                // URLDecoder requires the checked UnsupportedEncodingException to
                                // be handled even though UTF-8 is always supported. Any
                                // RuntimeException thrown while decoding or loading escapes this
                                // inner catch and reaches the outer one, which shows the toast
                                // after the list is already set.
                                String image = URLDecoder.decode(data.cover, "utf-8");
                                Glide.with(mContext).load(image).into(mIv_logo);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(ShiGameZhuanLanActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showLoadError();
                    }
                });
    }
}
