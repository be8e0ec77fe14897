package me.jessyan.armscomponent.commonservice.gank.bean;

/** The gank module's description of itself. */
public class GankInfo {
    private String name;

    public String getName() {
        return name;
    }
}
