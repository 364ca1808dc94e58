/*
 * Holds eight attribute resource ids in one shared array.
 */
package app.binding.resources;

/**
 * 存放属性 id
 */
public final class AttrIds {
    public final static int[] attrIds = new int[] {2130969525, 2130969526, 2130969527, 2130969529, 2130969530,
            2130969531, 2130969532, 2130969533};
}
