/*
 * Lists recommended profiles from the bundled 面对面推荐.json. A tap either shows a greeting dialog for
 * that profile or opens LoginActivity. The choice rests on mIsLogin, which onResume reloads from
 * the stored isLogin flag each time the fragment resumes. mItems and the adapter share one list,
 * so a click position picks out the tapped profile.
 */
package com.daltalix.sxmhb.tmay.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daltalix.sxmhb.tmay.R;
import com.daltalix.sxmhb.tmay.activity.LoginActivity;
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
     * Defaults to false, so taps lead to the login screen until onResume has read a true flag.
     */
    private boolean mIsLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_1;
    }

    @Override
    protected void initView() {
        mListView = findView(R.id.list_view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                if (mIsLogin) {
                    FaceTuiJianListBean.ResponseBean.ResultBean bean = mItems.get(position);
                    // A new dialog is built per tap, filled with the profile's nickname and
                    // avatar. Each of its three buttons does the same thing: close the dialog and
                    // show a greeting-sent toast.
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(bean.nickname);
                    hello.setheadImage(bean.avatar);
                    hello.setTv1Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hello.cancel();
                            ToastUtils.showMyToast(mActivity,"招呼发送成功");
                        }
                    });
                    hello.setTv2Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hello.cancel();
                            ToastUtils.showMyToast(mActivity,"招呼发送成功");
                        }
                    });
                    hello.setTv3Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hello.cancel();
                            ToastUtils.showMyToast(mActivity,"招呼发送成功");
                        }
                    });
                    hello.show();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
    }

    @Override
    protected void setViewData() {

    }

    @Override
    protected void initData() {
        String name = "面对面推荐.json";
        String json = LocalJsonUtils.getJson(mActivity, name);
        FaceTuiJianListBean faceTuiJianListBean = LocalJsonUtils.JsonToObject(json, FaceTuiJianListBean.class);

        // Reads response.result directly, so the JSON must contain both levels for the list to
        // load.
        mItems = faceTuiJianListBean.response.result;

        FaceTuiJianAdapter adapter = new FaceTuiJianAdapter(mActivity, mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once, so the value follows any change to the stored
        // flag made while another activity was in front.
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");

    }
}
