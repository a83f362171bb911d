/*
 * Receives DoHandle's joData JSON string after every channel login.
 */
package com.mellerel.common.listen;

public interface LoginListen {

	void success(String data);

}
