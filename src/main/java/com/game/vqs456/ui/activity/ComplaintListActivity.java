/*
 * Shows the user's complaints as a paged list loaded from applyIndex, with pull-to-refresh and
 * load-more. Refresh resets the shared page counter to 1 and clears applyList before fetching.
 * Each later page is appended to applyList, and the whole list is handed to the adapter again.
 * When a later page fails, the counter is moved back so the next load-more asks for the same page.
 */
package com.game.vqs456.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;

import com.game.vqs456.R;
import com.game.vqs456.beans.ApplyBean;
import com.game.vqs456.databinding.ActivityComplaintListBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.ui.adapter.ApplyAdapter;
import com.game.vqs456.utils.StatusBar;
import com.google.gson.Gson;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Screen;
import com.mitaren.utilsLib.utils.Toast;
import com.mitaren.viewlib.views.DataList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComplaintListActivity extends BaseActivity<ActivityComplaintListBinding> {
    private ApplyAdapter adapter;
    private List<ApplyBean.Apply> applyList;
    /**
     * The highest page requested so far. onLoadMore compares the item count with pageSize * page
     * to decide whether more pages exist.
     */
    private int page = 1;//分页开始
    /**
     * Not sent to the server. It is only used to detect the end of the list, so it has to equal
     * the server's page size or that check misjudges the end.
     */
    private final int pageSize = 20;//每页多少条

    private void loadPage(int index) {
        // Page 1 clears the list before the request is made. Later pages show a loading footer
        // instead.
        if (index == 1) {
            mBinding.dataLay.setRefreshing(true);
            applyList.clear();
        } else mBinding.dataLay.loadFooter(R.string.正在加载, Color.parseColor("#999999"));

        HashMap<String, Object> params = Api.通用参数(true);
        params.put("page", index);
        new Http().get("https://api.appserver.example/app/apply/applyIndex", params, new HttpCallBack() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mBinding.dataLay.setRefreshing(false);
                mBinding.dataLay.hideFooter();
                // Moves the counter back, so the next scroll retries the page that failed rather
                // than skipping it.
                if (index > 1) page--;
                Toast.showLongToast(R.string.网络连接失败);
            }

            @Override
            public void onResult(String result) {
                super.onResult(result);
                mBinding.dataLay.setRefreshing(false);
                try {
                    ApplyBean bean = new Gson().fromJson(result, ApplyBean.class);
                    if (bean.error == 0) {
                        // Appends the new page, then gives the adapter the whole accumulated list.
                        applyList.addAll(bean.data);
                        adapter.setData(applyList);
                    } else {
                        if (index > 1) page--;
                        mBinding.dataLay.hideFooter();
                        Toast.showLongToast(bean.msg);
                    }
                } catch (Exception e) {
                    // A parse failure is only printed. The refresh spinner has already been
                    // stopped above.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initViews() {
        //设置状态栏
        StatusBar.setStyle(this, "#FFEEF2F5", true);

        mBinding.titleLay.setBack(true)
                .setOnBack(this::finish)
                .setTitle(R.string.我的投诉)
                .setTitleColor(Color.parseColor("#FF222222"))
                .setTitleSize(17)
                .setTitleTypeface(true);
        mBinding.dataLay.init列表(1, Screen.get().dpToPxInt(8));
        mBinding.dataLay.setColorSchemeColors(getColor(R.color.app_default_color));
        mBinding.dataLay.addOnScrollListener(new DataList.OnScrollListener() {
            @Override
            public void onLoadMore(int itemCount) {
                // For example, with page 2 and 35 items, 35 < 40 means the last page was short, so
                // the end footer is shown. With 40 items, page 3 is requested.
                if (itemCount < pageSize * page)
                    mBinding.dataLay.overFooter(R.string.已经到底了喔, Color.parseColor("#EE4044"));
                else {
                    page++;
                    loadPage(page);
                }
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadPage(page);
            }
        });
        adapter = new ApplyAdapter(this);
        mBinding.dataLay.setAdapter(adapter);

        // Must exist before loadPage runs, because loading page 1 clears it.
        applyList = new ArrayList<>();
        mBinding.dataLay.setRefreshing(true);
        page = 1;
        loadPage(page);
    }

    @Override
    public ActivityComplaintListBinding inflate(LayoutInflater inflater) {
        return ActivityComplaintListBinding.inflate(inflater);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
