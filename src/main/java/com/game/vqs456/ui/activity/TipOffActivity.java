/*
 * Lets the user report a comment in two steps: a list of five reasons (lay1) and, once one is
 * tapped, a detail panel (lay2) with a text box and a submit button. Tapping a reason stores its
 * code and localized title in the fields and swaps the panels. Back from the detail panel swaps
 * them back instead of closing. Submitting posts the comment ID, code, title and trimmed text as
 * JSON and closes on a zero error code.
 */
package com.game.vqs456.ui.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.game.vqs456.R;
import com.game.vqs456.VQS;
import com.game.vqs456.databinding.ActivityTipOffBinding;
import com.game.vqs456.http.Api;
import com.game.vqs456.utils.StatusBar;
import com.mitaren.utilsLib.builder.BgBuilder;
import com.mitaren.utilsLib.http.Http;
import com.mitaren.utilsLib.http.HttpCallBack;
import com.mitaren.utilsLib.utils.Toast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉
 */
public class TipOffActivity extends BaseActivity<ActivityTipOffBinding> {
    /**
     * Sent as report_type. It is 1 until a reason is tapped, then 1 to 5 as bound in initViews.
     * reportTitle stays null until then.
     */
    private int reportType = 1;
    private String reportTitle;

    @Override
    public ActivityTipOffBinding inflate(LayoutInflater inflater) {
        return ActivityTipOffBinding.inflate(inflater);
    }

    /**
     * Keeps the chosen reason for submitReport and shows the detail panel; the view argument is
     * not read. Tapping the fourth row, for example, stores 4 and the text of R.string.包含色情_违法信息.
     */
    private void onReasonClick(int reportType, int reportTitleId, View view) {
        this.reportType = reportType;
        this.reportTitle = getString(reportTitleId);

        mBinding.titleLay.setTitle(R.string.投诉内容);
        mBinding.tipOffTv.setText(reportTitleId);

        mBinding.lay1.setVisibility(View.GONE);
        mBinding.lay2.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews() {
        StatusBar.setStyle(this, R.color.white, true);

        mBinding.titleLay
                .setBack(true)
                .setOnBack(this::finish)
                .setTitle(R.string.投诉)
                .setTitleColor(Color.parseColor("#FF222222"))
                .setTitleSize(17)
                .setTitleTypeface(true);

        mBinding.lay1.setVisibility(View.VISIBLE);
        mBinding.lay2.setVisibility(View.GONE);

        new BgBuilder.Builder().setRadius(12).setColor("#FFF6F7FA").build(mBinding.tipOffEt);

        // Each row's number becomes report_type, and its string resource becomes both report_title
        // and the label on the detail panel.
        bindReasonClick(1, mBinding.tipOff1, R.string.此评论含有令人反感的内容);
        bindReasonClick(2, mBinding.tipOff2, R.string.此评论偏离主题);
        bindReasonClick(3, mBinding.tipOff3, R.string.疑似垃圾内容);
        bindReasonClick(4, mBinding.tipOff4, R.string.包含色情_违法信息);
        bindReasonClick(5, mBinding.tipOff5, R.string.其他原因);

        mBinding.btn.setOnClickListener(this::onSubmitClick);
    }

    private void bindReasonClick(int reportType, LinearLayout tipOff, int reportTitleId) {
        tipOff.setOnClickListener(v -> onReasonClick(reportType, reportTitleId, v));
    }

    private void onSubmitClick(View view) {
        String reportContent = mBinding.tipOffEt.getText().toString().trim();
        submitReport(reportContent);
    }

    @Override
    public void onBackPressed() {
        // On the detail panel, back returns to the list and restores the first title. The last
        // chosen type and title stay in the fields until another reason is tapped.
        if (mBinding.lay1.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            mBinding.titleLay.setTitle(R.string.投诉);
            mBinding.lay2.setVisibility(View.GONE);
            mBinding.lay1.setVisibility(View.VISIBLE);
        }
    }

    private void submitReport(String content) {
        // When the 评论ID extra is absent, 0 is sent as comment_id.
        int id = getIntent().getIntExtra("评论ID", 0);
        HashMap<String, Object> params = Api.通用参数(true);
        params.put("comment_id", id);
        params.put("report_type", reportType);
        params.put("report_title", reportTitle);
        params.put("report_content", content);
        new Http().json("https://api.gamehub.example/app/comment/complaint", params, new HttpCallBack() {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                com.mitaren.utilsLib.utils.Toast.showLongToast(R.string.网络连接失败);
            }

            @Override
            public void onResult(String s) {
                super.onResult(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);

                    // optInt yields 0 when error is missing, so such a reply also counts as
                    // success. The server msg is toasted in both cases.
                    int error = jsonObject.optInt("error");
                    if (error == 0) {
                        VQS.addIDs(id);
                        finish();
                    }

                    String showMsg = jsonObject.optString("msg");
                    com.mitaren.utilsLib.utils.Toast.showLongToast(showMsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    com.mitaren.utilsLib.utils.Toast.showLongToast(R.string.网络连接失败);
                }
            }
        });
    }
}
