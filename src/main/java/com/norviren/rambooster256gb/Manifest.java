/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.norviren.rambooster256gb;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE = "com.norviren.rambooster256gb.ramcleaner.permission.C2D_MESSAGE";
	}
}
