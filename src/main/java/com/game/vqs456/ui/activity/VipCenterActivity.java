/*
 * Shows the membership purchase screen: a pager of card tiers, three priced plans for the current
 * tier and two payment channels, then sends a pay request and opens the returned payment page.
 * initViews reads the two CardBean extras and builds the pager. It then wires the plan clicks,
 * binds prices and preselects plan 1 and channel 13 through performClick. The fields cardType,
 * selectCard, payChannelType and payPlatformCode carry these choices from the click handlers into
 * requestPay. A successful reply is decoded and parsed, and openPayWebPage then starts
 * WxH5WebViewActivity with the url, order number and channel.
 */
package com.game.vqs456.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.CardBean;
import com.game.vqs456.beans.MineData;
import com.game.vqs456.databinding.ActivityVipCenterBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.ui.adapter.VipCardPagerAdapter;
import com.game.vqs456.utils.SkipTo;
import com.game.vqs456.utils.StatusBar;
import com.game.vqs456.web.WxH5WebViewActivity;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Encrypt;
import com.mitaren.utilsLib.utils.SP;
import com.mitaren.utilsLib.utils.Screen;
import com.mitaren.utilsLib.utils.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VipCenterActivity extends BaseActivity<ActivityVipCenterBinding> {

    /**
     * Stays 0 until a channel button is clicked; toBuyBtnClick refuses to pay while this or
     * payPlatformCode is 0.
     */
    private int payChannelType = 0; // 12支付宝，13 微信支付
    private int payPlatformCode = 0; // 支付平台编码


    /**
     * Set from the pager page index; updateUiData binds goldCard for 0 and blackCard for 1, while
     * the plan handlers pick goldCard for 0 and blackCard for any other value.
     */
    private int cardType; // 0 金卡列表， 1 黑金卡列表

    /**
     * Plan that requestPay sends; null until a vipLay handler runs, which updateUiData triggers by
     * clicking vipLay1.
     */
    private MineData.MineBean.CardList selectCard;

    private CardBean goldCard; // 金卡列表
    private CardBean blackCard; // 黑金卡列表

    public VipCardPagerAdapter cardAdapter;


    /**
     * performClick runs wxBtnClick at once, so channel 13 is the default choice as soon as the
     * listeners exist.
     */
    private void initPayView() {
        mBinding.wxBtn.setOnClickListener(this::wxBtnClick);
        mBinding.zfbBtn.setOnClickListener(this::zfbBtnClick);
        mBinding.wxBtn.performClick();
    }

    private void wxBtnClick(View v) {
        mBinding.wxCb.setImageResource(R.mipmap.cb_select);
        mBinding.zfbCb.setImageResource(R.mipmap.cb_unselect);
        payChannelType = 13; // 微信支付
        // The stored code is read with the current value as fallback, so if nothing is stored the
        // previous code is kept (0 on first use), and buying is then refused.
        payPlatformCode = SP.get().getInt("支付--平台码--微信", payPlatformCode);
    }

    private void zfbBtnClick(View v) {
        mBinding.zfbCb.setImageResource(R.mipmap.cb_select);
        mBinding.wxCb.setImageResource(R.mipmap.cb_unselect);
        payChannelType = 12; // 支付宝支付
        payPlatformCode = SP.get().getInt("支付--平台码--支付宝", payPlatformCode);
    }


    private void toBuyBtnClick(View v) {
        // A member_id of 0 counts as not logged in, so the user is sent to the login screen
        // instead of paying.
        if (VQS.getUser().member_id == 0) {
            SkipTo.get().toLoginActivity(this);
            return;
        }
        if (payChannelType == 0 || payPlatformCode == 0) {
            Toast.showToast("请重新登录，获取可支付渠道码！");
            return;
        }

        requestPay(selectCard);
    }

    /**
     * Boxes 1 to 3 map to plan indexes 0 to 2 of the current tier's cardList; the chosen box gets
     * the red border and tinted fill, the other two are reset to grey and white.
     */
    private void vipLay1Click(View v) {
        mBinding.vipLay1.setBorder(2, "#FFFF483E")
                .setColor("#0DFF483E", "#00FFA060")
                .load(); // 选中
        mBinding.vipLay2.setBorder(2, "#FFCBCBCB")
                .setColor("#FFFFFFFF", "#FFFFFFFF")
                .load(); // 未选中
        mBinding.vipLay3.setBorder(2, "#FFCBCBCB")
                .setColor("#FFFFFFFF", "#FFFFFFFF")
                .load(); // 未选中
        if (cardType == 0) {
            selectCard = goldCard.cardList.get(0);
        } else {
            selectCard = blackCard.cardList.get(0);
        }
    }

    private void vipLay2Click(View v) {
        mBinding.vipLay2.setBorder(2, "#FFFF483E")
                .setColor("#0DFF483E", "#00FFA060")
                .load(); // 选中
        mBinding.vipLay1.setBorder(2, "#FFCBCBCB")
                .setColor("#FFFFFFFF", "#FFFFFFFF")
                .load(); // 未选中
        mBinding.vipLay3.setBorder(2, "#FFCBCBCB")
                .setColor("#FFFFFFFF", "#FFFFFFFF")
                .load(); // 未选中
        if (cardType == 0) {
            selectCard = goldCard.cardList.get(1);
        } else {
            selectCard = blackCard.cardList.get(1);
        }
    }

    private void vipLay3Click(View v) {
        mBinding.vipLay3.setBorder(2, "#FFFF483E")
                .setColor("#0DFF483E", "#00FFA060")
                .load(); // 选中
        mBinding.vipLay1.setBorder(2, "#FFCBCBCB")
                .setColor("#FFFFFFFF", "#FFFFFFFF")
                .load(); // 未选中
        mBinding.vipLay2.setBorder(2, "#FFCBCBCB")
                .setColor("#FFFFFFFF", "#FFFFFFFF")
                .load(); // 未选中
        if (cardType == 0) {
            selectCard = goldCard.cardList.get(2);
        } else {
            selectCard = blackCard.cardList.get(2);
        }
    }

    /**
     * Must run before updateUiData, whose vipLay1.performClick needs this listener in place to set
     * selectCard.
     */
    private void initCardView() {
        mBinding.vipLay1.setOnClickListener(this::vipLay1Click);
        mBinding.vipLay2.setOnClickListener(this::vipLay2Click);
        mBinding.vipLay3.setOnClickListener(this::vipLay3Click);
        mBinding.toBuyBtn.setOnClickListener(this::toBuyBtnClick);
    }

    /**
     * Shows firstMoney as the current price and money, formatted into the template string, as the
     * struck-out original price.
     */
    private void bindCardPriceData(MineData.MineBean.CardList val, TextView curTv, TextView ori0Tv) {
        curTv.setText(String.valueOf(val.firstMoney));
        ori0Tv.getPaint().setAntiAlias(true); //抗锯齿
        // setFlags replaces every paint flag, so ANTI_ALIAS_FLAG is repeated here or the
        // setAntiAlias call above would be undone.
        ori0Tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        ori0Tv.setText(String.format(getString(R.string.价值_21), val.money));
    }

    /**
     * Rebinds the discount label, tier name and three plan prices for the given tier, then
     * reselects plan 1 so selectCard belongs to the tier now shown. A cardType other than 0 or 1
     * skips the binding but still clicks plan 1. Each tier's cardList must hold at least three
     * plans.
     */
    private void updateUiData(int cardType) {
        // 根据 cardType 匹配 卡列表，并动态绑定 tv
        if (cardType == 0) {
            // 金卡
            mBinding.discountTv.setText(String.format(getString(R.string.低至_折), goldCard.cardPro.discountMin));
            mBinding.vipNameTv.setText(R.string.金卡会员套餐);
            mBinding.vipName21.setText(R.string.尝鲜月卡);
            mBinding.vipName22.setText(R.string.黄金季卡);
            mBinding.vipName23.setText(R.string.特惠年卡);
            bindCardPriceData(goldCard.cardList.get(0), mBinding.curPrice21, mBinding.oriPrice21);
            bindCardPriceData(goldCard.cardList.get(1), mBinding.curPrice22, mBinding.oriPrice22);
            bindCardPriceData(goldCard.cardList.get(2), mBinding.curPrice23, mBinding.oriPrice23);
        } else if (cardType == 1) {
            // 黑金卡
            mBinding.discountTv.setText(String.format(getString(R.string.低至_折), blackCard.cardPro.discountMin));
            mBinding.vipNameTv.setText(R.string.黑金会员套餐);
            mBinding.vipName21.setText(R.string.尝鲜月卡);
            mBinding.vipName22.setText(R.string.黄金季卡);
            mBinding.vipName23.setText(R.string.特惠年卡);
            bindCardPriceData(blackCard.cardList.get(0), mBinding.curPrice21, mBinding.oriPrice21);
            bindCardPriceData(blackCard.cardList.get(1), mBinding.curPrice22, mBinding.oriPrice22);
            bindCardPriceData(blackCard.cardList.get(2), mBinding.curPrice23, mBinding.oriPrice23);
        }
        // 初始设置选中卡号1
        mBinding.vipLay1.performClick();
    }

    /**
     * Only channels 12 and 13 get a title and open the page; any other payChannelType returns
     * without starting anything.
     */
    private void openPayWebPage(@NonNull JSONObject dataJson) throws JSONException {
        // The payment url is the inner "data" field of the object that requestPay already took
        // from the reply's "data".
        String mWebUrl = dataJson.optString("data");

        String orderNum = dataJson.optString("order_num");

        Intent intent = new Intent(this, WxH5WebViewActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        switch (payChannelType) {
            case 12:
                // 支付宝支付
                intent.putExtra("title", "支付宝支付");
                break;
            case 13:
                // 微信支付
                intent.putExtra("title", "微信支付");
                break;
            default:
                return;
        }

        intent.putExtra("url", mWebUrl);

        intent.putExtra("order_num", orderNum);

        intent.putExtra("支付方式", payChannelType);

        startActivity(intent);
    }

    private void requestPay(MineData.MineBean.CardList card) {
        // Starts from the shared parameter map from Api and adds the plan and channel fields; card
        // must not be null, which holds once a plan box has been clicked.
        HashMap<String, Object> map = Api.通用参数(true);
        map.put("card_id", card.card_id); // 卡id
        map.put("money", card.firstMoney); // 首次支付的钱{首月钱}
        map.put("payChannelType", payChannelType); // 12支付宝、13微信
        map.put("pay_platform", payPlatformCode); // 支付平台码
        new Http()
                .json("https://pay.example/app/pay/payVip", map, new HttpCallBack() {
                    @Override
                    public void onError(Throwable cause) {
                        super.onError(cause);
                        Toast.showLongToast(R.string.网络连接失败);
                    }

                    @Override
                    public void onResult(String result) {
                        super.onResult(result);
                        try {
                            // The reply body must pass through Encrypt.decode before it parses as
                            // JSON; error 0 means success, and any other value shows the server's
                            // msg.
                            JSONObject rs = new JSONObject(Encrypt.decode(result));
                            if (rs.optInt("error") == 0) {
                                JSONObject dataJson = rs.getJSONObject("data");
                                openPayWebPage(dataJson);
                            } else {
                                Toast.showLongToast(rs.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged, so the user sees no message in
                            // that case.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, R.color.bg_default_color, true);
        mBinding.titleLay.setBack(true).setOnBack(this::finish)
                .setTitle(R.string.会员中心).setTitleColor(Color.parseColor("#FF222222")).setTitleSize(17).setTitleTypeface(true);
        // Both tier beans must come with the launching Intent, since updateUiData and the plan
        // handlers read their cardList without null checks.
        goldCard = (CardBean) getIntent().getSerializableExtra("VQS_VIP_3_金卡");
        blackCard = (CardBean) getIntent().getSerializableExtra("VQS_VIP_4_黑金卡");
        // 绑定用户信息
        mBinding.userAvatarLay.setAvatar(VQS.getUser().head_portrait);
        mBinding.userNameTv.setText(VQS.getUser().nickname);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.vipVp.getLayoutParams();
        // Pager width is the screen width less 32dp; for example, a 1080px screen where 32dp
        // converts to 96px gives 984px.
        final int width = Screen.get().getWidth() - Screen.get().dpToPxInt(32.0F);
        layoutParams.width = width;
        layoutParams.gravity = Gravity.START;

        mBinding.vipVp.setLayoutParams(layoutParams);
        mBinding.vipVp.clearDisappearingChildren();

        cardAdapter = new VipCardPagerAdapter(this);
        VQS.setUser(VQS.getUser());
        // Users with vip_type below 3 get two pages, gold then black; others get only the black
        // page. Both branches start cardType at 1.
        if (VQS.getUser().vip_type < 3) {
            cardAdapter.setCards(goldCard, blackCard);
            cardType = 1;
        } else {
            cardAdapter.setCards(blackCard);
            cardType = 1;
        }
        mBinding.vipVp.setAdapter(cardAdapter);

        // 默认显示最后一页
        mBinding.vipVp.setCurrentItem(cardAdapter.getCount() - 1);

        layoutParams.width = width;
        layoutParams.gravity = Gravity.END;
        mBinding.vipVp.setLayoutParams(layoutParams);

        // Added after setCurrentItem, so the initial page does not fire onPageSelected; the first
        // binding is the explicit updateUiData call further down.
        mBinding.vipVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index doubles as the tier: with two pages, 0 is gold and 1 is black.
                cardType = i;
                updateUiData(cardType);
                layoutParams.width = width;
                // The same LayoutParams object is reused each time; the narrowed pager is aligned
                // to the start edge on page 0 and to the end edge otherwise, which leaves the 32dp
                // gap on the opposite side.
                if (i == 0) {
                    layoutParams.gravity = Gravity.START;
                } else {
                    layoutParams.gravity = Gravity.END;
                }
                mBinding.vipVp.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mBinding.container.setVisibility(View.VISIBLE);

        // Order matters: the plan listeners come first, then updateUiData clicks plan 1 to set
        // selectCard, then initPayView clicks the channel 13 button.
        initCardView();
        updateUiData(cardType);
        initPayView();

    }

    @Override
    public ActivityVipCenterBinding inflate(LayoutInflater inflater) {
        return ActivityVipCenterBinding.inflate(inflater);
    }

}
