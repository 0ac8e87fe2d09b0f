// Part of the replacement of the app's backend, which can't be had here: the in-memory store,
// seeded from seed.json (tables of records plus the master lists), with the sessions, OTPs, sent
// mails, uploaded files and notifications.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    /** A logged-in caller: a vendor (vendors table) or a company user (users table). */
    public record Session(boolean vendor, int id) {
    }

    private final Map<String, List<Rec>> tables = new LinkedHashMap<>();
    private final Rec masters;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final List<Rec> mails = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private Path dir;
    private String base;

    Store(String seedJson) {
        Rec seed = (Rec) Rec.deep(BackendServer.GSON.fromJson(seedJson, Object.class));
        masters = seed.r("masters");
        seed.forEach((k, v) -> {
            if (v instanceof List) tables.put(k, seed.recs(k));
        });
    }

    /** Called once the port is known: seeded document paths "files/x" become URLs served by this server. */
    void open(String baseUrl) throws IOException {
        base = baseUrl;
        dir = Files.createTempDirectory("nepra-backend");
        tables.values().forEach(this::absolutize);
    }

    private void absolutize(Object v) {
        if (v instanceof Rec rec) {
            Object url = rec.get("url");
            if (url instanceof String u && u.startsWith("files/")) {
                rec.put("url", base + u);
                placeholder(u.substring(6));
            }
            rec.values().forEach(this::absolutize);
        } else if (v instanceof List<?> list) {
            list.forEach(this::absolutize);
        }
    }

    /** Seeded records name documents that were never uploaded here; a blank page or pixel stands for each. */
    private void placeholder(String name) {
        try {
            byte[] bytes;
            if (name.toLowerCase().endsWith(".pdf")) {
                bytes = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n"
                        .getBytes(StandardCharsets.ISO_8859_1);
            } else {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", out);
                bytes = out.toByteArray();
            }
            Files.write(dir.resolve(name), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---------------------------------------------------------------- read access (also for tests)

    /** The records of a table (users, companies, companyBranches, vendors, vendorBranches, references, items,
     *  requisitions, quotations, pos, queries, invoices, notifications); the live list. */
    public List<Rec> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A master list or object of the seed (status, parameter, uom, states, organizationTypes, hsnCodes, ifsc, disclosures). */
    public Object master(String name) {
        return masters.get(name);
    }

    /** The last OTP generated for a mobile number (there is no SMS here), or null. */
    public String otp(String mobile) {
        return otps.get(mobile);
    }

    /** The mails the server "sent" (to, subject, body), oldest first. */
    public List<Rec> mails() {
        return mails;
    }

    public Rec find(String table, int id) {
        for (Rec r : table(table)) if (r.i("id") == id) return r;
        return null;
    }

    // ---------------------------------------------------------------- writes

    Rec insert(String table, Rec row) {
        int id = 0;
        for (Rec r : table(table)) id = Math.max(id, r.i("id"));
        row.put("id", id + 1);
        table(table).add(row);
        return row;
    }

    String login(boolean vendor, int id) {
        String token = new java.math.BigInteger(160, random).toString(36);
        sessions.put(token, new Session(vendor, id));
        return token;
    }

    Session session(String token) {
        return sessions.get(token);
    }

    void logout(String token) {
        sessions.remove(token);
    }

    String newOtp(String mobile) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(mobile, otp);
        System.out.println("[backend] OTP for " + mobile + ": " + otp);
        return otp;
    }

    /** Consumes the OTP if it matches the one sent to mobile, or (mobile null) any OTP sent; returns its mobile or null. */
    String useOtp(String mobile, String otp) {
        for (Map.Entry<String, String> e : otps.entrySet())
            if ((mobile == null || e.getKey().equals(mobile)) && e.getValue().equals(otp)) {
                otps.remove(e.getKey());
                return e.getKey();
            }
        return null;
    }

    void mail(String to, String subject, String body) {
        mails.add(Rec.of("to", to, "subject", subject, "body", body));
    }

    /** Keeps an upload and answers its document record (absolute url, mime_type "pdf" or "image"). */
    Rec saveFile(String original, byte[] content) {
        String clean = original.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = Integer.toHexString(random.nextInt()) + "_" + (clean.isEmpty() ? "file" : clean);
        try {
            Files.write(dir.resolve(name), content);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        boolean pdf = clean.toLowerCase().endsWith(".pdf")
                || content.length > 4 && new String(content, 0, 4, StandardCharsets.ISO_8859_1).equals("%PDF");
        return Rec.of("url", base + "files/" + name, "mime_type", pdf ? "pdf" : "image");
    }

    Path file(String name) {
        if (name.contains("/") || name.contains("..")) return null;
        Path f = dir.resolve(name);
        return Files.isRegularFile(f) ? f : null;
    }

    Rec ifsc(String code) {
        for (Object o : (List<?>) masters.get("ifsc")) {
            Rec bank = (Rec) o;
            if (bank.s("IFSC").equalsIgnoreCase(code.trim()))
                return Rec.of("BANK", bank.s("BANK"), "BRANCH", bank.s("BRANCH"), "ADDRESS", bank.s("ADDRESS"));
        }
        return null;
    }

    // ---------------------------------------------------------------- master lookups

    /** para_value of an entry of a common/parameter list (accountList, paymentTermsTypeList...), "" if unknown. */
    String para(String list, int id) {
        for (Rec r : masters.r("parameter").recs(list)) if (r.i("para_id") == id) return r.s("para_value");
        return "";
    }

    String uom(int id) {
        for (Object o : (List<?>) masters.get("uom")) if (((Rec) o).i("para_id") == id) return ((Rec) o).s("para_value");
        return "";
    }

    /** The GST state code of a state given by name, 0 if unknown. */
    int stateCode(String stateName) {
        for (Object o : (List<?>) masters.get("states"))
            if (((Rec) o).s("state_name").equalsIgnoreCase(stateName.trim())) return ((Rec) o).i("state_code");
        return 0;
    }

    Rec company(int id) {
        Rec c = find("companies", id);
        return c == null ? new Rec() : c;
    }

    // ---------------------------------------------------------------- notifications

    /**
     * Records a notification for the other side: toVendor true = vendor toId, else every user of company toId.
     * action is the app's routing code (2-4 requisition, 5-8 PO, 9-12 invoice, 13 quotation, 16/17 query).
     */
    void notify(boolean toVendor, int toId, String sender, String title, String message, int action, int recordId) {
        List<Rec> targets = new ArrayList<>();
        if (toVendor) targets.add(find("vendors", toId));
        else for (Rec u : table("users")) if (u.i("company_id") == toId) targets.add(u);
        for (Rec to : targets) {
            if (to == null) continue;
            insert("notifications", Rec.of("title", title, "message", message, "notification_action_id", action,
                    "notification_action_value", recordId, "notification_by", 0, "notification_to", to.i("id"),
                    "to_vendor", toVendor, "notification_sender_name", sender,
                    "notification_receiver_name", toVendor ? to.s("name") : BackendServer.fullName(to),
                    "created_date", BackendServer.now(), "read", false));
        }
    }
}
