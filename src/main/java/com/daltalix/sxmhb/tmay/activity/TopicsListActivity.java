/*
 * Lists community posts from one of ten bundled JSON files, chosen by the "type" extra "1" to
 * "10". onCreate reads the extra first because both initData and setViewData switch on it.
 * initData maps it to a file name, parses that file into a SheQuListBean through LocalJsonUtils
 * and shows its results with SheQuAdapter, while setViewData maps the same value to a title.
 * Tapping a row opens SheQuDetailActivity with that post's data.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.adapter.SheQuAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.SheQuListBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.io.Serializable;
import java.util.List;

public class TopicsListActivity extends BaseActivity implements
        View.OnClickListener {

    private ListView mListView;
    private TextView mTvTitleDesc;
    private TextView mTvTitleLeft;
    private String mType;
    /**
     * Posts parsed in initData. The row listener indexes into this list, so it is set before any
     * row exists to tap.
     */
    private List<SheQuListBean.ResultsBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topics_list);

        mType = getIntent().getStringExtra("type");

        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {

        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);

        mListView = (ListView) findViewById(R.id.list_view);

        mTvTitleLeft.setOnClickListener(this);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(TopicsListActivity.this, SheQuDetailActivity.class);
                // The list position indexes mItems directly, which holds because the adapter was
                // built from this same list.
                SheQuListBean.ResultsBean bean = mItems.get(position);
                List<SheQuListBean.ResultsBean.AttachmentsBean> items = bean.attachments;
                // The numeric id is sent as a string under "ID". The attachments list is cast to
                // Serializable so it can travel as an extra, which requires the runtime list
                // instance to be serializable.
                intent.putExtra("ID", bean.id + "");
                intent.putExtra("name", bean.nickname);
                intent.putExtra("head", bean.avatar);
                intent.putExtra("list", (Serializable) items);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", bean.content);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        String name = "";
        // The "type" extra must be present, because a switch on a null String throws
        // NullPointerException. Values outside "1" to "10" match no case.
        switch (mType) {
            case "1":
                name = "她社区样子.json";
                break;
            case "2":
                name = "她社区故事.json";
                break;
            case "3":
                name = "她社区20件事.json";
                break;
            case "4":
                name = "她社区成语.json";
                break;
            case "5":
                name = "她社区初恋.json";
                break;
            case "6":
                name = "她社区未来男友.json";
                break;
            case "7":
                name = "她社区女友.json";
                break;
            case "8":
                name = "她社区世界.json";
                break;
            case "9":
                name = "她社区无人区.json";
                break;
            case "10":
                name = "她社区宿舍.json";
                break;
        }
        String json = LocalJsonUtils.getJson(this, name);
        SheQuListBean sheQuListBean = LocalJsonUtils.JsonToObject(json, SheQuListBean.class);
        mItems = sheQuListBean.results;
        SheQuAdapter adapter = new SheQuAdapter(this, mItems);
        mListView.setAdapter(adapter);

    }

    @Override
    protected void setViewData() {

        // Uses the same keys as initData, so each file gets its own title. For example, type "2"
        // loads the story file and titles the screen "people nearby".
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("文明交友");
                break;
            case "2":
                mTvTitleDesc.setText("附近的人");
                break;
            case "3":
                mTvTitleDesc.setText("闲聊吹水");
                break;
            case "4":
                mTvTitleDesc.setText("想来聊天吗");
                break;
            case "5":
                mTvTitleDesc.setText("初恋在哪里");
                break;
            case "6":
                mTvTitleDesc.setText("同城交友");
                break;
            case "7":
                mTvTitleDesc.setText("哈哈哈哈");
                break;
            case "8":
                mTvTitleDesc.setText("网上交友");
                break;
            case "9":
                mTvTitleDesc.setText("进来聊天啦");
                break;
            case "10":
                mTvTitleDesc.setText("兴趣爱好交友圈");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
