/*
 * Callback that binds item T into a holder at a position.
 */
package com.cynodex.youshiyun.ui.fragment.util;

public interface GetBeaninterface<T,Holder> {

    void onBindViewHolder(Holder holder, int position, T item);
}
