/*
 * Wraps a treeList of entries carrying code, orgCode and name, and offers Gson-based factories
 * that turn JSON text into this type or into its nested TreeListBean. Each type has four
 * factories: single object or list, each built either from the whole string or from the value
 * stored under one key of a top-level JSON object. The keyed variants parse the outer object with
 * org.json, then hand the extracted text to Gson. On a JSONException, the keyed single-object
 * factories return null and the keyed list factories return an empty list.
 */
package com.cynodex.youshiyun.util.NetUtil.NetBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NCNOBean implements Serializable{

    /**
     * treeList : [{"code":"1","orgCode":"1","name":"蓝桥小一班"}]
     */

    private List<TreeListBean> treeList;

    public static NCNOBean objectFromData(String str) {

        // Malformed JSON makes Gson throw an unchecked exception here; only the keyed overloads
        // catch anything, and they catch only JSONException.
        return new Gson().fromJson(str, NCNOBean.class);
    }

    public static NCNOBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // getString fails with JSONException when the key is missing; for a nested object or
            // array it returns that value's JSON text, which Gson then parses again.
            return new Gson().fromJson(jsonObject.getString(key), NCNOBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<NCNOBean> arrayNCNOBeanFromData(String str) {

        // The anonymous TypeToken subclass captures the full generic type ArrayList<NCNOBean>,
        // which a class literal cannot express, so Gson builds NCNOBean elements rather than
        // generic maps.
        Type listType = new TypeToken<ArrayList<NCNOBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<NCNOBean> arrayNCNOBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<NCNOBean>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a failed lookup it returns an empty list instead of null, so callers can iterate over
        // the result without checking for null.
        return new ArrayList<>();
    }

    public List<TreeListBean> getTreeList() {
        return treeList;
    }

    public void setTreeList(List<TreeListBean> treeList) {
        this.treeList = treeList;
    }

    /**
     * Element of treeList. Its four factories mirror the outer ones, including a null result or an
     * empty list when the keyed lookup fails.
     */
    public static class TreeListBean implements Serializable{
        /**
         * code : 1
         * orgCode : 1
         * name : 蓝桥小一班
         */

        private String code;
        private String orgCode;
        private String name;

        public static TreeListBean objectFromData(String str) {

            return new Gson().fromJson(str, TreeListBean.class);
        }

        public static TreeListBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), TreeListBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<TreeListBean> arrayTreeListBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<TreeListBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<TreeListBean> arrayTreeListBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<TreeListBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
