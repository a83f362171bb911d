/*
 * Process-wide holder of the channel's DoHandle. The game calls init once with its activity, then
 * reaches the handle through getGameHandle for every later call.
 */
package com.mellerel.presenter;

import android.app.Activity;

/** The game's entry point: one shared instance that holds the channel's DoHandle. */
public class SuperHelper {

	private static final SuperHelper api = new SuperHelper();

	private DoHandle gameHandle;

	/**
	 * The same instance on every call, created when the class loads.
	 */
	public static SuperHelper geApi() {
		return api;
	}

	public DoHandle getGameHandle() {
		return gameHandle;
	}

	/** The game's start call: creating the channel class starts its SDK. */
	public void init(Activity activity, boolean isOpen) {
		// Each call builds a new channel handle and drops the old one, so listeners set on the
		// earlier handle are lost; tests therefore register them again after every init.
		gameHandle = new TianyuyouDo(activity);
		// This assignment happens only after the constructor returns, so the constructor sees
		// isOpen as false.
		gameHandle.isOpen = isOpen;
	}

}
