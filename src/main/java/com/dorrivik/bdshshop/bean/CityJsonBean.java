/*
 * Holds one province from the region JSON: its name, its cities and each city's areas, the three
 * levels a cascading picker shows. getPickerViewText gives the picker the province name.
 */
package com.dorrivik.bdshshop.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the region file (assets/province.json): {"name", "city": [{"name", "area": [..]}]}.
 */
public class CityJsonBean implements IPickerViewData {
    public String name;
    public List<CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        public String name;
        /**
         * Area names are plain strings, the third level under a city.
         */
        public List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
