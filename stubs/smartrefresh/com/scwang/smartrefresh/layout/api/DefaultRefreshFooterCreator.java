// Stand-in for SmartRefreshLayout's DefaultRefreshFooterCreator (not served): builds the footer of
// every refresh layout whose layout file declares none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public interface DefaultRefreshFooterCreator {
    ClassicsFooter createRefreshFooter(Context context, RefreshLayout layout);
}
