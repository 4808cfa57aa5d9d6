/*
 * Stand-in for the wheel address-picker library, which no registry serves: only the members this
 * app calls, done with a platform Dialog and three NumberPicker wheels.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;

import java.util.Collections;
import java.util.List;

/**
 * Province, city and county wheels, linked: turning a wheel refills the ones after it from its
 * item. The OK button reports the shown choice to the picked listener and closes.
 */
public class AddressPicker extends Dialog {

    private final TextView title;
    private final LinkageWheelLayout linkage;
    private List<ProvinceEntity> data = Collections.emptyList();
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private OnAddressPickedListener pickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        title = new TextView(activity);
        linkage = new LinkageWheelLayout(activity);
        Button ok = new Button(activity);
        ok.setId(android.R.id.button1);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pickedListener != null) {
                    pickedListener.onAddressPicked((ProvinceEntity) linkage.first.current(),
                            (CityEntity) linkage.second.current(), (CountyEntity) linkage.third.current());
                }
                dismiss();
            }
        });
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(linkage);
        root.addView(ok);
        setContentView(root);
    }

    /** The address mode: 1 shows province, city and county; any other mode leaves the county out (null). */
    public void setAddressMode(int mode) {
        linkage.third.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }

    /** The choice to start on, by code; a code not found starts on the first item. */
    public void setDefaultValue(String provinceCode, String cityCode, String countyCode) {
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.countyCode = countyCode;
        linkage.fill(provinceCode, cityCode, countyCode);
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.pickedListener = listener;
    }

    public void onAddressReceived(List<ProvinceEntity> data) {
        this.data = data;
        linkage.fill(provinceCode, cityCode, countyCode);
    }

    public LinkageWheelLayout getWheelLayout() {
        return linkage;
    }

    public TextView getTitleView() {
        return title;
    }

    public Wheel getFirstWheelView() {
        return linkage.first;
    }

    public Wheel getSecondWheelView() {
        return linkage.second;
    }

    public Wheel getThirdWheelView() {
        return linkage.third;
    }

    private static String code(Object item) {
        return item == null ? null : ((AddressEntity) item).getCode();
    }

    /** The three wheels side by side; each change refills the following wheels and is reported. */
    public class LinkageWheelLayout extends LinearLayout implements NumberPicker.OnValueChangeListener {
        final Wheel first;
        final Wheel second;
        final Wheel third;
        private OnLinkageSelectedListener listener;

        LinkageWheelLayout(Context context) {
            super(context);
            first = new Wheel(context);
            second = new Wheel(context);
            third = new Wheel(context);
            for (Wheel wheel : new Wheel[]{first, second, third}) {
                wheel.setOnValueChangedListener(this);
                addView(wheel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }

        public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
            this.listener = listener;
        }

        void fill(String provinceCode, String cityCode, String countyCode) {
            ProvinceEntity province = (ProvinceEntity) first.setItems(data, provinceCode);
            CityEntity city = (CityEntity) second.setItems(province == null ? null : province.getCityList(), cityCode);
            third.setItems(city == null ? null : city.getCountyList(), countyCode);
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            if (picker == first) {
                fill(code(first.current()), null, null);
            } else if (picker == second) {
                fill(code(first.current()), code(second.current()), null);
            }
            if (listener != null) {
                listener.onLinkageSelected(first.current(), second.current(), third.current());
            }
        }
    }

    /** One wheel of entities, shown by name. */
    public static class Wheel extends NumberPicker {
        private List<?> items = Collections.emptyList();

        Wheel(Context context) {
            super(context);
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        }

        /** Shows the items, on the one with the code (else the first), and gives that item back. */
        Object setItems(List<?> items, String code) {
            this.items = items == null ? Collections.emptyList() : items;
            String[] names = new String[Math.max(this.items.size(), 1)];
            names[0] = "";
            int selected = 0;
            for (int i = 0; i < this.items.size(); i++) {
                names[i] = formatItem(this.items.get(i));
                if (code != null && code.equals(code(this.items.get(i)))) {
                    selected = i;
                }
            }
            setDisplayedValues(null);
            setMinValue(0);
            setMaxValue(names.length - 1);
            setDisplayedValues(names);
            setValue(selected);
            return current();
        }

        Object current() {
            return items.isEmpty() ? null : items.get(getValue());
        }

        /** The entity's name, or "" for none. */
        public String formatItem(Object item) {
            return item instanceof AddressEntity ? ((AddressEntity) item).getName() : "";
        }
    }
}
