/*
 * Builds random strings of digits and ASCII letters from one generator seeded with the clock at
 * class load.
 */
package com.valnotix.core.util;

import java.util.Random;

public class RandomUtil {

    private static final Random sRandGen;
    static {
        sRandGen = new Random(System.currentTimeMillis());
    }

    public static String generateAlphanumericStringOfLength(int aLength) {
        char[] potentialLetters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < aLength; i++) {
            // Index 0 to 61 picks each of the 62 characters evenly; a length of zero or less
            // returns an empty string.
            char nextLetter = potentialLetters[sRandGen.nextInt(potentialLetters.length)];
            builder.append(nextLetter);
        }
        return builder.toString();
    }
}
