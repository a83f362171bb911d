/* Stand-in for the channel's login and billing SDK (com.tygrm.sdk), which can't be had: only the members that this project calls. */
package com.tygrm.sdk.bean;

public class TYRLoginBean {

    private final String token;
    private final String sID;

    public TYRLoginBean(String token, String sID) {
        this.token = token;
        this.sID = sID;
    }

    public String getToken() {
        return token;
    }

    public String getsID() {
        return sID;
    }
}
