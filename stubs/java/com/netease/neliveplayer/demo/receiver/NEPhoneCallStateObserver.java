// Stand-in for the NetEase NELivePlayer demo sources, written for this project.
package com.netease.neliveplayer.demo.receiver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered observers about phone call state changes, so players can stop for a call.
 * Nothing watches the telephony here: the state comes in through onCallStateChanged.
 */
public class NEPhoneCallStateObserver {

    private static final NEPhoneCallStateObserver instance = new NEPhoneCallStateObserver();

    private final List<Observer<Integer>> observers = new CopyOnWriteArrayList<>();

    public static NEPhoneCallStateObserver getInstance() {
        return instance;
    }

    /** register true adds the observer, false removes it. */
    public void observeLocalPhoneObserver(Observer<Integer> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /** Passes a call state (as the telephony reports it) to every observer. */
    public void onCallStateChanged(int state) {
        for (Observer<Integer> observer : observers) {
            observer.onEvent(state);
        }
    }
}
