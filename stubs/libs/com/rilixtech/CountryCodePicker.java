// Stand-in for the rilixtech CountryCodePicker library (not served): a spinner of countries with their calling codes.
package com.rilixtech;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Spinner over a built-in list of countries (ISO code + international calling code), showing e.g.
 * "+44 United Kingdom". Starts on the device locale's country when it is in the list.
 */
public class CountryCodePicker extends Spinner {

    /** ISO 3166-1 alpha-2 code and ITU calling code (without "+"). */
    private static final String[][] COUNTRIES = {
            {"AE", "971"}, {"AR", "54"}, {"AT", "43"}, {"AU", "61"}, {"BD", "880"}, {"BE", "32"},
            {"BR", "55"}, {"CA", "1"}, {"CH", "41"}, {"CL", "56"}, {"CN", "86"}, {"CO", "57"},
            {"CZ", "420"}, {"DE", "49"}, {"DK", "45"}, {"EG", "20"}, {"ES", "34"}, {"FI", "358"},
            {"FR", "33"}, {"GB", "44"}, {"GR", "30"}, {"HK", "852"}, {"ID", "62"}, {"IE", "353"},
            {"IL", "972"}, {"IN", "91"}, {"IT", "39"}, {"JP", "81"}, {"KE", "254"}, {"KR", "82"},
            {"LK", "94"}, {"MX", "52"}, {"MY", "60"}, {"NG", "234"}, {"NL", "31"}, {"NO", "47"},
            {"NZ", "64"}, {"PE", "51"}, {"PH", "63"}, {"PK", "92"}, {"PL", "48"}, {"PT", "351"},
            {"QA", "974"}, {"RO", "40"}, {"RU", "7"}, {"SA", "966"}, {"SE", "46"}, {"SG", "65"},
            {"TH", "66"}, {"TR", "90"}, {"TW", "886"}, {"UA", "380"}, {"US", "1"}, {"VN", "84"},
            {"ZA", "27"}
    };

    private final List<String[]> countries = new ArrayList<>();

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<String> labels = new ArrayList<>();
        for (String[] c : COUNTRIES) {
            countries.add(c);
            labels.add("+" + c[1] + " " + new Locale("", c[0]).getDisplayCountry());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        int initial = indexOf(Locale.getDefault().getCountry());
        if (initial < 0) initial = indexOf("US");
        setSelection(Math.max(initial, 0));
    }

    private int indexOf(String nameCode) {
        if (nameCode == null) return -1;
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i)[0].equalsIgnoreCase(nameCode)) return i;
        }
        return -1;
    }

    private String[] selected() {
        int pos = getSelectedItemPosition();
        return pos >= 0 && pos < countries.size() ? countries.get(pos) : countries.get(0);
    }

    /** ISO code of the selected country, e.g. "GB". */
    public String getSelectedCountryNameCode() {
        return selected()[0];
    }

    /** Calling code without "+", e.g. "44". */
    public String getSelectedCountryCode() {
        return selected()[1];
    }

    /** Calling code with "+", e.g. "+44". */
    public String getSelectedCountryCodeWithPlus() {
        return "+" + selected()[1];
    }
}
