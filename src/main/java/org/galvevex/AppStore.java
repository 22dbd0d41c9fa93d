/*
 * Keeps one app-wide context from the first init call and ignores later calls; getInstance returns
 * null before init, and getDataStore builds its ReceiverManager once, lazily.
 */
package org.galvevex;

import android.content.Context;

public class AppStore {

	private Context context = null;

	private static AppStore instance;

	private ReceiverManager store = null;

	private AppStore(Context context) {
		this.context = context;
	}

	public static synchronized AppStore getInstance()
	{
		return instance;
	}

	public static synchronized void init(Context context) {
		if(instance == null)
			instance = new AppStore(context);
	}

	public ReceiverManager getDataStore() {
		if(store == null) {
			store = new ReceiverManager(context);
		}

		return store;
	}
}
