/*
 * Holds two static, mutable ids that stay 0 until some code assigns them.
 */
package app.ui.theme;

public class ThemeIds {

	public static int colorPrimary;
	
	public static int colorAccent;

}
