/*
 * Shows the user's profile page: avatar, name, VIP badge, coupon and gift counts, the user's own
 * games and a guessed-games list. refreshUserView draws only from VQS.getUser(). loadUserCenter
 * fetches the user-center data, fills the counts and both lists, and stores counts and cards in
 * VQS. Broadcasts and onResume decide when each runs: login redraws and refetches, logout only
 * redraws, and a recharge re-runs login and then redraws. Each view update in refreshUserView sits
 * in its own try block, so one failing view does not skip the rest.
 */
package com.game.vqs456.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.CardBean;
import com.game.vqs456.beans.GameBean;
import com.game.vqs456.beans.MineData;
import com.game.vqs456.databinding.FragmentP3Binding;
import com.game.vqs456.http.Api;
import com.game.vqs456.http.DataUtils;
import com.game.vqs456.ui.adapter.GameListAdapter2;
import com.game.vqs456.ui.dailog.TipDialog;
import com.game.vqs456.utils.SkipTo;
import com.game.vqs456.utils.StatusBar;
import com.google.gson.Gson;
import com.mitaren.baseLib.BaseFragment;
import com.mitaren.utilsLib.bean.PriStatusBar;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.BcR;
import com.mitaren.utilsLib.utils.SP;
import com.mitaren.utilsLib.utils.Toast;
import com.mitaren.utilsLib.utils.ViewUtil;

import java.util.HashMap;

public class MineFragment extends BaseFragment<FragmentP3Binding> {

    /**
     * Set from each successful user-center response.
     */
    MineData.MineBean mineBean;
    private GameListAdapter2 gameAdapter;
    private GameListAdapter2 guessAdapter;

    @SuppressLint("SetTextI18n")
    private void refreshUserView() {
        // A member_id of 0 means logged out throughout this class.
        boolean isLogin = VQS.getUser().member_id != 0;
        if (isLogin) {
            // The avatar is set only for a logged-in user.
            try {
                mBinding.userAvatarLay.setAvatar(VQS.getUser().head_portrait);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (isLogin) mBinding.userNameTv.setText(VQS.getUser().nickname);
            else mBinding.userNameTv.setText(R.string.点击后登陆);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isLogin) {
                // Only vip_type 0, 3 and 4 set a badge. Any other value leaves the current image.
                switch (VQS.getUser().vip_type) {
                    case 0:
                        mBinding.levelIv.setImageResource(R.mipmap.label_vip_0_1);
                        break;
                    case 3:
                        mBinding.levelIv.setImageResource(R.mipmap.label_vip_3);
                        break;
                    case 4:
                        mBinding.levelIv.setImageResource(R.mipmap.label_vip_4);
                        break;
                }
            } else {
                mBinding.levelIv.setImageResource(R.mipmap.label_vip_0_0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counts are zeroed only on logout. When logged in they come from loadUserCenter.
        if (!isLogin) {
            try {
                mBinding.p3Tip2.setText("0");
                mBinding.p3Tip5.setText("0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A logged-in user sees the own-games list, and others see the empty placeholder.
        try {
            if (isLogin) {
                mBinding.emptyLay.setVisibility(View.GONE);
                mBinding.rv1.setVisibility(View.VISIBLE);
            } else {
                mBinding.emptyLay.setVisibility(View.VISIBLE);
                mBinding.rv1.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadUserCenter() {
        HashMap<String, Object> hashMap = Api.通用参数(true);
        new Http().get("https://v3.gamebox.example/app/user/center", hashMap, new HttpCallBack() {
            @Override
            public void onResult(String result) {
                super.onResult(result);
                MineData data = new Gson().fromJson(result, MineData.class);
                // Any error other than 0 leaves the views, lists and VQS fields as they were.
                if (data.error == 0) {
                    MineData.MineBean bean = data.data;
                    mineBean = data.data;
                    // The counts are also kept in VQS static fields, so they outlive this
                    // fragment.
                    VQS.优惠劵 = bean.couponNum;
                    VQS.礼包 = bean.giftNum;
                    mBinding.p3Tip2.setText(String.valueOf(bean.couponNum));
                    mBinding.p3Tip5.setText(String.valueOf(bean.giftNum));
                    gameAdapter.setData(bean.myGame);
                    guessAdapter.setData(bean.guessGame);
                    // Two cards are saved, gold first and black second. Each is built from its pro
                    // field and its value field.
                    VQS.saveCard(new CardBean(bean.goldCardPro, bean.goldCard), new CardBean(bean.blackCardPro, bean.blackCard));
                }
            }
        });
    }

    /**
     * Shared setup for both lists. Nested scrolling is off for both, and each row tap opens that
     * game.
     */
    private void setupRecycler(RecyclerView recyclerView, GameListAdapter2 adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOtherHeight(8);
        adapter.setOnItemClickListener((index, bean) -> onGameClick(index, bean));
    }

    private void onGameClick(int index, GameBean bean) {
        SkipTo.get().toGameActivity(mContext, bean.game_id);
    }

    private void onSettingsClick(View view) {
        SkipTo.get().toSettingsActivity(mContext);
    }

    private void onServiceClick(View view) {
        try {
            // The number comes from a stored SP string. If no app can open this chat URI,
            // startActivity throws and a toast is shown instead.
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + SP.get().getString("456游戏--客服QQ");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.showToast("您还没有安装QQ，请先安装软件");
        }
    }

    private void onAvatarClick(View view) {
        // Logged-out users go to login, and others go to their user info. onNameClick does the
        // same.
        if (VQS.getUser().member_id == 0) {
            SkipTo.get().toLoginActivity(mContext);
        } else SkipTo.get().toUserInfoActivity(mContext);
    }

    private void onNameClick(View view) {
        if (VQS.getUser().member_id == 0) {
            SkipTo.get().toLoginActivity(mContext);
        } else SkipTo.get().toUserInfoActivity(mContext);
    }

    private void onLevelClick(View view) {
        // Tapping the badge re-runs login through DataUtils, then redraws from the refreshed user.
        DataUtils.get().login(new HttpCallBack() {
            @Override
            public void onResult(String result) {
                super.onResult(result);
                refreshUserView();
            }
        });
    }

    private void onLevelUpClick(View view) {
        // Passes the card data saved by loadUserCenter through VQS.
        SkipTo.get().toVipCenterActivity(mContext, VQS.getCard());
    }

    private void onTipOffClick(View view) {
        if (VQS.getUser().member_id == 0) {
            SkipTo.get().toLoginActivity(mContext);
        } else {
            // Only vip_type 4 opens the complaint screen. Every other logged-in user sees
            // TipDialog.
            if (VQS.getUser().vip_type == 4) {
                SkipTo.get().toComplaintActivity(mContext);
            } else new TipDialog(mContext).show();
        }
    }

    public void onBroadcast(final String action) {
        // Login redraws and refetches the center data. Logout only redraws. A successful recharge
        // re-runs login before redrawing.
        if (action.equals(VQS.FA_登录)) {
            refreshUserView();
            loadUserCenter();
        } else if (action.equals(VQS.FA_退出)) {
            refreshUserView();
        } else if (action.equals(VQS.FA_充值成功)) {
            DataUtils.get().login(new HttpCallBack() {
                @Override
                public void onResult(String result) {
                    super.onResult(result);
                    refreshUserView();
                }
            });
        }
    }

    /**
     * Called once from initViews, after the first redraw.
     */
    public void bindClickListeners() {
        mBinding.settingBtn.setOnClickListener(view -> onSettingsClick(view));
        mBinding.kefuBtn.setOnClickListener(view -> onServiceClick(view));
        mBinding.userAvatarLay.setOnClickListener(view -> onAvatarClick(view));
        mBinding.userNameTv.setOnClickListener(view -> onNameClick(view));
        mBinding.levelIv.setOnClickListener(view -> onLevelClick(view));
        mBinding.levelUpLay.setOnClickListener(view -> onLevelUpClick(view));
        mBinding.tipOffLay.setOnClickListener(view -> onTipOffClick(view));
    }

    @Override
    public void initViews() {
        StatusBar.setStatusBarMode(requireActivity(), true);
        ViewUtil.get().setViewHon(requireActivity(), new PriStatusBar<>(mBinding.viewHon));
        // Drawn before the adapters exist, since refreshUserView touches only views and
        // VQS.getUser().
        refreshUserView();
        bindClickListeners();
        gameAdapter = new GameListAdapter2(mContext, 4);
        setupRecycler(mBinding.rv1, gameAdapter);
        guessAdapter = new GameListAdapter2(mContext, 4);
        setupRecycler(mBinding.rv2, guessAdapter);

        mBinding.scLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
        // The first center request is sent only after both adapters are set, because its callback
        // fills both.
        loadUserCenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, so changes made on other screens show up.
        refreshUserView();
        // expire is in seconds and is scaled to milliseconds for comparison. For example, expire
        // 2000 becomes 2,000,000 ms. Login is re-run only while that time has not passed.
        // Afterwards FA_登录 is broadcast.
        if (1000L * VQS.getUser().expire >= System.currentTimeMillis()) {
            DataUtils.get().login(new HttpCallBack() {
                @Override
                public void onResult(String result) {
                    super.onResult(result);
                    BcR.send(mContext, new Intent(), VQS.FA_登录);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public FragmentP3Binding inflate(LayoutInflater inflater) {
        return FragmentP3Binding.inflate(inflater);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
