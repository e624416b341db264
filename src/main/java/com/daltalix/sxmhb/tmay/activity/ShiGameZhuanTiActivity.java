/*
 * Shows a topic with its title, remark, cover image and a list of entries. getInfo posts the "ID"
 * subject. The success callback stores the list in mList, sets the header texts and
 * ShiGameZhuanTiDetailAdapter, then loads the URL-decoded cover with Glide. A row tap looks up the
 * entry in mList by position and opens ShiGameDetailActivity with its id as a String extra.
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
import com.mirenor.zhushou.lt01.adapter.ShiGameZhuanTiDetailAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.ShiGameZhuanTiDetailBean;
import com.mirenor.zhushou.lt01.utils.StatusBarUtil;
import com.mirenor.zhushou.lt01.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * 专题
 */

public class ShiGameZhuanTiActivity extends BaseActivity {

    private ListView mListView;
    private ImageView mIv_logo;
    private TextView mTv_title, mTv_tips;
    private String mID;
    /**
     * Set only in onSuccess. Rows exist only once the adapter built from it is set, so the click
     * listener does not run while it is null.
     */
    private List<ShiGameZhuanTiDetailBean.DataBean.ListBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame_zhuanti);
        // Read before initData because getInfo sends it as subject_id; a missing extra sends null.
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
                ShiGameZhuanTiDetailBean.DataBean.ListBean listBean = mList.get(position);
                Intent intent = new Intent(ShiGameZhuanTiActivity.this, ShiGameDetailActivity.class);
                // The id is turned into a String by concatenation, so it is passed as a string
                // extra under "ID"; for example an id of 42 becomes "42".
                intent.putExtra("ID", "" + listBean.id);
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
        // Only page 1 with page_size 20 is asked for, and no later page is requested here.
        OkGo.<String>post("http://api.vgtime.com:8080/vgtime-app/api/v3/game/subject_detail")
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
                            ShiGameZhuanTiDetailBean infoBean = gson.fromJson(response.body(), ShiGameZhuanTiDetailBean.class);
                            ShiGameZhuanTiDetailBean.DataBean data = infoBean.data;
                            mList = data.list;
                            mTv_title.setText(data.title);
                            mTv_tips.setText(data.remarker);
                            ShiGameZhuanTiDetailAdapter adapter = new ShiGameZhuanTiDetailAdapter(ShiGameZhuanTiActivity.this, mList);
                            // The list is shown before the cover is decoded, so an error in the
                            // image step leaves the texts and the list in place.
                            mListView.setAdapter(adapter);

                            try {
                                // URLDecoder requires the checked UnsupportedEncodingException to
                                // be caught even though UTF-8 is always available. A
                                // RuntimeException from decoding or from Glide passes this catch
                                // and reaches the outer one, which shows the toast.
                                String image = URLDecoder.decode(data.cover, "utf-8");
                                Glide.with(mContext).load(image).into(mIv_logo);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(ShiGameZhuanTiActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showLoadError();
                    }
                });
    }
}
