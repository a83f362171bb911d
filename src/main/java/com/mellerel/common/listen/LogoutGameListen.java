/*
 * Game callbacks for the exit question; MainActivity finishes only on confirm.
 */
package com.mellerel.common.listen;

/** The game's side of the exit question. */
public interface LogoutGameListen {

	void confirm();

	void cancel();

}
