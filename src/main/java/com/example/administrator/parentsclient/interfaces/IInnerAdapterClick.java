/*
 * Callback that reports the position of a clicked item inside an adapter.
 */
package com.example.administrator.parentsclient.interfaces;

public interface IInnerAdapterClick {
    void adapterClick(int position);
}
