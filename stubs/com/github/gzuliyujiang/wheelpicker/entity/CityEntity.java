/*
 * Stand-in for the wheel address-picker library, which no registry serves: only the members this
 * app calls, as a plain data holder.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.List;

public class CityEntity extends AddressEntity {
    private List<CountyEntity> countyList;

    public List<CountyEntity> getCountyList() {
        return countyList;
    }
}
