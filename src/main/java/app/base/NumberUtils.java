/*
 * Extracts the digit characters of a string and returns them as an int. Letters, signs and
 * separators are discarded rather than interpreted, so "12.5kg" keeps "125" and gives 125, and
 * "-5" gives 5. parseRoundedInt routes through parseNumericPart and gives the same result.
 */
package app.base;

public class NumberUtils {

    public static int parseNumericPart(String text) {
        text = (text == null ? "" : text).trim();
        StringBuffer letters= new StringBuffer();
        StringBuffer numbers= new StringBuffer();
        StringBuffer other= new StringBuffer();
        // text is never null after the line above, so the else branch runs only for empty or blank
        // input. It calls parseRoundedInt("0"), which calls back here with "0" and returns 0,
        // which ends the recursion.
        if(text != null && text.length()>0){
            for (int i = 0; i < text.length(); ++i) {
                if (Character.isDigit(text.charAt(i))){
                    numbers.append(text.charAt(i));
                }
                else if(Character.isAlphabetic(text.charAt(i))){
                    letters.append(text.charAt(i));
                }
                else{
                    other.append(text.charAt(i));
                }
            }
            String numbersString = numbers.toString();
            numbersString = (numbersString == null ? "" : numbersString).trim();
            try{
                return (int) Math.round(Double.parseDouble(numbersString));
            }
            catch (Exception e){
                // Input with no digits leaves an empty string, which makes parseDouble throw, so
                // the result is 0.
                return 0;
            }
        }
        else{
            return NumberUtils.parseRoundedInt(numbers.toString().trim().length() == 0 ? "0" : numbers.toString());
        }
    }

    /**
     * The decimal point is dropped before any rounding, so "12.7" gives 127, not 13.
     */
    public static int parseRoundedInt(String text) {
        text = (text == null ? "" : text).trim();
        try{
            return (int) Math.round(Double.parseDouble(String.valueOf(NumberUtils.parseNumericPart(text))));
        }
        catch (Exception e){
            return 0;
        }
    }
}
