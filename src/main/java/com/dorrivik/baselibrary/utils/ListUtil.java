package com.dorrivik.baselibrary.utils;

import java.util.List;

public class ListUtil {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNoEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /** The items joined by the separator, for example [a, b] with "," as "a,b". */
    public static String separateList(List<String> list, String separator) {
        return String.join(separator, list);
    }
}
