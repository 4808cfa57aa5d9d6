/*
 * Stand-in for the wheel address-picker library, which no registry serves: only the members this
 * app calls. Hears the address confirmed in an AddressPicker.
 */
package g.l.a.d.c;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public interface g_2 {
    void b0(ProvinceEntity province, CityEntity city, CountyEntity county);
}
