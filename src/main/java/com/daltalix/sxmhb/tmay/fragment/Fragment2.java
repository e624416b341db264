/*
 * Shows four groups of selected profiles from the bundled 面对面精选.json, one ListView per group, with
 * the same tap behaviour in each. initData reads response.result and takes the lists of groups 0
 * to 3 into mList through mList4. setListViewInfo then gives each list its own
 * FaceJingXuanAdapter. Each view's click listener indexes its own list field, so a tap in the
 * third view reads mList3. When mIsLogin is true a tap shows a greeting dialog, otherwise it opens
 * LoginActivity. mIsLogin is reloaded from the stored isLogin flag on each onResume.
 */
package com.daltalix.sxmhb.tmay.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daltalix.sxmhb.tmay.R;
import com.daltalix.sxmhb.tmay.activity.LoginActivity;
import com.mirenor.zhushou.lt01.adapter.FaceJingXuanAdapter;
import com.mirenor.zhushou.lt01.base.BaseFragment;
import com.mirenor.zhushou.lt01.bean.FaceJingXuanListBean;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.view.RxDialogHello;

import java.util.List;

public class Fragment2 extends BaseFragment {

    /**
     * False until the first onResume reads the stored flag, so taps before that go to
     * LoginActivity.
     */
    private boolean mIsLogin;
    private ListView mList_view;
    private ListView mList_view2;
    private ListView mList_view3;
    private ListView mList_view4;
    /**
     * Each field is the exact list handed to the matching view's adapter, so a click position in
     * that view is a valid index into it.
     */
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList2;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList3;
    private List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> mList4;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_2;
    }

    @Override
    protected void initView() {
        mList_view = findView(R.id.list_view);
        mList_view2 = findView(R.id.list_view2);
        mList_view3 = findView(R.id.list_view3);
        mList_view4 = findView(R.id.list_view4);

        mList_view.setFocusable(false);
        mList_view2.setFocusable(false);
        mList_view3.setFocusable(false);
        mList_view4.setFocusable(false);

        // The four listeners below are identical apart from the list field they read, so any
        // change to the dialog or login branch has to be made in all four.
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checked at tap time, so it reflects the value stored by the latest onResume.
                if (mIsLogin) {
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList.get(position);
                    // A new dialog per tap shows the tapped profile's nickname and avatar; all
                    // three of its buttons close it and show the same greeting-sent toast.
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
                    hello.setTv1Listener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hello.cancel();
                            // Closing the dialog and showing this toast is all the button does in
                            // this code.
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
                    // When not logged in, the tap only opens LoginActivity and the list position
                    // goes unused.
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });


        mList_view2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    // Reads mList2, the list behind the adapter on mList_view2.
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList2.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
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

        mList_view3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    // Reads mList3, the list behind mList_view3.
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList3.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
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

        mList_view4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mIsLogin) {
                    // Reads mList4, the list behind mList_view4.
                    FaceJingXuanListBean.ResponseBean.ResultBean.ListBean listBean = mList4.get(position);
                    final RxDialogHello hello = new RxDialogHello(mActivity);
                    hello.setContent(listBean.nickname);
                    hello.setheadImage(listBean.avatar);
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
        String name = "面对面精选.json";
        String json = LocalJsonUtils.getJson(mActivity, name);
        // The parsed object is only used to reach response.result; its ListBean entries supply the
        // nickname and avatar that the dialog shows.
        FaceJingXuanListBean faceJingXuanListBean = LocalJsonUtils.JsonToObject(json, FaceJingXuanListBean.class);

        // Groups are taken by fixed index 0 to 3, so result must hold at least four groups; any
        // groups after the fourth are not shown.
        List<FaceJingXuanListBean.ResponseBean.ResultBean> result = faceJingXuanListBean.response.result;

        // Lists are kept in fields so the listeners attached in initView can resolve click
        // positions; initView must have run first, since setListViewInfo sets adapters on the view
        // fields.
        mList = result.get(0).list;
        mList2 = result.get(1).list;
        mList3 = result.get(2).list;
        mList4 = result.get(3).list;

        setListViewInfo(mList, mList_view);
        setListViewInfo(mList2, mList_view2);
        setListViewInfo(mList3, mList_view3);
        setListViewInfo(mList4, mList_view4);
    }

    /**
     * Builds a new FaceJingXuanAdapter over the given list and attaches it to the given view,
     * replacing any adapter that view had before.
     */
    private void setListViewInfo(List<FaceJingXuanListBean.ResponseBean.ResultBean.ListBean> list, ListView list_view) {
        FaceJingXuanAdapter adapter = new FaceJingXuanAdapter(mActivity, list);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so a change to the stored flag made while another screen was
        // in front applies to the next tap in any of the four lists.
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");

    }
}
