/*
 * Orders car brands by the index letter of the first character of their names, with non-letters
 * grouped under "#".
 */
package com.car.lanrovia.smartStore;

import com.lanrovia.interfaces.result.CarBrandListResult;
import com.talmedex.base.utils.FirstLetterUtil;

import java.util.Comparator;

public class BrandComparator  implements Comparator<CarBrandListResult.Brand> {
    /**
     * Uppercases the input, asks FirstLetterUtil for the initial of its first character and
     * returns that uppercased if it is an ASCII letter, otherwise "#". An empty string throws at
     * charAt(0).
     */
    public static String getInitial(String data) {
        char tempResult =  FirstLetterUtil.Char2Initial(data.toUpperCase().charAt(0));
        if (isLetter(tempResult)) {
            return String.valueOf(tempResult).toUpperCase();
        } else {
            return "#";
        }
    }

    @Override
    public int compare(CarBrandListResult.Brand o1, CarBrandListResult.Brand o2) {
        // Only the initials are compared, so brands sharing one compare equal; "#" (code 35) sorts
        // before "A" (65). An empty or null name throws here.
        String initial1 = getInitial(o1.name.substring(0, 1));
        String initial2 = getInitial(o2.name.substring(0, 1));
        return initial1.toUpperCase().compareTo(initial2.toUpperCase());
    }

    private static boolean isLetter(char c) { //判断字符是否是字母
        // ASCII a-z is 97 to 122 and A-Z is 65 to 90; any other char, including non-ASCII letters,
        // counts as not a letter.
        if (c >= 97 && c <= 122 || c >= 65 && c <= 90) {
            return true;
        } else {
            return false;
        }
    }
}
