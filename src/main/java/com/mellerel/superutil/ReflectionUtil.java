/*
 * Reads the game handle's remark, parses it as a JSON object and returns one string field from it:
 * the user id, role id or token. Each getter re-reads and re-parses the remark on every call.
 */
package com.mellerel.superutil;

import com.mellerel.presenter.SuperHelper;

import org.json.JSONObject;

public class ReflectionUtil {


    public String getUserId() {
        // Stays null if any step throws, such as a missing handle, malformed JSON or an absent
        // key.
        String userid = null;
        try {

            String remark = SuperHelper.geApi().getGameHandle().getRemark();// 解析构造的透传数据，如果有数据的话
            userid = new JSONObject(remark).getString("super_user_id");

        } catch (Exception e) {
        }
        return userid;
    }
    public String getRoleId() {
        String  roleId = null;
        try {

            String remark = SuperHelper.geApi().getGameHandle().getRemark();// 解析构造的透传数据，如果有数据的话
            roleId = new JSONObject(remark).getString("super_role_id");

        } catch (Exception e) {
        }
        return roleId;
    }
    public String getToken() {
        String token = null;
        try {

            String remark = SuperHelper.geApi().getGameHandle().getRemark();// 解析构造的透传数据，如果有数据的话
            token = new JSONObject(remark).getString("super_token");

        } catch (Exception e) {
        }
        return token;
    }



}
