// Stand-in for the NetEase NELivePlayer demo sources, written for this project.
package com.netease.neliveplayer.demo.receiver;

public interface Observer<T> {

    void onEvent(T t);
}
