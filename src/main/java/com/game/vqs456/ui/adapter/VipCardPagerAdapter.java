package com.game.vqs456.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.beans.CardBean;
import com.game.vqs456.databinding.ItemVipBinding;

/**
 * ViewPager pages of the membership cards: one page per card, gold (vip_type 3) or black-gold
 * (vip_type 4), with what it saves and whether the user already holds it.
 */
public class VipCardPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private final Context context;
    /**
     * Starts empty, so getCount is 0 before setCards runs. A setCards call with no arguments also
     * gives an empty array.
     */
    private CardBean[] cards = new CardBean[0];

    public VipCardPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The pages follow the order given, so the caller's page index matches its card list.
     */
    public void setCards(CardBean... cards) {
        // The array is kept as given and not copied, so changing its contents later needs another
        // setCards.
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned by instantiateItem is its root view itself.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemVipBinding binding = ItemVipBinding.inflate(LayoutInflater.from(context), container, false);
        CardBean card = cards[position];
        // The kind of card is read from its packages, which all carry the same vip_type.
        int vipType = card.cardList.get(0).vip_type;
        // Any vip_type other than 4 is drawn as a gold card.
        if (vipType == 4) {
            binding.vipLay.setBackgroundColor(Color.parseColor("#FF2B2B2B"));
            binding.vipIv.setImageResource(R.mipmap.label_vip_4);
            binding.vipTv.setText(R.string.黑金会员);
        } else {
            binding.vipLay.setBackgroundColor(Color.parseColor("#FF8C6A32"));
            binding.vipIv.setImageResource(R.mipmap.label_vip_3);
            binding.vipTv.setText(R.string.金卡会员);
        }
        // The string resource must take exactly one format argument, which is filled with
        // saveMoney.
        binding.saveTv.setText(String.format(context.getString(R.string.可省金额), card.cardPro.saveMoney));

        // A black-gold member also holds everything a gold card gives.
        if (VQS.getUser().vip_type >= vipType) {
            binding.lockIv.setVisibility(View.GONE);
            binding.lockTv.setText(R.string.已开通);
        } else {
            binding.lockIv.setVisibility(View.VISIBLE);
            binding.lockIv.setImageResource(android.R.drawable.ic_lock_lock);
            binding.lockTv.setText(R.string.未开通);
        }

        // The arrow hints that another card follows to the right.
        if (position < cards.length - 1) {
            binding.rightArrowIv.setVisibility(View.VISIBLE);
            binding.rightArrowIv.setImageResource(android.R.drawable.ic_media_play);
        } else {
            binding.rightArrowIv.setVisibility(View.GONE);
        }

        // The page is added to the container here, and destroyItem takes the same view out again.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }
}
