/* Stand-in for the channel's login and billing SDK (com.tygrm.sdk), which can't be had: only the members that this project calls. */
package com.tygrm.sdk.constan;

public enum UserUploadType {
    CREATE_ROLE, JOIN_SERVER, UPGRADE
}
