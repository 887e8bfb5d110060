/*
 * Contract for receiving loaded pre-study info and the expert data for display.
 */
package com.cynodex.youshiyun.ui.action.prestudy;

import com.cynodex.youshiyun.util.NetUtil.NetBean.NPreInfo;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NpreExpert;

public interface LoadInterface {
    void loadNPreInfo(NPreInfo pNPreInfo);

    void loadNpreExpert(NpreExpert pNpreExpert);
}
