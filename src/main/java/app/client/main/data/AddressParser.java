package app.client.main.data;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Reads the address asset: an array of provinces {code, name, cityList}, each city
 * {code, name, countyList}, each county {code, name}.
 */
public class AddressParser {

    public List<ProvinceEntity> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<List<ProvinceEntity>>() {
        }.getType());
    }
}
