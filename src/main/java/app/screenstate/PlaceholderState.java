/*
 * An empty class that declares no fields or methods.
 */
package app.screenstate;

public class PlaceholderState {
}
