/*
 * Shows one of ten community topic lists, chosen by the type extra ("1" to "10"). initData maps
 * the type to a bundled JSON file, parses it into SheQuListBean and shows its results through a
 * SheQuAdapter; setViewData maps the same type to a title. Tapping a row opens SheQuDetailActivity
 * with that post's id, author name, avatar, attachments and content.
 */
package com.mirenor.zhushou.lt01.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.SheQuAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.SheQuListBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;

import java.io.Serializable;
import java.util.List;

public class TopicsListActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ListView mListView;
    private String mType;
    /**
     * Filled in initData and read by the row click listener. The adapter is built over this same
     * list, so list positions index straight into it.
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
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mListView = findViewById(R.id.list_view);

        mTvTitleLeft.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(TopicsListActivity.this,
                        SheQuDetailActivity.class);
                SheQuListBean.ResultsBean resultsBean = mItems.get(position);
                List<SheQuListBean.ResultsBean.AttachmentsBean> list = resultsBean.attachments;
                // The numeric id is sent as a string, so id 42 becomes "42".
                intent.putExtra("ID", "" + resultsBean.id);
                intent.putExtra("name", resultsBean.nickname);
                intent.putExtra("head", resultsBean.avatar);
                // The cast needs the runtime list to be Serializable; otherwise it throws
                // ClassCastException.
                intent.putExtra("list", (Serializable) list);
                // setFlags replaces any flags already on the intent rather than adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", resultsBean.content);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        String filePath = "";
        // Each type string from "1" to "10" selects one JSON file. setViewData keys its titles on
        // the same strings, so a new type needs a case in both switches.
        switch (mType) {
            case "1":
                filePath = "她社区样子.json";
                break;
            case "2":
                filePath = "她社区故事.json";
                break;
            case "3":
                filePath = "她社区20件事.json";
                break;
            case "4":
                filePath = "她社区成语.json";
                break;
            case "5":
                filePath = "她社区初恋.json";
                break;
            case "6":
                filePath = "她社区未来男友.json";
                break;
            case "7":
                filePath = "她社区女友.json";
                break;
            case "8":
                filePath = "她社区世界.json";
                break;
            case "9":
                filePath = "她社区无人区.json";
                break;
            case "10":
                filePath = "她社区宿舍.json";
                break;
        }
        // getJson reads the named file through LocalJsonUtils and JsonToObject parses it; its
        // results list becomes mItems.
        String json = LocalJsonUtils.getJson(this, filePath);
        SheQuListBean bean = LocalJsonUtils.JsonToObject(json, SheQuListBean.class);
        mItems = bean.results;
        SheQuAdapter adapter = new SheQuAdapter(this, mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // Titles use the same type keys as initData; a type outside "1" to "10" leaves the title
        // unchanged.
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
