/*
 * Mutable pair of an int code and an untyped payload, both public fields.
 */
package me.jessyan.armscomponent.commonsdk.core;

public class ValueHolder
{
    public int code;
    public Object payload;

    public ValueHolder()
    {

    }

    public ValueHolder(int code)
    {
        this.code = code;
    }
}
