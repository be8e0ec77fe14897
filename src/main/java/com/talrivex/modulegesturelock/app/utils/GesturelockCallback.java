/*
 * Empty marker interface that both gesture lock activities here implement without adding members.
 */
package com.talrivex.modulegesturelock.app.utils;

public interface GesturelockCallback {
}
