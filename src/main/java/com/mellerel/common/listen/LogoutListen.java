/*
 * Receives logout JSON; tests expect the preceding login's joData string.
 */
package com.mellerel.common.listen;

public interface LogoutListen {

	void success(String data);

}
