/*
 * Receives joPay as a string: success once paid, otherwise defeat.
 */
package com.mellerel.common.listen;

public interface PayListen {

	void success(String data);

	void defeat(String data);

}
