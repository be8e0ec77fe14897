package me.jessyan.armscomponent.commonservice.mine.bean;

/** One application of the workbench, as the server's configuration lists it. */
public class WorkAppItemBean {
}
