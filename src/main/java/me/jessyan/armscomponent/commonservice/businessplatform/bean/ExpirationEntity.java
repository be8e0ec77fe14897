/*
 * Stores one expiration record as a Realm database object, keyed by a unique integer id, with a
 * name, an area key, a count of excess days and a display time string.
 */
package me.jessyan.armscomponent.commonservice.businessplatform.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ExpirationEntity extends RealmObject {
    /**
     * As the primary key, id must be unique among stored rows, so writing a second object with the
     * same id clashes with the existing row.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String areaKey;
    private int excessDays;
    private String showTime;

    public String getAreaKey() {
        return areaKey;
    }

    public int getExcessDays() {
        return excessDays;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setAreaKey(String areaKey) {
        this.areaKey = areaKey;
    }

    public void setExcessDays(int excessDays) {
        this.excessDays = excessDays;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    /**
     * Leaves areaKey null, so it has to be set separately.
     */
    public ExpirationEntity(int id, String name, int excessDays, String showTime) {
        this.id = id;
        this.name = name;
        this.excessDays = excessDays;
        this.showTime = showTime;
    }

    /**
     * Realm needs a public no-argument constructor to build its managed instances.
     */
    public ExpirationEntity() {
    }
}
