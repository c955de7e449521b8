/*
 * Finds a string resource by its name at run time; getIdentifier answers 0 for an unknown name,
 * hence the null.
 */
package com.qualatec.common;

import android.content.Context;

public class Resource {

	/**
	 * The app's string of that name, or null when it has none.
	 */
	public static String getString(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? null : context.getString(id);
	}
}
