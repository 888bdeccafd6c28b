// Stand-in for LitePal (org.litepal.guolindev:core, not served by any registry): only the members
// this app calls.
package org.litepal;

import java.util.List;

/**
 * A query made by LitePal.where: the condition, then the values bound to its "?" marks.
 */
public class FluentQuery {
    private final String[] mConditions;

    FluentQuery(String[] conditions) {
        mConditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, LitePal.selection(mConditions), LitePal.selectionArgs(mConditions));
    }
}
