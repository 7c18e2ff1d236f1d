/*
 * Immutable holder that ViewAdapter binds; its id becomes View_Activity's id when its card is
 * tapped.
 */
package com.dalbetro.arabicfairytales.Model;

/**
 * One video of the player screen's grid: its id and its thumbnail url.
 */
public class ViewModel {

    private String id, image;

    public ViewModel(String id, String title, String description, String image) {
        this.id = id;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
