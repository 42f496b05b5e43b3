package com.velroren.yipairamote.ui.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns a brand name into upper-case pinyin without tones, so its first letter is one of the A-Z
 * letters of QuickIndexBar: "格力" gives "GELI", "TCL" stays "TCL", "3M" stays "3M".
 */
public class PinYinUtils {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as V, so every result is plain letters ("吕" gives "LV").
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Characters whose first reading in pinyin4j is not the one brand names use: 长虹 is CHANGHONG,
     * not ZHANGHONG, and 厦华 is XIAHUA, not SHAHUA.
     */
    private static String brandReading(char c) {
        switch (c) {
            case '长':
                return "CHANG";
            case '厦':
                return "XIA";
            default:
                return null;
        }
    }

    /**
     * Each Chinese character becomes its first listed reading (except the few in brandReading); any
     * other character is kept, with letters upper-cased. null gives an empty string.
     */
    public static String getPinyin(String str) {
        if (str == null)
            return "";
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            String brand = brandReading(c);
            if (brand != null) {
                sb.append(brand);
                continue;
            }
            String[] readings = null;
            try {
                // null for characters that are not Chinese.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }
}
