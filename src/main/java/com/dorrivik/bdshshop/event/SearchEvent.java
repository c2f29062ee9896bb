package com.dorrivik.bdshshop.event;

/**
 * A new search keyword for the lists that listen.
 */
public class SearchEvent {
    private final String keyWords;

    public SearchEvent(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getKeyWords() {
        return keyWords;
    }
}
