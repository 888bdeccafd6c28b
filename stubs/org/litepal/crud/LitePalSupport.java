// Stand-in for LitePal (org.litepal.guolindev:core, not served by any registry): only the members
// this app calls.
package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Base of the stored classes. The subclass declares its own "id" field (int or long), which save
 * fills in.
 */
public class LitePalSupport {

    /**
     * Stores this object as a new row and sets its id; false when the insert failed.
     */
    public boolean save() {
        return LitePal.insert(this) != -1;
    }
}
