/*
 * Empty marker interface that adds no methods to the types that implement it.
 */
package me.jessyan.armscomponent.commonservice.commoninterface;

public interface BaseBean {
}
