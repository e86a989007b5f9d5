package garvidor.companyapp.training.Component;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Number_Formater_Aln {

    /**
     * Groups the digits in threes with commas, e.g. "1250000" gives "1,250,000". Text that is not a
     * number comes back as it is.
     */
    public static String GetMoneyFormat(String number) {
        try {
            return new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(Long.parseLong(number.trim()));
        } catch (Exception e) {
            return number;
        }
    }
}
