/*
 * Lets the user pick section and subject entries and returns them to the caller. init binds a
 * PubProScreenBean to the layout. Its constructor loads the education list from the network and
 * hands it to a PubScreenAdapter together with the preselected value taken from the intent. The
 * bean holds the chosen entries in nSubBean, and its bindable getters derive the chosen count and
 * the choose/choosed label from that list. summit returns the list as JSON under KEY_DATA with
 * RESULT_OK and finishes.
 */
package com.cynodex.youshiyun.ui.action.activity.publish;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.BR;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityPubProScreenSetionSubjectBinding;
import com.cynodex.youshiyun.ui.action.activity.publish.Adapter.PubScreenAdapter;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class PubProScreenSetionSubjectActivity extends BaseActivity<ActivityPubProScreenSetionSubjectBinding> {


    /**
     * Result extra key under which summit stores the chosen entries as JSON.
     */
    public static final String KEY_DATA = "DATA";
    private WeakReference<PubProScreenBean> mWeakReference;
    private String selectSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_pro_screen_setion_subject);
        if (getIntent().hasExtra("selectSub")) {
            // Kept so that loadData can pass it to the adapter when the list arrives; it stays
            // null when the extra is absent.
            selectSub = getIntent().getStringExtra("selectSub");
        }
    }

    @Override
    protected void init() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar lSupportActionBar = getSupportActionBar();
        if (lSupportActionBar != null) {
            lSupportActionBar.setDisplayHomeAsUpEnabled(true);
            lSupportActionBar.setDisplayShowTitleEnabled(false);
        }
        lToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The bean starts its network load in its constructor. The binding holds it through
        // setBean, while the activity reaches it only through this weak reference.
        mWeakReference = new WeakReference<>(new PubProScreenBean());
        bindingView.setBean(mWeakReference.get());
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        showContentView();
    }

    @Override
    protected void onRefresh() {
        // Reloads the list through the same bean, and so into the same adapter.
        mWeakReference.get().loadData();
    }

    /**
     * As an inner class the bean uses the activity's resources, selectSub, showError, setResult
     * and finish directly.
     */
    public class PubProScreenBean extends BaseObservable {
        private PubScreenAdapter mScreenAdapter;
        private boolean hasChoosed = false;
        private ObservableArrayList<NCNLBean> nSubBean = new ObservableArrayList<>();
        /**
         * Starts with the plain choose label; setHasChoosed swaps it when the list becomes empty
         * or non-empty.
         */
        private String choseString = getResources().getString(R.string.choose);

        private int choosednum = 0;

        /**
         * Each read recounts nSubBean and notifies when the count changed, so the shown count
         * follows the list without a separate update call.
         */
        @Bindable
        public int getChoosednum() {
            if (choosednum != nSubBean.size()) {
                setChoosednum(nSubBean.size());
            }
            return choosednum;
        }

        /**
         * Also called by getChoosednum whenever the stored count differs from the list size, which
         * notifies the binding of the new count.
         */
        public void setChoosednum(int pChoosednum) {
            choosednum = pChoosednum;
            notifyPropertyChanged(BR.choosednum);
        }

        @Bindable
        public String getChoseString() {
            return choseString;
        }

        public void setChoseString(String pChoseString) {
            choseString = pChoseString;
            notifyPropertyChanged(BR.choseString);
        }

        public PubProScreenBean() {
            loadData();
        }

        private void loadData() {
            NetUtil.getInstance().getEduInfo(new NetCacheCallback<NetCacheBean<List<NCNLBean>>>() {
                @Override
                public void onNetCallErro(String errString) {
                    // On a failed request the base class error view is shown in place of the
                    // content.
                    showError();
                }

                @Override
                public void onSuccess(Response<NetCacheBean<List<NCNLBean>>> response) {
                    List<NCNLBean> lData = response.body().data;
                    PubScreenAdapter lScreenAdapter = getScreenAdapter();
                    // The adapter receives the loaded list and the preselected value together, so
                    // the preselection is applied once the data is present.
                    lScreenAdapter.setData(lData, selectSub);

                }
            });
        }

        @Bindable
        public PubScreenAdapter getScreenAdapter() {
            if (mScreenAdapter == null) {
                // Created on first read with this bean as its argument, so later reads and
                // loadData reuse the same adapter instance.
                mScreenAdapter = new PubScreenAdapter(this);

            }
            return mScreenAdapter;
        }

        public void setScreenAdapter(PubScreenAdapter pScreenAdapter) {
            mScreenAdapter = pScreenAdapter;
            notifyPropertyChanged(BR.screenAdapter);
        }


        /**
         * Each read derives the flag from the list size, and when it changed setHasChoosed switches
         * the label between the choose and choosed strings.
         */
        @Bindable
        public boolean isHasChoosed() {
            if (hasChoosed != (nSubBean.size() > 0)) {
                // For example, when the list grows from 0 to 1 entry the stored false differs from
                // true, so the flag is set and the label becomes choosed.
                setHasChoosed(nSubBean.size() > 0);
            }
            return hasChoosed;
        }

        public void setHasChoosed(boolean pHasChoosed) {
            hasChoosed = pHasChoosed;
            if (hasChoosed) {
                setChoseString(getResources().getString(R.string.choosed));
            } else {
                setChoseString(getResources().getString(R.string.choose));
            }
            notifyPropertyChanged(BR.hasChoosed);
        }

        @Bindable
        public ObservableArrayList<NCNLBean> getnSubBean() {
            return nSubBean;
        }

        public void setnSubBean(ObservableArrayList<NCNLBean> pNSubBean) {
            nSubBean = pNSubBean;
            notifyPropertyChanged(BR.nSubBean);
        }

        public void summit() {
            Intent lIntent = new Intent();
            // The current list is serialized as it is, so an empty selection still returns
            // RESULT_OK, with an empty JSON list.
            lIntent.putExtra(KEY_DATA, JsonUtils.toJson(nSubBean));
            setResult(Activity.RESULT_OK, lIntent);
            finish();
        }
    }
}
