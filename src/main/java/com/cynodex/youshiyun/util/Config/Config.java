/*
 * Holds app-wide constants: string keys for passing values around, one shared static list of
 * NCNLBean, and two sets of int codes for file categories and states.
 */
package com.cynodex.youshiyun.util.Config;

import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;

import java.util.ArrayList;
import java.util.List;

public class Config {

    public final static String key_Condition_Screeing = "ScreeingCondition";

    public final static String KEY_URL = "URL";
    public final static String Title = "Title";
    public final static String ID = "id";
    public final static String Type = "Type";
    public final static String Year = "Year";
    public final static String Class = "Class";
    public final static String Lead = "Lead";
    public final static String Expeter = "expeter";
    public final static String Loca = "Loca";
    public final static String Stute = "Stute";
    public final static String Data = "Data";
    public final static String Resource = "resource";
    public final static String User = "user";
    public final static String UserId = "userId";
    public final static String requestCode = "requestCode";
    public final static String Note = "note";
    public final static String Ariticle = "article";
    public final static String KEY_Url = "Url";
    /**
     * Holds the same string as Type, so the two keys address the same entry and can be used
     * interchangeably.
     */
    public final static String KEY_Type = "Type";

    /**
     * A single list shared by every caller in the process; it starts empty and any code can add to
     * it or read it.
     */
    public static List<NCNLBean> res = new ArrayList<>();


    public static final int FILE_DOC = 240;
    public static final int FILE_OTH = 241;
    public static final int FILE_PPT = 242;
    public static final int FILE_XLS = 243;
    public static final int FILE_PDF = 244;
    public static final int FILE_TXT = 245;
    public static final int FILE_QQFile = 246;
    public static final int FILE_WeChat = 247;
    public static final int FILE_QQmail = 248;
    public static final int FILE_Recent = 249;

    /**
     * STATE codes reuse 240 to 242, the same values as FILE_DOC to FILE_PPT, so a raw int alone
     * cannot tell the two sets apart.
     */
    public static final int STATE_UR = 240;


    public static final int STATE_RG = 241;
    public static final int STATE_OB = 242;


}
