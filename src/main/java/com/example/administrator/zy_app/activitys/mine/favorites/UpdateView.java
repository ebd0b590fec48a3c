/*
 * Callback the adapter uses to tell its host that row selections changed.
 */
package com.example.administrator.zy_app.activitys.mine.favorites;

public interface UpdateView {
    public void update();
}
