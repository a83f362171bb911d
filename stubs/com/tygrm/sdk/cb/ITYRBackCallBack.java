/* Stand-in for the channel's login and billing SDK (com.tygrm.sdk), which can't be had: only the members that this project calls. */
package com.tygrm.sdk.cb;

public interface ITYRBackCallBack {

    void onGameExcit();

    void onChannelExcit();
}
