// Stand-in for SmartRefreshLayout 1.1 (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves while pulled. Translate: it moves together with the content.
 */
public enum SpinnerStyle {
    Translate
}
