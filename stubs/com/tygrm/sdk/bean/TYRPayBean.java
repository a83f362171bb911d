/* Stand-in for the channel's login and billing SDK (com.tygrm.sdk), which can't be had: only the members that this project calls. */
package com.tygrm.sdk.bean;

public class TYRPayBean {

    private final String msg;

    public TYRPayBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
