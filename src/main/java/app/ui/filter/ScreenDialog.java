/*
 * Shows a bottom-anchored filter dialog where the user picks an age range on a two-thumb slider, a
 * province and city from a wheel picker fed by a bundled JSON asset, and whether to require
 * real-name verification. The working choices live in fields. bindViews seeds those fields from
 * PropertiesUtil when HAS_SCREEN is set, the slider, picker and toggle handlers then update them,
 * and confirm or reset writes them back and tells the ScreenListener whether a filter is active.
 * The screen method sends the current fields, or four empty strings, to
 * UserRepository.updateScreen. setListener has to be called before confirm or reset is tapped,
 * because both call the listener without a check.
 */
package app.ui.filter;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vmore.cl.R;
import cn.vmore.cl.utils.DoubleSlideSeekBar;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.vmore.baselibs.utils.PropertiesUtil;

import app.client.main.data.AddressParser;

import lib.common.base.ui.BaseDialogFragment;
import lib.common.base.utils.ScreenUtils;
import lib.common.base.utils.ToastUtils;
import lib.module.core.api.UserRepository;
import lib.module.core.data.entity.MessageResult;
import lib.service.client.net.callback.ResponseCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-sheet filter for age range, province and city, and real-name verification. Choices are
 * kept in PropertiesUtil and reported through ScreenListener. Picked addresses arrive through onAddressPicked.
 */
public class ScreenDialog extends BaseDialogFragment implements DoubleSlideSeekBar.OnRangeListener, OnAddressPickedListener {
    /**
     * Shows the range as "N岁-M岁", written both by onRange and by the restore step in bindViews.
     */
    private TextView ageText;
    //年龄选择器
    private DoubleSlideSeekBar ageSeek;

    private TextView addressText;
    private TextView realNameCheck;
    private TextView realNameAll;
    private TextView confirmText;
    private TextView resetText;
    /**
     * 18 and 99 double as the bounds that mean no age filter on confirm; onRange overwrites them
     * with rounded slider values.
     */
    private int minAge = 18;
    private int maxAge = 99;
    /**
     * Empty means no region is chosen; the default check on confirm tests only province for
     * emptiness, not city.
     */
    private String province = "";
    private String city = "";
    /**
     * True means verified users only; true is also the value reset and a cleared confirm store.
     */
    private boolean realNameVerified = true;

    /**
     * Receives true when confirm stored an active filter, and false when reset or a default-valued
     * confirm cleared it.
     */
    public interface ScreenListener {
        void screen(boolean screen);
    }

    private ScreenListener listener;

    @Override
    public int getDialogWidth() {
        return ScreenUtils.screenWidth;
    }

    @Override
    public int getDialogHeight() {
        // Zero makes onActivityCreated leave the window height as it is.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_srceen;
    }

    /**
     * Called by the slider as the thumbs move; Math.round turns the floats into whole years, so
     * 24.6 and 40.4 become 25 and 40 and the label reads 25岁-40岁. Any exception, for example
     * ageText not yet bound, is printed and ignored.
     */
    @Override
    public void onRange(float leftValue, float rightValue) {
        try {
            minAge = Math.round(leftValue);
            maxAge = Math.round(rightValue);
            ageText.setText(Math.round(leftValue) + "岁" + '-' + Math.round(rightValue) + "岁") ;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Finds the views, restores saved state and wires every handler, so it has to run before any
     * handler or onRange fires; onCreateView calls it right after inflating.
     */
    public void bindViews(View view) {
        ageText = view.findViewById(R.id.age_text);
        ageSeek = view.findViewById(R.id.age_seek);

        addressText = view.findViewById(R.id.address_text);
        realNameCheck = view.findViewById(R.id.real_name_check);
        realNameAll = view.findViewById(R.id.real_name_all);
        confirmText = view.findViewById(R.id.confirm_text);
        resetText = view.findViewById(R.id.reset_text);
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the same defaults as a default-valued confirm but leaves the fields as
                // they are, then reports false and closes.
                PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_SCREEN, false);
                PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_VIDEO_VERIFIED, true);
                PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.MIN_AGE, 18);
                PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.MAX_AGE, 99);
                PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SCREEN_PROVINCE, "");
                PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SCREEN_CITY, "");
                listener.screen(false);
                ScreenDialog.this.dismiss();
            }
        });
        //如果有筛选条件就初始化
        if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HAS_SCREEN, false)) {
            // The fallbacks are the current field values, so a missing key keeps 18, 99 or an
            // empty string.
            minAge = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.MIN_AGE, minAge);
            maxAge = PropertiesUtil.getInstance().getInt(PropertiesUtil.SpKey.MAX_AGE, maxAge);
            province = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SCREEN_PROVINCE, province);
            city = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SCREEN_CITY, city);
            // Both parts are needed for the combined label; if only one was saved, the label shows
            // 全部.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                addressText.setText(province + city);
            } else {
                addressText.setText("全部");
            }
            ageText.setText(minAge + "岁" + '-' + maxAge + "岁") ;
            realNameVerified = PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.HAS_VIDEO_VERIFIED, true);
            // The checked style goes on whichever of the two toggles matches the stored flag, and
            // the click handlers below repeat the same pairing.
            if (realNameVerified) {
                realNameCheck.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_checked));
                realNameCheck.setTextColor(getContext().getResources().getColor(R.color.white));
                realNameAll.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_uncheck));
                realNameAll.setTextColor(getContext().getResources().getColor(R.color.black_333333));
            } else {
                realNameCheck.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_uncheck));
                realNameCheck.setTextColor(getContext().getResources().getColor(R.color.black_333333));
                realNameAll.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_checked));
                realNameAll.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        } else {
            // With no saved filter, the labels show the defaults and the fields keep their initial
            // values.
            ageText.setText("18岁-99岁") ;
            addressText.setText("全部");
        }
        ageSeek.setOnRangeListener(this);
        // Places the thumbs at the restored or default bounds.
        ageSeek.setRange(minAge, maxAge);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //默认条件时清除筛选
                if (minAge == 18 && maxAge == 99 && TextUtils.isEmpty(province) && realNameVerified) {
                    PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_SCREEN, false);
                    PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_VIDEO_VERIFIED, true);
                    PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.MIN_AGE, 18);
                    PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.MAX_AGE, 99);
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SCREEN_PROVINCE, "");
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SCREEN_CITY, "");
                    listener.screen(false);

                } else {
                    PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_SCREEN, true);
                    PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.HAS_VIDEO_VERIFIED, realNameVerified);
                    PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.MIN_AGE, minAge);
                    PropertiesUtil.getInstance().putInt(PropertiesUtil.SpKey.MAX_AGE, maxAge);
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SCREEN_PROVINCE, province);
                    PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SCREEN_CITY, city);
                    listener.screen(true);
                }
                // Closes the dialog in both branches after the listener has been told.
                ScreenDialog.this.dismiss();
            }
        });
        addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressPicker();
            }
        });
        realNameCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only updates the field and the styles; nothing is stored until confirm.
                realNameVerified = true;
                realNameCheck.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_checked));
                realNameCheck.setTextColor(getContext().getResources().getColor(R.color.white));
                realNameAll.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_uncheck));
                realNameAll.setTextColor(getContext().getResources().getColor(R.color.black_333333));
            }
        });
        realNameAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realNameVerified = false;
                realNameCheck.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_uncheck));
                realNameCheck.setTextColor(getContext().getResources().getColor(R.color.black_333333));
                realNameAll.setBackground(getContext().getResources().getDrawable(R.drawable.real_name_checked));
                realNameAll.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        });
    }

    @Override
    public void init() {
    }

    /**
     * Builds a new picker on each tap. Its data comes from loadAddressJson, and an empty string
     * yields an empty province list without calling the parser.
     */
    public void showAddressPicker() {
        final AddressPicker picker = new AddressPicker(getActivity());
        picker.setAddressMode(1);
        picker.setDefaultValue("510000", "518000", "");
        // The pick goes to onAddressPicked on this dialog.
        picker.setOnAddressPickedListener(this);
        //设置地址选择器
        AddressParser addressParser = new AddressParser();
        String addressStr = loadAddressJson();
        List<ProvinceEntity> provinceEntities = TextUtils.isEmpty(addressStr) ? new ArrayList<ProvinceEntity>() : addressParser.parse(addressStr);
        picker.onAddressReceived(provinceEntities);
        // While the wheels scroll, the title shows the formatted province, city and county joined
        // with no separator.
        picker.getWheelLayout().setOnLinkageSelectedListener(new OnLinkageSelectedListener() {
            @Override
            public void onLinkageSelected(Object province, Object city, Object county) {
                picker.getTitleView().setText(String.format("%s%s%s",
                        picker.getFirstWheelView().formatItem(province),
                        picker.getSecondWheelView().formatItem(city),
                        picker.getThirdWheelView().formatItem(county)));
            }
        });
        picker.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // After the base call, copies the width, a positive height only, and the gravity into the
        // window attributes; it returns early if the dialog has no window.
        super.onActivityCreated(savedInstanceState);
        Window win = getDialog().getWindow();
        if (win == null) return;
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = getDialogWidth();
        if (getDialogHeight() > 0) {
            params.height = getDialogHeight();
        }
        params.gravity = getDialogGravity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the frameless style in onCreate, before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.ActionSheetDialogStyle);
    }

    /**
     * Joins the asset's lines with no separator, which leaves JSON meaning unchanged because raw
     * line breaks can only sit between tokens. Any IOException returns an empty string, which
     * showAddressPicker treats as no data.
     */
    private String loadAddressJson() {
        StringBuilder stringBuilder = new StringBuilder();
        Context context = getContext();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("china_address.json")));) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            return "";
        }
        return stringBuilder.toString();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title before the layout is inflated and bound.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_srceen, null);
        bindViews(view);
        return view;
    }

    /**
     * Sends the filter to the server. False sends four empty strings, and true sends the age as
     * "min~max", such as 20~35, with the province, the city and the state. On success it toasts
     * the server message; on error, the clear branch shows a fixed string resource and the set
     * branch shows the error text.
     */
    public void screen(boolean screen) {
        if (!screen) {
            UserRepository.updateScreen("", "", "", "")
                    .subscribe(new ResponseCallback<MessageResult>() {

                        @Override
                        public void onError(String error) {
                            ToastUtils.showRes(R.string.update_failed);
                        }

                        @Override
                        public void onSuccess(MessageResult data) {
                            ToastUtils.showText(data.message);
                        }
                    });
        } else {
            String ageRange = minAge + "~" + maxAge;
            // state carries realNameVerified as "1" or "0".
            String state = realNameVerified ? "1" : "0";
            UserRepository.updateScreen(ageRange, province, city, state)
                    .subscribe(new ResponseCallback<MessageResult>() {
                        @Override
                        public void onError(String error) {
                            ToastUtils.showText(error);
                        }

                        @Override
                        public void onSuccess(MessageResult data) {
                            ToastUtils.showText(data.message);
                        }
                    });


        }

    }

    public void setListener(ScreenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        // Changes only the fields and the label, and the county is dropped; nothing is stored
        // until confirm.
        this.province = province.getName();
        this.city = city.getName();
        addressText.setText(this.province + this.city);
    }

}
