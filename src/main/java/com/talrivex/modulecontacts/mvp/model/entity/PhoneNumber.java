/*
 * Serializable holder for one phone entry: a name, a number and a type, each a plain string with a
 * getter and a setter.
 */
package com.talrivex.modulecontacts.mvp.model.entity;

import java.io.Serializable;

public class PhoneNumber implements Serializable {
    /**
     * Each field starts as an empty string, so its getter returns "" rather than null until a
     * setter stores something else.
     */
    private String name = "";
    private String number = "";
    private String type = "";

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public String getType() {
        return this.type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }
}
