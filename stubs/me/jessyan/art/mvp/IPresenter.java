// Stand-in for MVPArt (me.jessyan:art, not served by any registry): only the members this app calls.
package me.jessyan.art.mvp;

/**
 * A presenter as the base screens hold it: started when made, destroyed with its screen.
 */
public interface IPresenter {
    void onStart();

    void onDestroy();
}
