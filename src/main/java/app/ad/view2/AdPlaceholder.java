/*
 * Empty class with no fields or methods, so it holds no state.
 */
package app.ad.view2;

public class AdPlaceholder {}
