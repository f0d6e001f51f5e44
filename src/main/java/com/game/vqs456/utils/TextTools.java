/*
 * Static helpers that put text on a TextView with one or more substrings recoloured through
 * ForegroundColorSpan, plus one helper that measures where a wrapped line ends. Each colouring
 * method builds a SpannableStringBuilder over the final text and finds its target with a regex
 * match or indexOf. It sets an exclusive-exclusive span there and passes the builder to setText.
 * Because start positions come from indexOf, only the first occurrence is coloured. Some methods
 * leave the view untouched when nothing is found, while others still set the plain text.
 */
package com.game.vqs456.utils;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.mitaren.utilsLib.utils.AppUtil;
import com.mitaren.utilsLib.utils.Language;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextTools {

    // 获取指定行末尾的字符位置
    public static int getLineMaxNumber(String str, TextView input, int lineLocation) {
        // Lays out str with the view's paint and current width, with no extra line spacing and
        // wrapped the way a TextView would wrap it. It returns the character offset just past the
        // end of line lineLocation. Empty or null text returns 0. The view must already be
        // measured, because getWidth is 0 before layout.
        int lineEnd = 0;
        if (str != null && !"".equals(str)) {
            StaticLayout staticLayout = new StaticLayout(str, input.getPaint(), input.getWidth(),
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

            // lineLocation counts from 1. For text that wraps as 10 then 8 characters, passing 1
            // gives 10 and passing 2 gives 18.
            lineEnd = staticLayout.getLineEnd(lineLocation - 1);
        }
        return lineEnd;
    }


    /**
     * Colours the first occurrence of interestRate and of borrowPeriod in value with the same
     * fixed colour. find() only decides whether a span is added. Its bounds come from a literal
     * indexOf and cover the target's length. The view always receives the builder, coloured or
     * not.
     */
    public static void setBorrowView(TextView textView, String value, String interestRate, String borrowPeriod) {
        Matcher interestRateMatch = Pattern.compile(interestRate).matcher(value);
        Matcher borrowPeriodMatcher = Pattern.compile(borrowPeriod).matcher(value);
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        if (interestRateMatch.find()) {
            int start = value.indexOf(interestRate);
            int end = start + interestRate.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EF563F")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (borrowPeriodMatcher.find()) {
            int start = value.indexOf(borrowPeriod);
            int end = start + borrowPeriod.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#EF563F")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * Shows delayTime followed by string, colours only the appended part and makes the view
     * visible.
     */
    public static void setCountdownTextView(TextView detailDelayTime, String delayTime, String string, @ColorInt int color) {
        //"延迟时间："长度
        int indexLength = delayTime.length();
        //"延迟时间：XX："长度
        int last = indexLength + string.length();
        // The span starts right after the prefix: a 5-character prefix and a 3-character string
        // give the span [5, 8).
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(delayTime + string);
        stringBuilder.setSpan(new ForegroundColorSpan(color), indexLength, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        detailDelayTime.setText(stringBuilder);
        detailDelayTime.setVisibility(View.VISIBLE);
    }

    /**
     * Colours from the first '+' through the end of content. For "Pack+3 gems" the span is [4,
     * 11). Without a '+', the view's text is left as it was.
     */
    public static void setGoodsTextView(TextView goodsTypeTextView, String content, @ColorInt int color) {
        Matcher matcher = Pattern.compile("\\+").matcher(content);
        if (matcher.find()) {
            String group = matcher.group();
            //第一个+出现的位置
            int start = content.indexOf(group);
            //着色到文本末尾
            int end = content.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            goodsTypeTextView.setText(builder);
        }
    }

    /**
     * Same prefix-plus-coloured-suffix layout as setCountdownTextView, but the visibility is not
     * changed.
     */
    public static void setRankTextView(TextView rankTextView, String delayTime, String string, @ColorInt int color) {
        //"积分："长度
        int indexLength = delayTime.length();
        //"积分：XX："长度
        int last = indexLength + string.length();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(delayTime + string);
        stringBuilder.setSpan(new ForegroundColorSpan(color), indexLength, last, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rankTextView.setText(stringBuilder);
    }

    /**
     * Builds "name：text" with a full-width colon and colours the name together with its colon. A
     * null or empty userName falls back to the app name from AppUtil.
     */
    public static void setReplyTextView(TextView commentReply, String userName, String string, @ColorInt int color) {
        if (TextUtils.isEmpty(userName)) {
            userName = AppUtil.get().getAppName();
        }
        String source = userName + "：" + string;
        // Pattern.quote makes any regex characters in the name match literally. Since source
        // begins with that exact text, the match is always found at index 0, so "Ann" gives the
        // span [0, 4).
        Matcher matcher = Pattern.compile(Pattern.quote(userName + "：")).matcher(source);
        if (matcher.find()) {
            String group = matcher.group();
            //用户名出现的位置
            int start = source.indexOf(group);
            //用户名加“：”的结束位置
            int end = start + group.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(source);
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentReply.setText(builder);
        }
    }

    /**
     * Colours the first occurrence of levelName and of difference with one fixed colour. Both
     * patterns are quoted, so they match literally. Either target may be missing, and the view
     * always receives the builder.
     */
    public static void setSVIPTextView(TextView nextLevelRankTextView, String value, String levelName, String difference) {
        Matcher levelNameMatch = Pattern.compile(Pattern.quote(levelName)).matcher(value);
        Matcher differenceMatch = Pattern.compile(Pattern.quote(difference)).matcher(value);
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        if (levelNameMatch.find()) {
            int start = value.indexOf(levelName);
            int end = start + levelName.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4E4A")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (differenceMatch.find()) {
            int start = value.indexOf(difference);
            int end = start + difference.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4E4A")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        nextLevelRankTextView.setText(builder);
    }

    /**
     * Single-target form: colours the first growTips in value if it is present, and always sets
     * the result.
     */
    public static void setSVIPTipsTextView(TextView textView, String value, String growTips) {
        Matcher matcher = Pattern.compile(Pattern.quote(growTips)).matcher(value);
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        if (matcher.find()) {
            int start = value.indexOf(growTips);
            int end = start + growTips.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4E4A")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * Colours the first digit and the character after it, capped at the text end. "Get 20 coins"
     * gives [4, 6), the "20". "Day 7" gives [4, 5) because 4+1+1=6 is cut to length 5. With no
     * digit, the view is left unchanged.
     */
    public static void setSignInTextView(TextView amount, String content, @ColorInt int color) {
        Matcher matcher = Pattern.compile("\\d").matcher(content);
        if (matcher.find()) {
            String group = matcher.group();
            //第一个数字出现的位置
            int start = content.indexOf(group);
            //着色到该数字后一位，不超过文本末尾
            int end = Math.min(start + group.length() + 1, content.length());
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            amount.setText(builder);
        }
    }

    /**
     * Picks a unit word by the current language and colours the first number followed by that
     * unit, with the unit included. If the unit is absent, or no number precedes it, the plain
     * text is shown.
     */
    public static void setTextView(TextView dialogTitle, String content, @ColorInt int color) {
        String regex;
        if (Language.get().英语()) {
            // The plural is tested first because " gold coin" is also a substring of " gold
            // coins". Testing the singular first would leave the trailing 's' uncoloured. The "
            // Koin"/" koin" pair below is checked in the same way, capitalised form first.
            if (content.contains(" gold coins")) {
                regex = " gold coins";
            } else if (content.contains(" gold coin")) {
                regex = " gold coin";
            } else {
                dialogTitle.setText(content);
                return;
            }
        } else if (Language.get().印尼语() || Language.get().马来语()) {
            if (content.contains(" Koin")) {
                regex = " Koin";
            } else if (content.contains(" koin")) {
                regex = " koin";
            } else {
                dialogTitle.setText(content);
                return;
            }
        } else {
            // For any other language the view keeps whatever text it already had.
            return;
        }

        // "Win 50 gold coins" matches "50 gold coins" at index 4, so the span is [4, 17).
        Matcher matcher = Pattern.compile("\\d+" + regex).matcher(content);
        if (matcher.find()) {
            String group = matcher.group();
            //金币数量出现的位置
            int start = content.indexOf(group);
            //金币数量及单位的结束位置
            int end = start + group.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialogTitle.setText(builder);
        } else {
            dialogTitle.setText(content);
        }
    }

    /**
     * Uses the same unit selection and fallbacks as setTextView, but ends the span before the unit
     * so only the digits are coloured.
     */
    public static void setCoinNumberTextView(TextView dialogTitle, String content, @ColorInt int color) {
        String regex;
        if (Language.get().英语()) {
            if (content.contains(" gold coins")) {
                regex = " gold coins";
            } else if (content.contains(" gold coin")) {
                regex = " gold coin";
            } else {
                dialogTitle.setText(content);
                return;
            }
        } else if (Language.get().印尼语() || Language.get().马来语()) {
            if (content.contains(" Koin")) {
                regex = " Koin";
            } else if (content.contains(" koin")) {
                regex = " koin";
            } else {
                dialogTitle.setText(content);
                return;
            }
        } else {
            return;
        }

        Matcher matcher = Pattern.compile("\\d+" + regex).matcher(content);
        if (matcher.find()) {
            // For "Win 50 gold coins", group is "50 gold coins" (13 characters) at index 4.
            // Subtracting the 11-character unit gives the span [4, 6).
            String group = matcher.group();
            //金币数量出现的位置
            int start = content.indexOf(group);
            //只着色数字，不含单位
            int end = start + group.length() - regex.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialogTitle.setText(builder);
        } else {
            dialogTitle.setText(content);
        }
    }

    /**
     * Colours the first occurrence of commentRulesStr within rules with the caller's colour and
     * always sets the text. The match only gates the span; its position comes from a literal
     * indexOf.
     */
    public static void set评论规范(TextView commentRules, String rules, String commentRulesStr, @ColorInt int color) {
        Matcher matcher = Pattern.compile(commentRulesStr).matcher(rules);
        SpannableStringBuilder builder = new SpannableStringBuilder(rules);
        if (matcher.find()) {
            int start = rules.indexOf(commentRulesStr);
            int end = start + commentRulesStr.length();
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        commentRules.setText(builder);
    }

    /**
     * Two-target overload that colours growTips and upTips with the fixed colour. Both strings are
     * compiled as given rather than quoted, and each span is taken from indexOf.
     */
    public static void setSVIPTipsTextView(TextView textView, String value, String growTips, String upTips) {
        Matcher growTipsMatch = Pattern.compile(growTips).matcher(value);
        Matcher upTipsMatcher = Pattern.compile(upTips).matcher(value);
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        if (growTipsMatch.find()) {
            int start = value.indexOf(growTips);
            int end = start + growTips.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4E4A")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (upTipsMatcher.find()) {
            int start = value.indexOf(upTips);
            int end = start + upTips.length();
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4E4A")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * Shows "+" then amount then currency, and colours the sign together with the amount. For
     * amount "30" and currency " coins", the text "+30 coins" is coloured over [0, 3). If the
     * pattern built from amount finds no match, the view is left unchanged.
     */
    public static void setSignInTextView(TextView tvSignIn, String amount, String currency, @ColorInt int color) {
        String value = "+" + amount + currency;
        Matcher matcher = Pattern.compile(amount).matcher(value);
        if (matcher.find()) {
            int end = amount.length() + 1;
            SpannableStringBuilder builder = new SpannableStringBuilder(value);
            builder.setSpan(new ForegroundColorSpan(color), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSignIn.setText(builder);
        }
    }

}
