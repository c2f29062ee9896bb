package com.dorrivik.bdshshop.bean;

import java.util.List;

/**
 * Parcel tracking answer (the JSON text in ResultBean.data): {"data": [{"context", "time"}]}.
 */
public class WuLiuBean {
    private List<TracesBean> data;

    public List<TracesBean> getData() {
        return data;
    }

    public static class TracesBean {
        private String context;
        private String time;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }
    }
}
