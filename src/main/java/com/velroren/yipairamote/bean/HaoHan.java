/*
 * Holds a name and its pinyin, computed once in the constructor. compareTo orders by the pinyin
 * strings, so sorting is alphabetical by pinyin.
 */
package com.velroren.yipairamote.bean;

import com.velroren.yipairamote.ui.util.PinYinUtils;

public class HaoHan implements Comparable<HaoHan>  {
    public HaoHan(String name) {
        this.name = name;
        pinyin = PinYinUtils.getPinyin(name);
    }

    public String name;
    public String pinyin;

    @Override
    public int compareTo(HaoHan o) {
        return pinyin.compareTo(o.pinyin);
    }
}
