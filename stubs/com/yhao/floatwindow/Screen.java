// Stand-in for the FloatWindow library's Screen (com.yhao.floatwindow, JitPack only): the two size bases
// this app names.
package com.yhao.floatwindow;

public class Screen {
    public static final int width = 0;
    public static final int height = 1;
}
