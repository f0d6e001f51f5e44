/*
 * Binds each CouponBean to a coupon card. The amount and the threshold go through amount, which
 * keeps them short. The expiry time becomes a date, and the claim flag picks the button's text and
 * colour. Every field is set on each bind, so recycled rows show nothing from earlier items.
 */
package com.game.vqs456.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.game.vqs456.R;
import com.game.vqs456.beans.CouponBean;
import com.game.vqs456.databinding.AdapterCouponBinding;
import com.mitaren.baseLib.BaseAdapter;
import com.mitaren.utilsLib.utils.Format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CouponAdapter extends BaseAdapter<AdapterCouponBinding, CouponBean> {

    public CouponAdapter(Context context) {
        super(context);
    }

    @Override
    public AdapterCouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return AdapterCouponBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public void onBindViewHolder(int position, AdapterCouponBinding binding, CouponBean data) {
        // The same formatted amount feeds both the name and the price templates.
        binding.nameTv.setText(String.format(mContext.getString(R.string.优惠券名称_), amount(data.money)));
        binding.priceTv.setText(String.format(mContext.getString(R.string.优惠券金额_), amount(data.money)));
        // A condition of 0 means the coupon can be used on any payment.
        if (data.usecondition > 0) {
            // amount formats 100.0 as "100" before it goes into the threshold template.
            binding.priceLimitTv.setText(String.format(mContext.getString(R.string.满_元可用), amount(data.usecondition)));
        } else {
            binding.priceLimitTv.setText(R.string.无门槛);
        }
        // expire is in seconds.
        binding.dateLimitTv.setText(String.format(mContext.getString(R.string.有效期至_), Format.formatDate(data.expire * 1000L)));
        // The game name is put into the 仅限_使用 template.
        binding.gameLimitTv.setText(String.format(mContext.getString(R.string.仅限_使用), data.game_name));
        binding.descriptionTv.setText(data.description);
        // is_get == 1 means already claimed: the button turns grey and reads as claimed.
        if (data.is_get == 1) {
            binding.statusTv.setText(R.string.已领取);
            binding.statusTv.setBackgroundColor(Color.parseColor("#FFCCCCCC"));
        } else {
            // Any is_get value other than 1 shows the green claim button.
            binding.statusTv.setText(R.string.领取);
            binding.statusTv.setBackgroundColor(Color.parseColor("#FF07C160"));
        }
    }

    /**
     * At most two decimals and no trailing zeros, e.g. 10.0 gives "10" and 9.5 gives "9.5".
     */
    private String amount(float value) {
        // Locale.US symbols keep "." as the decimal separator on every device locale, and values
        // are rounded to two places, so 3.456 gives "3.46".
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

}
