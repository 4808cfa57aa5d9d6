/*
 * Stand-in for the wheel address-picker library, which no registry serves: only the members this
 * app calls, as a plain data holder.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
}
