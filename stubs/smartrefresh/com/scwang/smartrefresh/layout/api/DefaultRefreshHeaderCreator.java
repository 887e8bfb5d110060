// Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreator (not served): builds the header of
// every refresh layout whose layout file declares none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public interface DefaultRefreshHeaderCreator {
    ClassicsHeader createRefreshHeader(Context context, RefreshLayout layout);
}
