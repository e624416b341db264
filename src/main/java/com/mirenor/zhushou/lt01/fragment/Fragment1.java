/*
 * Lists the entries of the bundled 面对面推荐.json and, on a tap, either shows a greeting dialog for
 * that entry or sends the user to LoginActivity. The login flag is re-read from preferences on
 * every onResume, so coming back from LoginActivity changes what the next tap does. The dialog's
 * three buttons all close it and show the same toast.
 */
package com.mirenor.zhushou.lt01.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.activity.LoginActivity;
import com.mirenor.zhushou.lt01.adapter.FaceTuiJianAdapter;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.FaceTuiJianListBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.view.RxDialogHello;

import java.util.List;

public class Fragment1 extends BaseFragment {

    private ListView mListView;
    private List<FaceTuiJianListBean.ResponseBean.ResultBean> mItems;
    /**
     * Cached copy of the "isLogin" preference; false until the first onResume reads it.
     */
    private boolean mIsLogin;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed here rather than once in initView, so a login finished on another screen takes
        // effect when this fragment resumes.
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_1;
    }

    @Override
    protected void initView() {
        mListView = (ListView) findView(R.id.list_view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (mIsLogin) {
                    // Position indexes mItems directly, matching the order the adapter was built
                    // with in initData.
                    FaceTuiJianListBean.ResponseBean.ResultBean resultBean = mItems.get(position);
                    // Declared final so the three button listeners below can cancel this same
                    // dialog.
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(resultBean.nickname);
                    hello.setheadImage(resultBean.avatar);
                    // The three listeners are identical: each closes the dialog, then shows a
                    // toast through mActivity.
                    hello.setTv1Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.setTv2Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.setTv3Listener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    hello.cancel();
                                    ToastUtils.showMyToast(mActivity, "招呼发送成功");
                                }
                            });
                    hello.show();
                } else {
                    // Without a stored login the tap opens LoginActivity and no dialog is built.
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }

            }
        });
    }

    @Override
    protected void initData() {
        String jsonName = "面对面推荐.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        FaceTuiJianListBean bean = LocalJsonUtils.JsonToObject(json, FaceTuiJianListBean.class);
        // The same list backs the adapter and the click handler, so positions in both stay in
        // step.
        mItems = bean.response.result;
        FaceTuiJianAdapter adapter = new FaceTuiJianAdapter(mActivity, mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {

    }
}
