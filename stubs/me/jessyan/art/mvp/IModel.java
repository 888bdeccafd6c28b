// Stand-in for MVPArt (me.jessyan:art, not served by any registry): only the members this app calls.
package me.jessyan.art.mvp;

/**
 * A repository. The presenter calls onDestroy when it is destroyed.
 */
public interface IModel {
    void onDestroy();
}
