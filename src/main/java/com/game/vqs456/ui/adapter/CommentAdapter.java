package com.game.vqs456.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.game.vqs456.beans.CommentBean;
import com.game.vqs456.databinding.ItemCommentBinding;
import com.mitaren.baseLib.BaseAdapter;

/**
 * Lists a game's comments; each row is a CommentItem, which shows the comment and handles its
 * like and report buttons. The rows keep the item layout's padding, and the list spaces them.
 */
public class CommentAdapter extends BaseAdapter<ItemCommentBinding, CommentBean> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ItemCommentBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public void onBindViewHolder(int position, ItemCommentBinding binding, CommentBean data) {
        // The root view is a CommentItem. It sets itself up from the whole bean, including its
        // like and report buttons.
        binding.getRoot().setView(data);
    }

}
