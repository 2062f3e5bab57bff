// Stand-in for the Stripe API (billing service): card tokens for the app, and the server's card charges, declined unless test code switched billing to paid.
package stubserver;

import com.google.gson.JsonObject;
import stubserver.Model.Card;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Card tokens are made from the card details (checked: Luhn, expiry, CVC). Every charge answers
 * "declined" unless test code set billing to paid through the test-only route POST /__test/billing.
 */
final class Billing {
    private Billing() {}

    static final class Result {
        final boolean paid;
        final String message;

        Result(boolean paid, String message) {
            this.paid = paid;
            this.message = message;
        }
    }

    /** Charges a saved card (the server's own purchases); declined unless billing was set to paid. */
    static Result charge(Store s, Card card, double amount, String currency, String description) {
        String id = "ch_" + s.newToken(12);
        System.out.println("[billing] charge " + id + " " + Json.moneyText(amount) + " " + currency + " on " + card.brand + " " + card.last4
                + " (" + description + "): " + (s.billingPaid ? "paid" : "declined"));
        // The card plays no part in the outcome: every charge is declined unless Store.billingPaid
        // is set, whereas Stripe decides by the card and account.
        return s.billingPaid ? new Result(true, "Payment accepted.") : new Result(false, "Your card was declined.");
    }

    // ---- Stripe's HTTP API, as stripe-java's Token.create calls it (form-encoded request, JSON reply) ----

    static Reply handle(Store s, Req r) {
        String auth = r.header("Authorization");
        // Any key with the Bearer prefix passes here, whereas Stripe also rejects keys that belong
        // to no account, with this same 401 error.
        if (!auth.startsWith("Bearer ") || auth.length() <= 7) {
            return error(401, "invalid_request_error", null, "You did not provide an API key.", null);
        }
        Map<String, String> form = Req.parseQuery(r.text());
        // Only POST /v1/tokens is served; every other route gets the 404 error, though Stripe's
        // own API answers many more.
        if (r.method.equals("POST") && r.path.equals("/v1/tokens")) return token(s, form);
        return error(404, "invalid_request_error", null, "Unrecognized request URL (" + r.method + ": " + r.path + ").", null);
    }

    static Reply error(int status, String type, String code, String message, String param) {
        return Reply.json(status, Json.obj("error", Json.obj("type", type, "code", code, "message", message, "param", param)));
    }

    static boolean luhn(String n) {
        int sum = 0;
        boolean dbl = false;
        for (int i = n.length() - 1; i >= 0; i--) {
            int d = n.charAt(i) - '0';
            if (dbl && (d *= 2) > 9) d -= 9;
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    /**
     * Only Visa, MasterCard, American Express and Discover are told apart here; Stripe also names
     * brands such as JCB and Diners Club, which get Unknown in this stub.
     */
    static String brand(String n) {
        if (n.startsWith("4")) return "Visa";
        if (n.matches("5[1-5].*|2(2[2-9]|[3-6]\\d|7[01]|720).*")) return "MasterCard";
        if (n.matches("3[47].*")) return "American Express";
        if (n.matches("6011.*|65.*")) return "Discover";
        return "Unknown";
    }

    private static Reply token(Store s, Map<String, String> f) {
        String number = f.getOrDefault("card[number]", "").replaceAll("[\\s-]", "");
        if (!number.matches("\\d{12,19}") || !luhn(number)) return error(402, "card_error", "incorrect_number", "Your card number is incorrect.", "number");
        int month, year;
        try {
            month = Integer.parseInt(f.getOrDefault("card[exp_month]", ""));
            year = Integer.parseInt(f.getOrDefault("card[exp_year]", ""));
        } catch (NumberFormatException e) {
            return error(402, "card_error", "invalid_expiry_month", "Your card's expiration date is incomplete.", "exp_month");
        }
        if (year < 100) year += 2000;
        if (month < 1 || month > 12) return error(402, "card_error", "invalid_expiry_month", "Your card's expiration month is invalid.", "exp_month");
        java.time.YearMonth now = java.time.YearMonth.now();
        if (java.time.YearMonth.of(year, month).isBefore(now)) return error(402, "card_error", "invalid_expiry_year", "Your card's expiration year is invalid.", "exp_year");
        String cvc = f.getOrDefault("card[cvc]", "");
        if (!cvc.isEmpty() && !cvc.matches("\\d{3,4}")) return error(402, "card_error", "invalid_cvc", "Your card's security code is invalid.", "cvc");

        String id = "tok_" + s.newToken(12);
        String fingerprint = Store.hash(number, "fingerprint").substring(0, 16);
        JsonObject t = new JsonObject();
        t.addProperty("last4", number.substring(number.length() - 4));
        t.addProperty("brand", brand(number));
        t.addProperty("exp_month", month);
        t.addProperty("exp_year", year);
        t.addProperty("fingerprint", fingerprint);
        t.addProperty("name", f.getOrDefault("card[name]", ""));
        t.addProperty("used", false);
        s.stripeTokens.put(id, t);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", "card_" + s.newToken(12));
        card.put("object", "card");
        card.put("brand", brand(number));
        // Country, funding and client IP are fixed values here, while Stripe reports them from the
        // card's issuer and the caller.
        card.put("country", "AU");
        card.put("cvc_check", cvc.isEmpty() ? null : "unchecked");
        card.put("exp_month", month);
        card.put("exp_year", year);
        card.put("fingerprint", fingerprint);
        card.put("funding", "credit");
        card.put("last4", number.substring(number.length() - 4));
        card.put("name", f.get("card[name]"));
        return Reply.json(200, Json.obj("id", id, "object", "token", "card", card, "client_ip", "127.0.0.1",
                "created", s.now() / 1000, "livemode", false, "type", "card", "used", false));
    }
}
