/*
 * Stand-in for the wheel address-picker library, which no registry serves: only the members this
 * app calls, as a plain data holder.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

/** What every address level has: its code and its name. */
public class AddressEntity {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
