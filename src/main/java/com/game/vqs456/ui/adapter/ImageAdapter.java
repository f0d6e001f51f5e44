/*
 * Shows images decoded from file paths, each with a delete button that removes its path from the
 * list and refreshes the whole list.
 */
package com.game.vqs456.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.game.vqs456.databinding.AdapterImgBinding;
import com.mitaren.baseLib.BaseAdapter;

public class ImageAdapter extends BaseAdapter<AdapterImgBinding, String> {

    public ImageAdapter(Context context) {
        super(context);
    }

    @Override
    public AdapterImgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return AdapterImgBinding.inflate(inflater, parent, attachToParent);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(int position, AdapterImgBinding binding, String path) {
        try {
            // The full file is decoded on every bind. decodeFile returns null for a file it cannot
            // decode, which leaves the view without an image.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            binding.addImgIv.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.deleteBtn.setOnClickListener(v -> {
            // Removal is by value, so with duplicate paths the first equal entry goes; the full
            // refresh then rebinds every row.
            list.remove(path);
            notifyDataSetChanged();
        });
    }

}
