// Stand-in for the MVPArt fork this app was built on (not served by any registry): only the members this app calls.
package me.jessyan.art.mvp;

/**
 * A screen that has a "no network" state; a presenter shows it when the host can't be reached.
 */
public interface INOHttp {
    void showNoHttp();
}
