// Part of the replacement of the app's backend, which can't be had here: a stored record (or a JSON
// object of a response), with lenient typed reads.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Rec extends LinkedHashMap<String, Object> {

    public static Rec of(Object... kv) {
        return new Rec().with(kv);
    }

    public Rec with(Object... kv) {
        for (int k = 0; k + 1 < kv.length; k += 2) put((String) kv[k], kv[k + 1]);
        return this;
    }

    /** Text of a value: "" when absent, integral numbers without ".0". */
    public String s(String k) {
        return str(get(k));
    }

    public int i(String k) {
        return (int) Math.round(d(k));
    }

    public double d(String k) {
        return num(get(k));
    }

    public boolean b(String k) {
        Object v = get(k);
        return v instanceof Boolean ? (Boolean) v : "true".equals(v) || d(k) == 1;
    }

    @SuppressWarnings("unchecked")
    public List<Object> l(String k) {
        Object v = get(k);
        if (v instanceof List) return (List<Object>) v;
        List<Object> list = new ArrayList<>();
        put(k, list);
        return list;
    }

    @SuppressWarnings("unchecked")
    public List<Rec> recs(String k) {
        return (List<Rec>) (List<?>) l(k);
    }

    public Rec r(String k) {
        Object v = get(k);
        return v instanceof Rec ? (Rec) v : new Rec();
    }

    /** A deep copy, so a response can be changed without touching the store. */
    public Rec copy() {
        return (Rec) deep(this);
    }

    static Object deep(Object v) {
        if (v instanceof Map) {
            Rec c = new Rec();
            ((Map<?, ?>) v).forEach((k, x) -> c.put(String.valueOf(k), deep(x)));
            return c;
        }
        if (v instanceof List) {
            List<Object> c = new ArrayList<>();
            for (Object x : (List<?>) v) c.add(deep(x));
            return c;
        }
        return v;
    }

    static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v) && !((Double) v).isInfinite())
            return String.valueOf(((Double) v).longValue());
        return String.valueOf(v);
    }

    /** Numbers and numeric text alike; "  1,5" (a money label of a comma locale) reads 1.5, bad text 0. */
    static double num(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        String t = str(v).trim().replace(",", ".");
        try {
            return t.isEmpty() ? 0 : Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
