package com.android.jinvovocni.widget.areacode.bean;

import android.os.Build;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.text.Collator;
import java.util.Locale;

/**
 * One country or region of the area-code list (raw/country JSON: nameZH, areaCode, code,
 * country_id, nameEN) with the pinyin of its Chinese name, used to sort, search and group the
 * list under A-Z headers.
 */
public class Person implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * GB2312 codes where the first-level Chinese characters (ordered by pinyin) of each initial
     * begin.
     */
    private static final int[] GB_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] GB_LETTERS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J',
            'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
            'T', 'W', 'X', 'Y', 'Z'};

    /**
     * First characters, in pinyin order, of each initial: used for characters outside GB2312's
     * first level.
     */
    private static final String PINYIN_FIRSTS = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";

    private String name;
    private String areaCode;
    private String code;
    private String country_id;
    private String nameEN;
    private String pinyin;
    private String headerWord;

    public Person(String name, String areaCode, String code, String country_id, String nameEN) {
        this.name = name;
        this.areaCode = areaCode;
        this.code = code;
        this.country_id = country_id;
        this.nameEN = nameEN;
        this.pinyin = toPinyin(name);
        this.headerWord = headerOf(pinyin);
    }

    /**
     * The name's pinyin in capitals without spaces ("中国" gives "ZHONGGUO"), from the system's
     * Han-Latin transliteration (Android 10 and later). Before that, the pinyin initials ("ZG").
     * Latin letters and digits are kept, anything else is dropped.
     */
    private static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        String latin = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                latin = hanLatin().transliterate(text);
            } catch (RuntimeException e) {
                latin = null;
            }
        }
        StringBuilder sb = new StringBuilder();
        String source = latin != null ? latin : text;
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            if (c < 0x80) {
                if (Character.isLetterOrDigit(c)) {
                    sb.append(Character.toUpperCase(c));
                }
                continue;
            }
            if (latin != null) {
                continue;
            }
            char initial = initialOf(c);
            if (initial == 0 && c >= 0x4E00 && c <= 0x9FA5) {
                initial = initialByCollator(c);
            }
            if (initial != 0) {
                sb.append(initial);
            }
        }
        return sb.toString();
    }

    private static android.icu.text.Transliterator sHanLatin;

    private static synchronized android.icu.text.Transliterator hanLatin() {
        if (sHanLatin == null) {
            sHanLatin = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sHanLatin;
    }

    /**
     * The pinyin initial of one Chinese character from its GB2312 code, or 0 when it has none
     * (punctuation, second-level or non-GB2312 characters).
     */
    private static char initialOf(char c) {
        try {
            byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
            if (b.length < 2) {
                return 0;
            }
            int gb = ((b[0] & 0xFF) << 8) | (b[1] & 0xFF);
            if (gb < GB_STARTS[0] || gb >= GB_STARTS[GB_STARTS.length - 1]) {
                return 0;
            }
            for (int i = GB_LETTERS.length - 1; i >= 0; i--) {
                if (gb >= GB_STARTS[i]) {
                    return GB_LETTERS[i];
                }
            }
        } catch (RuntimeException e) {
            // no GB2312 support: the character has no initial
        }
        return 0;
    }

    /**
     * The pinyin initial of a Chinese character by its place among PINYIN_FIRSTS in the Chinese
     * collation order, or 0 when it sorts before them all.
     */
    private static char initialByCollator(char c) {
        Collator collator = Collator.getInstance(Locale.CHINA);
        String s = String.valueOf(c);
        for (int i = PINYIN_FIRSTS.length() - 1; i >= 0; i--) {
            if (collator.compare(s, String.valueOf(PINYIN_FIRSTS.charAt(i))) >= 0) {
                return GB_LETTERS[i];
            }
        }
        return 0;
    }

    /** The A-Z group letter of a pinyin, "#" when it does not start with a letter. */
    private static String headerOf(String pinyin) {
        if (pinyin.length() > 0 && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z') {
            return pinyin.substring(0, 1);
        }
        return "#";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        this.pinyin = toPinyin(name);
        this.headerWord = headerOf(pinyin);
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getNameEN() {
        return nameEN;
    }

    public void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    /** Pinyin of the Chinese name in capitals, e.g. "ZHONGGUO" for 中国. */
    public String getPinyin() {
        return pinyin;
    }

    /** The A-Z group letter of the entry ("#" when the name has no pinyin initial). */
    public String getHeaderWord() {
        return headerWord;
    }
}
