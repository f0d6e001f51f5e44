/*
 * Shows a vertical list of kf entries for one game. initViews styles the status bar and title bar,
 * reads the game id from the launching intent, attaches a KaiFuAdapter to the RecyclerView and
 * then calls loadKaiFu. loadKaiFu sends the id to the server, and its HTTP callback fills the
 * adapter.
 */
package com.game.vqs456.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.game.vqs456.R;
import com.game.vqs456.beans.DataBean;
import com.game.vqs456.databinding.ActivityKaiFuBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.ui.adapter.KaiFuAdapter;
import com.game.vqs456.utils.StatusBar;
import com.google.gson.Gson;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;

import java.util.HashMap;

public class KaiFuActivity extends BaseActivity<ActivityKaiFuBinding> {
    private KaiFuAdapter adapter;

    @Override
    public ActivityKaiFuBinding inflate(LayoutInflater inflater) {
        return ActivityKaiFuBinding.inflate(inflater);
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, "#FFEEF2F5", true);
        mBinding.titleLay
                .setBack(true)
                .setOnBack(this::finish)
                .setTitle(R.string.全部开服)
                .setTitleColor(Color.parseColor("#FF222222"))
                .setTitleSize(17)
                .setTitleTypeface(true);

        // A missing "_id" extra yields the default 0, which is treated as no game, so the activity
        // closes before the list or the request is set up.
        int gameId = getIntent().getIntExtra("_id", 0);
        if (gameId == 0) {
            finish();
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rv.setLayoutManager(manager);

        // The adapter is stored in the field before loadKaiFu runs because the network callback
        // later writes into it through setData.
        adapter = new KaiFuAdapter(this);
        mBinding.rv.setAdapter(adapter);

        loadKaiFu(gameId);
    }

    private void loadKaiFu(int gameId) {
        HashMap<String, Object> params = Api.通用参数(true);
        params.put("game_id", gameId);
        new Http().get("https://v3.api.example/app/game/kaifu", params, new HttpCallBack() {
            @Override
            public void onResult(String result) {
                super.onResult(result);
                try {
                    Gson gson = new Gson();
                    // A non-zero error leaves the list as it is. Malformed JSON or a missing data
                    // object throws inside the try and is only printed, so the list also stays
                    // unchanged then.
                    DataBean data = gson.fromJson(result, DataBean.class);
                    if (data.error == 0) {
                        adapter.setData(data.data.kf);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
