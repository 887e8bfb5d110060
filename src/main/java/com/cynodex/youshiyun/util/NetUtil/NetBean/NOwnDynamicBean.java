package com.cynodex.youshiyun.util.NetUtil.NetBean;

import java.io.Serializable;

/**
 * One entry of the user's own feed; no caller reads it.
 */
public class NOwnDynamicBean implements Serializable {
}
