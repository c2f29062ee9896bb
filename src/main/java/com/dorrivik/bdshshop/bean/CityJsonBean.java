package com.dorrivik.bdshshop.bean;

import java.util.List;

/**
 * One province of the region file (assets/province.json): {"name", "city": [{"name", "area": [..]}]}.
 */
public class CityJsonBean {
    public String name;
    public List<CityBean> city;

    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        public String name;
        public List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
