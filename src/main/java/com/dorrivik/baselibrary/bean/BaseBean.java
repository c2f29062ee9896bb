package com.dorrivik.baselibrary.bean;

import java.io.Serializable;

/**
 * The part every server reply has: result "1" is success, "0" a refusal explained by resultNote.
 */
public class BaseBean implements Serializable {
    public String result;
    public String resultNote;
}
