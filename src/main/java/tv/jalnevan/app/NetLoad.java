/*
 * Declares two no-argument hooks, reLoad and recycle, for implementers to define.
 */
package tv.jalnevan.app;

public interface NetLoad {
	public void reLoad();

	public void recycle();
}
