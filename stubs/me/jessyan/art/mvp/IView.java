// Stand-in for MVPArt (me.jessyan:art, not served by any registry): only the members this app calls.
package me.jessyan.art.mvp;

/**
 * A screen as its presenter sees it. Replies come back through handleMessage.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void handleMessage(Message message);
}
