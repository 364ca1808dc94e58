/*
 * Holds a rectangle's four float edges as public mutable fields.
 */
package app.model.transform;

import app.model.base.ModelBase;

public class FloatRect extends ModelBase implements Cloneable
{
    public float left;
    public float top;
    public float right;
    public float bottom;
}
