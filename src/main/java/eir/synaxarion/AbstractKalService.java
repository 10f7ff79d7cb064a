/*
 * Abstract Runnable service base with three static fields shared by every subclass.
 */
package eir.synaxarion;

import android.app.Service;

public abstract class AbstractKalService extends Service implements Runnable {

	private static Object		lock	= new Object();
	private static boolean		started	= false;
	private static boolean		alive	= true;
}
