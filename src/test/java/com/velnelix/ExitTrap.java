/*
 * A security manager that vetoes only exits.
 */
package com.velnelix;

import java.security.Permission;

/**
 * Turns System.exit into an ExitTrap.Exit thrown at the caller, so that a run can go on past the
 * game's own exit. It lives outside the instrumented package com.velnelix.cgamex.
 */
public class ExitTrap extends SecurityManager {
	public static class Exit extends SecurityException {
		public final int status;

		Exit(int status) {
			super("System.exit(" + status + ")");
			this.status = status;
		}
	}

	public static void install() {
		System.setSecurityManager(new ExitTrap());
	}

	/**
	 * Sets no manager at all, not whichever one was set before install.
	 */
	public static void remove() {
		System.setSecurityManager(null);
	}

	/**
	 * Empty, so installing the trap lets every other operation through.
	 */
	@Override
	public void checkPermission(Permission perm) {
	}

	@Override
	public void checkExit(int status) {
		// Thrown before the JVM halts, so the caller's catch receives the exit status.
		throw new Exit(status);
	}
}
