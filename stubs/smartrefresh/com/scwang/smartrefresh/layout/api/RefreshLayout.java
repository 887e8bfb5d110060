// Stand-in for SmartRefreshLayout's RefreshLayout (not served): what a refresh or load-more
// listener and the default header/footer creators may call on the layout that started them.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Colours of the header and footer by resource id: background first, then text. */
    RefreshLayout setPrimaryColorsId(int... primaryColorId);

    /** True ends load-more for good (until set false again or a refresh finishes). */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
