/*
 * Classifies a card number into an integer ID by its length and leading digits, and checks it with
 * a Luhn checksum. getCardID first requires the string to parse as a double and then switches on
 * its length. validCC accepts a number only when getCardID finds an ID and the validCCNumber digit
 * sum is divisible by 10.
 */
package br.com.evridor.ereader.andr.helper;

public class CCUtil {

    final public static int VISA = 0;
    final public static int MASTERCARD = 1;
    final public static int AMERICAN_EXPRESS = 2;
    final public static int DINERS_CLUB = 4;
    final public static int ELO = 5;
    final public static int SARAIVA = 6;
    final public static int AURA = 7;
    final public static int HIPERCARD = 8;

    /**
     * Marks an unrecognized number; getCardID and validCC compare against the literal -1 rather
     * than this constant.
     */
    final public static int INVALID = -1;

    /**
     * Indexed by card ID, so only IDs 0 to 3 have names; getCardName returns an empty string for 4
     * and above and for -1.
     */
    private static final String[] cardNames = {"Visa", "Mastercard", "American Express", "Diner's Club"};
    public static int getCardID(String cardnr) {
        int result = -1;

        // Any text Double.valueOf accepts passes, such as "1e3". The three substrings below need
        // at least three characters, so a one- or two-digit number throws
        // StringIndexOutOfBoundsException.
        if (CCUtil.isNumber(cardnr)) {

            String first1 = cardnr.substring(0, 1);
            String first2 = cardnr.substring(0, 2);
            String first3 = cardnr.substring(0, 3);

            // Lengths other than 13, 14, 15, 16 and 19 leave the result at -1.
            switch (cardnr.length()) {
                case 13: // Visa
                    if (first1.equals("4"))
                        result = VISA;
                    break;
                case 14: // Diner's Club
                    // Prefixes are compared as strings; for three digits this matches numeric
                    // order, so 300 to 305 inclusive qualify.
                    if (first1.equals("3"))
                        if (first2.equals("36") || first2.equals("38")
                                || (first3.compareTo("300") >= 0 && first3.compareTo("305") <= 0))
                            result = DINERS_CLUB;
                    break;
                case 15: // American Express
                    if (first1.equals("3"))
                        if (first2.equals("34") || first2.equals("37"))
                            result = AMERICAN_EXPRESS;
                    break;
                case 16:
                    // Every 16-digit number starting with 5 gets an ID: 51 to 55 get the first
                    // constant, and 50 or 56 to 59 get the second.
                    if (first1.equals("5")) {
                        if (first2.compareTo("51") >= 0 && first2.compareTo("55") <= 0)
                            result = MASTERCARD;
                        else
                            result = ELO;
                    } else if (first1.equals("4")) { // Visa
                        // Only a number that begins with exactly 44445613 gets the constant on the
                        // next line; other 4-prefixed 16-digit numbers get the one in the else
                        // branch, and other leading digits stay at -1.
                        if (cardnr.indexOf("44445613") == 0)
                            result = SARAIVA;
                        else
                            result = VISA;
                    }
                    break;
                case 19: // HiperCard ou Aura
                    // The first six characters are dropped and the remaining 13 are checksummed. A
                    // pass selects the first constant and a fail the second; the leading digits
                    // are never examined.
                    result = (validateCreditCardNumber(cardnr.substring(6))) ? HIPERCARD : AURA;
                    break;

            }
        }
        return result;
    }

    public static String getCardName(int cardID) {
        String result = "";

        if (cardID > -1 && cardID < cardNames.length)
            result = cardNames[cardID];

        return result;
    }

    public static boolean isNumber(String str) {
        boolean result = true;

        // try to convert it to a double
        try {
            Double.valueOf(str).doubleValue();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    public static boolean validCC(String cardnr) {
        return (getCardID(cardnr) != -1) ? validCCNumber(cardnr) : false;

    }

    public static boolean validCCNumber(String num) {
        boolean result = false;

        try {
            // Place the digits inside an array

            String[] creditCard = new String[num.length()];
            for (int i = 0; i < num.length(); i++) {
                creditCard[i] = "" + num.charAt(i);
            }

            // Start the Luhn Test to determine if the credit card is valid or
            // not
            int sumOfOddDigits = 0;
            // Walks pairs from the right: the right digit of each pair is added as is and the left
            // one is doubled. With an odd length, the first digit is added alone at i == 0. For
            // example, "79927398713" sums to 70 and passes.
            for (int i = creditCard.length - 1; i >= 0; i -= 2) {
                if (i > 0) {
                    int doubleNumber = Integer.valueOf(creditCard[i - 1]) * 2;
                    if (doubleNumber > 9) {
                        String temp = doubleNumber + "";
                        // A doubled digit is at most 18, so adding its tens and units digits is
                        // the same as subtracting 9, e.g. 16 becomes 7.
                        doubleNumber = Integer.valueOf(temp.substring(0, 1)) + Integer.valueOf(temp.substring(1));
                    }
                    sumOfOddDigits += doubleNumber + Integer.valueOf(creditCard[i]);
                } else {
                    sumOfOddDigits += Integer.valueOf(creditCard[0]);
                }
            }

            if (sumOfOddDigits % 10 == 0)
                result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Runs the same Luhn sum from the right, with the factor alternating 1, 2, 1, 2; product % 10
     * + 1 turns 14 into 5. A 19-character input returns true unchecked, and an empty string sums
     * to 0 and also returns true.
     */
    public static boolean validateCreditCardNumber(String cardNumber) {
        int length = cardNumber.length();
        boolean result = false;
        if (length == 19)
            result = true;
        else {
            int factor = 1, sum = 0;
            for (int i = 0; i < length; i++) {
                int product = (cardNumber.charAt(length - 1 - i) - '0') * factor;
                sum += (product >= 10 ? (product % 10 + 1) : product);
                factor = factor == 1 ? factor + 1 : factor - 1;
            }
            if (sum % 10 == 0)
                result = true;
        }
        return result;
    }

}
