package com.dorrivik.baselibrary.utils;

/**
 * The app's languages, each with its language code.
 */
public enum LanguageType {
    TIBETAN("bo"), CHINESE("zh"), ENGLISH("en");

    private final String language;

    LanguageType(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
