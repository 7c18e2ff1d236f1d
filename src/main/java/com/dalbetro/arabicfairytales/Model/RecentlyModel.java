/*
 * Immutable holder that RecentlyAdapter binds: the fields are set only in the constructor and read
 * through getters, so a click listener sees the values it had at bind time.
 */
package com.dalbetro.arabicfairytales.Model;

/**
 * One card of the home screen's "recently added" row: a video id, the card's label and the
 * video's thumbnail url.
 */
public class RecentlyModel {

    private String id, title, image;

    public RecentlyModel(String id, String description, String title, String image) {
        this.id = id;
        this.title = title;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
