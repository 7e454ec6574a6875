/*
 * Converts between decimal money amounts and whole cents and formats cent values as Brazilian
 * currency text, all by scaling with the shared factor of 100.
 */
package br.com.telnelin.android.helper;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class Cents {

    private static BigDecimal BIG_CENT = BigDecimal.valueOf(100);

    public static int toCents(BigDecimal val){
        // Fractions of a cent are dropped rather than rounded: 12.345 becomes 1234.5 and intValue
        // gives 1234; null gives 0.
        if (val != null) return val.multiply(BIG_CENT).intValue();
        else return 0;

    }

    public static long toLongCents(BigDecimal val){
        if (val != null) return val.multiply(BIG_CENT).longValue();
        else return 0;

    }

    public static BigDecimal fromCents(Integer val){
        if (val != null) return BigDecimal.valueOf(val).divide(BIG_CENT);
        else return BigDecimal.ZERO;

    }

    public static BigDecimal fromCents(Long val){
        if (val != null) return BigDecimal.valueOf(val).divide(BIG_CENT);
        else return BigDecimal.ZERO;

    }

    public static String toReal(int val){
        BigDecimal bigDecimal = new BigDecimal(val);
        return toReal(bigDecimal);
    }

    public static String toReal(long val){
        BigDecimal bigDecimal = new BigDecimal(val);
        return toReal(bigDecimal);
    }

    /**
     * The value is read as cents, so 1234 is divided to 12.34 before pt-BR currency formatting;
     * the int and long overloads arrive here too.
     */
    public static String toReal(BigDecimal val){

        return NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(val.divide(BIG_CENT));
    }

}
