/*
 * Update details built from a JSONObject: a description, a download address, version code and
 * name, a size, a force flag and a type.
 */
package com.game.vqs456.beans;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateInfo implements Serializable {

    /**
     * update_info: 详情
     * down_url: 下载地址
     * version_code: 版本码
     * version: 版本名称
     * version_size: 文件大小
     * force: 1强制更新
     * type: 版本类型
     */
    public String p;
    public String update_info;
    public String down_url;
    public int version_code;
    public String version;
    public int version_size;
    public int force;
    public int type;

    public UpdateInfo(JSONObject json) throws JSONException {
        // Each field is read with an opt call, so a missing key gives an empty string or 0 instead
        // of an exception. p is copied as it stands.
        p = json.optString("p");
        update_info = json.optString("update_info");
        down_url = json.optString("down_url");
        version_code = json.optInt("version_code");
        version = json.optString("version");
        version_size = json.optInt("version_size");
        force = json.optInt("force");
        type = json.optInt("type");
    }


}
