/*
 * Gives items an integer sort number, which the comparators in this package order ascending.
 */
package me.jessyan.armscomponent.commonservice.commoninterface;

/**
 * 排序接口
 */
public interface ISortNum {
    int getSortNum();
    void setSortNum(int sortNum);
}
