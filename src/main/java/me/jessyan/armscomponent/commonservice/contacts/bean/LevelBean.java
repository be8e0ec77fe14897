package me.jessyan.armscomponent.commonservice.contacts.bean;

/** A contact level a manager may give a new contact: its id, its name and what it may see. */
public class LevelBean {
    private final int id;
    private final String name;
    private final String desc;

    public LevelBean(int id, String name, String desc) {
        this.id = id;
        this.name = name;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
