/*
 * Holds one game, filled either by setData from a JSONObject or field by field into its public
 * fields. It can turn itself back into JSON strings. setData reads the same keys that getData
 * writes, so getData output can rebuild a GameBean through the String constructor as long as
 * game_style is set. Discount text depends on the user from VQS.getUser() or on a given card id.
 * The other helpers fill TextViews or derive values from the raw size, thumb and tag strings.
 */
package com.game.vqs456.beans;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.game.vqs456.VQS;
import com.game.vqs456.download.DownloadTask;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class GameBean {
    /**
     * Private fields that are reached only through the helpers below: getGameSize, getSize,
     * getThumb, setContent and setTags.
     */
    private String game_size;
    private String thumb;
    private String content;
    private String xiaobian_tag;

    // A missing discount is 1, no discount, in the beans Gson builds too.
    public float discount_0 = 1;
    public float discount_3 = 1;
    public float discount_4 = 1;

    public int game_id;
    public String focus_thumb;//焦点图
    public String down_url;
    public String game_icon;
    public String game_name;
    public String game_package;
    public String game_version;//游戏版本
    public int thumb_type;//缩略图类型
    public String game_changshang;//游戏厂商
    public StyleBean game_style;//所属标签

    public int have_coupon;//是否有优惠券
    public int have_gift;//是否有礼包

    /**
     * Within this class, only the three-argument constructor sets info, and getInfo reads it.
     */
    public DownloadTask info;//下载的详细信息

    public KaiFu kf;//开服信息

    public GameBean() {
    }

    public GameBean(String json) {
        try {
            setData(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public GameBean(int gameId, String json, int is4G) {
        // setData overwrites gameId with the JSON game_id, which is 0 when that key is missing.
        // gameId survives only when the string fails to parse. info is built even after such a
        // failure, from whatever name and URL were set by then.
        game_id = gameId;
        try {
            setData(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        info = new DownloadTask(game_name, down_url, is4G);
    }

    public String getData() {
        Map map = new HashMap();
        map.put("game_id", game_id);
        map.put("down_url", down_url);
        map.put("game_icon", game_icon);
        map.put("game_name", game_name);
        map.put("game_package", game_package);
        map.put("game_version", game_version);
        map.put("game_size", game_size);
        map.put("discount_0", discount_0);
        map.put("discount_3", discount_3);
        map.put("discount_4", discount_4);
        // When game_style is null the key is left out. setData on this output then throws before
        // it reads focus_thumb.
        if (game_style != null) {
            Map style = new HashMap();
            style.put("id", game_style.id);
            style.put("name", game_style.name);
            map.put("game_style", style);
        }
        map.put("focus_thumb", focus_thumb);

        return new JSONObject(map).toString();
    }

    /**
     * 获取当前游戏的折扣
     * 默认折扣为null
     * 折扣小于10折是才获取折扣
     */
    public String getDiscount() {

        // The user decides which discount is used. A guest (member_id 0) and vip_type 4 both use
        // discount_4, vip_type 3 uses discount_3, vip_type 0 uses discount_0, and any other
        // vip_type falls back to discount_4. The result is null when the chosen value is 1 or
        // more. Otherwise it is the value times ten with one decimal. For example, vip_type 3 with
        // discount_3 = 0.8 gives "8.0".
        float discount = 1.0f;
        if (VQS.getUser().member_id == 0) {
            if (discount_4 < 1.0f) {
                discount = discount_4;
                return String.format("%.1f", (discount * 10));
            } else {
                return null;
            }
        }

        if (VQS.getUser().vip_type == 4) {
            if (discount_4 < 1.0f) {
                discount = discount_4;
                return String.format("%.1f", (discount * 10));
            } else {
                return null;
            }
        }
        if (VQS.getUser().vip_type == 3) {
            if (discount_3 < 1.0f) {
                discount = discount_3;
                return String.format("%.1f", (discount * 10));
            } else {
                return null;
            }
        }
        if (VQS.getUser().vip_type == 0) {
            if (discount_0 < 1.0f) {
                discount = discount_0;
                return String.format("%.1f", (discount * 10));
            } else {
                return null;
            }
        }

        if (discount_4 < 1.0f) {
            discount = discount_4;
            return String.format("%.1f", (discount * 10));
        } else {
            return null;
        }
    }

    /**
     * Requires info to be set; it reports the URL, file name, progress, total and status as a JSON
     * string.
     */
    public String getInfo() {
        Map map = new HashMap();
        map.put("url", info.getUrl());
        map.put("name", info.getFileName());
        map.put("progress", info.getProgress());
        map.put("total", info.getTotal());
        map.put("status", info.getStatus());
        return new JSONObject(map).toString();
    }

    public String getGameSize() {
        return game_size;
    }

    public long getSize() {
        try {
            // Units are checked in the order G, M, K, B, and the letter is stripped before
            // parsing. For example, "1.5G" gives 1500000000 and "300K" gives 300000. A bare number
            // counts as megabytes, so "12" gives 12000000. Text that cannot be parsed returns 0.
            if (game_size.contains("G")) {
                return (long) (Float.parseFloat(game_size.replace("G", "")) * 1E09F);
            } else if (game_size.contains("M")) {
                return (long) (Float.parseFloat(game_size.replace("M", "")) * 1E06F);
            } else if (game_size.contains("K")) {
                return (long) (Float.parseFloat(game_size.replace("K", "")) * 1000.0F);
            } else if (game_size.contains("B")) {
                return (long) (Float.parseFloat(game_size.replace("B", "")));
            } else {
                return (long) (Float.parseFloat(game_size) * 1E06F);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public List<String> getThumb() {
        // Splits on commas: "a.jpg,b.jpg" gives two entries. Arrays.asList returns a fixed-size
        // list.
        String[] curThumb = thumb.split(",");
        Log.i("zzs", Arrays.toString(curThumb));
        return Arrays.asList(curThumb);
    }

    /**
     * 游戏的简介显示
     */
    public void setContent(TextView text) {
        try {
            if (TextUtils.isEmpty(content)) {
                text.setText("");
                return;
            }

            // Converting the parsed HTML back to a String keeps only its text and drops styling.
            // Any exception clears the view.
            text.setText(Html.fromHtml(content.trim(), Html.FROM_HTML_MODE_LEGACY).toString());

        } catch (Exception e) {
            e.printStackTrace();
            text.setText("");
        }
    }

    /**
     * game_style is required: getJSONObject throws if it is missing, and fields after it stay
     * unset. A missing discount defaults to 1, no discount.
     */
    public void setData(JSONObject json) throws JSONException {
        game_id = json.optInt("game_id");
        down_url = json.optString("down_url");
        game_icon = json.optString("game_icon");
        game_name = json.optString("game_name");
        game_package = json.optString("game_package");
        game_version = json.optString("game_version");
        game_size = json.optString("game_size");
        discount_0 = (float) json.optDouble("discount_0", 1);
        discount_3 = (float) json.optDouble("discount_3", 1);
        discount_4 = (float) json.optDouble("discount_4", 1);
        JSONObject obj = json.getJSONObject("game_style");
        game_style = new StyleBean(obj.optInt("id"), obj.optString("name"));
        focus_thumb = json.optString("focus_thumb");
    }

    public void setTags(TextView... views) {
        try {
            // Every view is hidden first, so views without a matching tag stay hidden.
            for (TextView text : views) {
                text.setVisibility(View.GONE);
            }
            // The bar is escaped because split takes a regex. With three views, "A||B" shows A in
            // the first view, leaves the second hidden and shows B in the third. A null
            // xiaobian_tag is caught after the hiding, so all views stay hidden.
            String[] split = xiaobian_tag.split("\\|");
            for (int i = 0; i < Math.min(split.length, views.length); i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    views[i].setText(split[i]);
                    views[i].setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按会员卡类型获取折扣
     */
    public String getDiscount(int cardId) {
        // Unlike the no-argument version, any card id other than 4 or 3 uses discount_0. The
        // result is null when the chosen value is 1 or more.
        float discount = 1.0f;
        if (cardId == 4) {
            if (discount_4 < 1.0f) {
                discount = discount_4;
                return String.format("%.1f", (discount * 10));
            } else {
                return null;
            }
        }
        if (cardId == 3) {
            if (discount_3 < 1.0f) {
                discount = discount_3;
                return String.format("%.1f", (discount * 10));
            } else {
                return null;
            }
        }
        if (discount_0 < 1.0f) {
            discount = discount_0;
            return String.format("%.1f", (discount * 10));
        } else {
            return null;
        }
    }
}
