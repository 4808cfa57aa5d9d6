/*
 * Stand-in for the wheel address-picker library, which no registry serves: only the members this
 * app calls. Hears each change of the picker's wheels; an empty wheel gives null.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {
    void onLinkageSelected(Object first, Object second, Object third);
}
