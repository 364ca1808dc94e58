/*
 * Wraps one mutable string that is set at construction.
 */
package app.model;

public class NameHolder {

    public String value;

    public NameHolder(String value) {
        this.value = value;
    }
}
