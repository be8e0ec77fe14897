package me.jessyan.armscomponent.commonservice.mine.bean;

/** The unread counts of a function tile, as the server sends them. */
public class UnReadCountInfo {
}
