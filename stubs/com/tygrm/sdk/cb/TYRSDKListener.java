/* Stand-in for the channel's login and billing SDK (com.tygrm.sdk), which can't be had: only the members that this project calls. */
package com.tygrm.sdk.cb;

import com.tygrm.sdk.bean.TYRLoginBean;
import com.tygrm.sdk.bean.TYRPayBean;

public interface TYRSDKListener {

    void onSwitchAccount(TYRLoginBean loginBean);

    void onInitChange(int code, String message);

    void onLoginChange(int code, TYRLoginBean loginBean);

    void onPayResult(int code, TYRPayBean payBean);

    void onLogout();
}
