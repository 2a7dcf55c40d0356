package com.talrefen.train.utils;

import java.util.Locale;

/**
 * Prices come from the server as whole fen (1/100 yuan); they are shown in yuan without the unit,
 * e.g. 990 -> "9.90".
 */
public class PriceUtil {

    public static String formatTotal(int price) {
        return String.format(Locale.CHINA, "%.2f", price / 100.0);
    }

    /**
     * True when the price is not below the original price, so there is no discount to strike
     * through.
     */
    public static boolean isOverLimitOfPrice(int price, int originalPrice) {
        return price >= originalPrice;
    }
}
