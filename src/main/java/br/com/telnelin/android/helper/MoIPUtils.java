/*
 * Static checks on card input. Separators must be dropped with justNumber first, because
 * isValidCreditCard accepts digits only.
 */
package br.com.telnelin.android.helper;

/**
 * Checks of the card data that CreditCardParser sends.
 */
public class MoIPUtils {

    /**
     * Drops spaces, dashes and dots, so "4111 1111-1111.1111" gives "4111111111111111". Any other
     * character stays, for the checks below to reject.
     */
    public static String justNumber(String number) {
        // A null number throws NullPointerException.
        return number.replaceAll("[ .-]", "");
    }

    /**
     * 13 to 19 digits whose Luhn sum is a multiple of 10.
     */
    public static boolean isValidCreditCard(String number) {
        if (number == null || !number.matches("[0-9]{13,19}")) {
            return false;
        }
        int sum = 0;
        // For 4111111111111111, the eight undoubled 1s give 8, the seven doubled 1s give 14 and
        // the doubled 4 gives 8. The sum is 30, so the number passes.
        for (int i = 0; i < number.length(); i++) {
            // Every second digit from the right is doubled, and 9 is taken from a double of 10 or more.
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * 3 or 4 digits.
     */
    public static boolean isValidCVC(String cvc) {
        // For example, 123 and 1234 pass, while 12 and 12a do not.
        return cvc != null && cvc.matches("[0-9]{3,4}");
    }

    /**
     * 1 to 12; null is not valid.
     */
    public static boolean isValidMonth(Integer month) {
        // The null test comes first, so unboxing never meets null.
        return month != null && month >= 1 && month <= 12;
    }
}
