/*
 * Single shared TYApi, so float-view state is global to the process.
 */
package com.sdk.tysdk;

public class TYFactory {

    private static final TYApi tyApi = new TYApi();

    public static TYApi getTYApi() {
        return tyApi;
    }

}
