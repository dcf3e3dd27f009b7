package com.android.jinvovocni.widget.areacode;

import com.android.jinvovocni.widget.areacode.bean.Person;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Local search of the country list: an entry matches when its Chinese name contains the text,
 * its pinyin ("riben") or English name contains it (any case), or its calling code ("86",
 * "+86") or country code ("CN") starts with it.
 */
public class LocalGroupSearch {

    public static List<Person> searchGroup(CharSequence str, List<Person> persons) {
        List<Person> results = new ArrayList<>();
        if (str == null || persons == null) {
            return results;
        }
        String query = str.toString().trim();
        if (query.startsWith("+")) {
            query = query.substring(1);
        }
        if (query.length() == 0) {
            return results;
        }
        String upper = query.toUpperCase(Locale.ROOT);
        for (Person person : persons) {
            if (matches(person, query, upper)) {
                results.add(person);
            }
        }
        return results;
    }

    private static boolean matches(Person person, String query, String upper) {
        String name = person.getName();
        if (name != null && name.contains(query)) {
            return true;
        }
        String pinyin = person.getPinyin();
        if (pinyin != null && pinyin.contains(upper)) {
            return true;
        }
        String nameEN = person.getNameEN();
        if (nameEN != null && nameEN.toUpperCase(Locale.ROOT).contains(upper)) {
            return true;
        }
        String areaCode = person.getAreaCode();
        // the raw codes carry a 2-char prefix before the number ("0086")
        if (areaCode != null && areaCode.length() > 2 && areaCode.substring(2).startsWith(query)) {
            return true;
        }
        String code = person.getCode();
        return code != null && code.toUpperCase(Locale.ROOT).startsWith(upper);
    }
}
