package unnamed;

/**
 * An empty class with no fields, methods or declared supertype.
 */
public class PlaceholderA {
}
