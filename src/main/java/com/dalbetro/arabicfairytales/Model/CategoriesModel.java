/*
 * Immutable holder that CategoriesAdapter binds: every field is set once in the constructor and
 * only read through getters, so a model captured by a click listener keeps its values.
 */
package com.dalbetro.arabicfairytales.Model;

/**
 * One card of the home screen's category row: the category's first video id, its name (the
 * field of all/all that holds its videos) and its cover url.
 */
public class CategoriesModel {

    private String id, name, image;

    public CategoriesModel(String ids, String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
