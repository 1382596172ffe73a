package com.talbelix.student.module.home.model;

import java.io.UnsupportedEncodingException;

/**
 * One entry of the complaint contact list: a school name and its complaint phone. The list is
 * sorted by getPinyin and grouped by getHeaderWord, the upper-case first letter of the name's
 * pinyin ("#" when the name does not start with a letter or a common Chinese character).
 */
public class MyComplain {
    /**
     * GB2312 area-position codes where each pinyin initial starts; the common (level 1) Chinese
     * characters of GB2312 are ordered by pinyin, so a code falls between two bounds of its
     * initial. Codes from 5590 on (level 2 characters) have no initial here.
     */
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * One entry fewer than SEC_POS_VALUE; letter i covers codes from SEC_POS_VALUE[i] up to
     * SEC_POS_VALUE[i + 1]. No I, U or V, as no pinyin syllable starts with them.
     */
    private static final char[] FIRST_LETTER = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K',
            'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    private String name;
    private String phone;
    private String pinyin;
    private String headerWord;

    public MyComplain(String name, String phone) {
        // A null name becomes empty, so toPinyin never sees null and the header is "#".
        this.name = name == null ? "" : name;
        this.phone = phone;
        this.pinyin = toPinyin(this.name);
        this.headerWord = pinyin.length() > 0 && pinyin.charAt(0) >= 'A' && pinyin.charAt(0) <= 'Z'
                ? pinyin.substring(0, 1) : "#";
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getHeaderWord() {
        return headerWord;
    }

    /**
     * Replaces each common Chinese character by its upper-case pinyin initial and upper-cases
     * letters, e.g. "乐享驾校" gives "LXJX"; other characters are kept as they are.
     */
    private static String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // ASCII is upper-cased, so "abc" groups under "A" beside names whose first Chinese
            // character has the initial A.
            if (c < 128) {
                sb.append(Character.toUpperCase(c));
            } else {
                char letter = initialOf(c);
                sb.append(letter == 0 ? c : letter);
            }
        }
        return sb.toString();
    }

    private static char initialOf(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            // A character GB2312 cannot encode comes back shorter than two bytes and keeps no
            // initial.
            if (bytes.length < 2) {
                return 0;
            }
            // Each byte minus 160 gives area and position, e.g. bytes 0xB0 0xA1 give 16 * 100 + 1
            // = 1601, the first bound, so 'A'.
            int secPos = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
            // Stopping at FIRST_LETTER.length keeps i + 1 inside SEC_POS_VALUE; codes below 1601
            // or from 5590 on match no range and return 0.
            for (int i = 0; i < FIRST_LETTER.length; i++) {
                if (secPos >= SEC_POS_VALUE[i] && secPos < SEC_POS_VALUE[i + 1]) {
                    return FIRST_LETTER[i];
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Without GB2312 every non-ASCII character is kept as it is, and a name starting with
            // one goes under "#".
            e.printStackTrace();
        }
        return 0;
    }
}
