// Part of the replacement of the app's backend, which can't be had here: reference numbers and the
// seven registration steps, in the three scopes (self sign-up, company, vendor profile) (api.md 2.3-2.4).
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.now;
import static backend.BackendServer.ok;
import static backend.BackendServer.require;

import backend.BackendServer.Access;
import backend.BackendServer.Req;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

final class OnboardingApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private OnboardingApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store();
        s.route("api/company/vendor/send-reference-no", Access.COMPANY, r -> {
            require(r, "vendor_name");
            if (!r.has("mobile") && !r.has("email")) throw fail("422", "A mobile number or an email is required.");
            if (r.has("mobile") && !r.s("mobile").matches("\\d{10}")) throw fail("422", "The mobile number must have 10 digits.");
            String no;
            do {
                no = "";
                for (int k = 0; k < 10; k++) no += "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32));
            } while (SessionApi.byField(st.table("references"), "reference_no", no) != null);
            String company = st.company(r.user.i("company_id")).s("company_name");
            st.insert("references", Rec.of("vendor_id", 0, "vendor_name", r.s("vendor_name"), "vendor_code", "",
                    "mobile", r.s("mobile"), "email", r.s("email"), "reference_no", no, "is_used", 0,
                    "payment_terms", r.i("payment_terms"), "company_id", r.user.i("company_id"),
                    "created_by", r.user.i("id"), "created_at", now(), "updated_by", r.user.i("id"), "updated_at", now(),
                    "sharing_msg", "Dear " + r.s("vendor_name") + ", " + company + " invites you to register as a vendor"
                            + " in the Nepra app. Your reference number is " + no + "."));
            if (r.has("email")) st.mail(r.s("email"), "Your vendor reference number", "Your reference number is " + no + ".");
            return ok("Reference number " + no + " generated and sent to " + r.s("vendor_name") + ".", "");
        });
        s.route("api/company/vendor/get-reference-no", Access.COMPANY, r -> {
            List<Rec> rows = BackendServer.select(st.table("references"), ref -> ref.i("company_id") == r.user.i("company_id")
                    && (!r.has("status") || r.i("status") == -1 || ref.i("is_used") == r.i("status"))
                    && (!r.has("reference_id") || ref.i("id") == r.i("reference_id"))
                    && BackendServer.keyword(r, ref, "reference_no", "vendor_name", "mobile", "email", "vendor_code")
                    && BackendServer.inDates(r, ref.s("created_at")));
            rows.replaceAll(ref -> ref.copy().with("payment_terms_name", st.para("paymentTermsTypeList", ref.i("payment_terms"))));
            return ok("Reference numbers.", BackendServer.page(r, rows));
        });
        s.route("api/vendor/check-refno", Access.ANON, r -> {
            require(r, "reference_no");
            Rec ref = reference(st, r.s("reference_no"));
            Rec v = st.find("vendors", ref.i("vendor_id"));
            String mobile = v == null ? ref.s("mobile") : v.s("mobile");
            if (!mobile.isEmpty()) st.newOtp(mobile);
            return ok(mobile.isEmpty() ? "Reference number verified." : "An OTP has been sent to " + mobile + ".",
                    Rec.of("vendor_id", ref.i("vendor_id"), "vendor_name", v == null ? ref.s("vendor_name") : v.s("name"),
                            "username", v == null ? "" : v.s("username"), "mobile", mobile,
                            "email", v == null ? ref.s("email") : v.s("email"), "otp_flag", !mobile.isEmpty()));
        });
        scope(s, "api/vendor/", Access.ANON);
        scope(s, "api/company/vendor/", Access.COMPANY);
        scope(s, "api/vendor/profile/", Access.VENDOR);
    }

    /** An issued reference number that is unused or whose vendor has not finished registering; else 422. */
    private static Rec reference(Store st, String no) {
        Rec ref = SessionApi.byField(st.table("references"), "reference_no", no);
        if (ref == null) throw fail("422", "The reference number " + no + " is not valid.");
        Rec v = st.find("vendors", ref.i("vendor_id"));
        if (v != null && v.b("registered")) throw fail("422", "The reference number " + no + " has already been used.");
        return ref;
    }

    private static void scope(BackendServer s, String prefix, Access access) {
        Store st = s.store();
        s.route(prefix + "register", access, r -> {
            Rec v = null, ref = null;
            if (access == Access.ANON) {
                require(r, "reference_no");
                ref = reference(st, r.s("reference_no"));
                v = st.find("vendors", ref.i("vendor_id"));
            } else if (access == Access.VENDOR || r.has("vendor_id")) {
                v = vendor(st, r, access);
            }
            require(r, "mobile", "username", "email");
            if (!r.s("mobile").matches("\\d{10}")) throw fail("422", "The mobile number must have 10 digits.");
            if (v == null || v.s("password").isEmpty()) require(r, "password", "confirm_password");
            if (!r.p.getOrDefault("password", "").equals(r.p.getOrDefault("confirm_password", "")))
                throw fail("422", "The password confirmation does not match.");
            for (Rec other : st.table("vendors"))
                if (other != v && other.s("username").equalsIgnoreCase(r.s("username")))
                    throw fail("409", "The username " + r.s("username") + " is already taken.");
            if (v == null) {
                v = VendorApi.newVendor(st, ref != null ? ref.i("company_id") : r.user.i("company_id"));
                if (r.user != null) v.put("created_by", r.user.i("id"));
            }
            v.with("mobile", r.s("mobile"), "username", r.s("username"), "email", r.s("email"), "updated_at", now());
            if (r.has("password")) v.put("password", r.p.get("password"));
            if (r.has("payment_terms")) v.put("payment_terms", r.i("payment_terms"));
            if (ref == null && r.has("reference_no"))
                ref = SessionApi.byField(st.table("references"), "reference_no", r.s("reference_no"));
            if (ref != null && (ref.i("vendor_id") == 0 || ref.i("vendor_id") == v.i("id"))) {
                ref.with("is_used", 1, "vendor_id", v.i("id"), "vendor_code", v.s("vendor_code"), "updated_at", now());
                v.put("reference_no", ref.s("reference_no"));
                if (v.i("payment_terms") == 0) v.put("payment_terms", ref.i("payment_terms"));
                if (v.s("name").isEmpty()) v.put("name", ref.s("vendor_name"));
            }
            return ok("Account details saved.", Rec.of("id", v.i("id"), "vendor_id", v.i("id"), "mobile", v.s("mobile"),
                    "reference_no", v.s("reference_no"), "vendor_code", v.s("vendor_code"), "name", v.s("name"),
                    "gst_registerd", v.i("gst_registerd"), "gst_no", v.s("gst_no"), "organization_type", v.i("organization_type"),
                    "lat", v.d("lat"), "lon", v.d("lon"), "branch_id", v.i("branch_id"), "address", v.s("address"),
                    "nearest_landmark", v.s("nearest_landmark"), "gst_document", v.l("gst_docs").size(),
                    "state_name", v.s("state_name"), "gst_state_code", String.valueOf(st.stateCode(v.s("state_name"))),
                    "city_name", v.s("city_name"), "country_name", v.s("country_name"), "zipcode", v.s("zipcode"),
                    "gst_docs", v.l("gst_docs")));
        });
        s.route(prefix + "gst-data", access, r -> {
            Rec v = vendor(st, r, access);
            require(r, "name", "organization_type", "address", "city", "state", "zipcode");
            boolean gst = r.i("gst_registered") == 1;
            if (gst) require(r, "gst_no");
            keepFile(r, v, "gst_docs", gst);
            v.with("name", r.s("name"), "organization_type", r.i("organization_type"), "gst_registerd", gst ? 1 : 0,
                    "gst_no", r.s("gst_no"), "address", r.s("address"), "nearest_landmark", r.s("nearest_landmark"),
                    "city_name", r.s("city"), "state_name", r.s("state"), "country_name", r.s("country"),
                    "zipcode", r.s("zipcode"), "lat", r.d("lat"), "lon", r.d("lon"), "updated_at", now());
            Rec hq = st.find("vendorBranches", v.i("branch_id"));
            if (hq == null) hq = VendorApi.newBranch(st, v).with("is_head_qtr", 1);
            VendorApi.saveBranch(st, hq, r);
            hq.put("gst_docs", v.l("gst_docs"));
            v.put("branch_id", hq.i("id"));
            boolean cin = false;
            for (Object o : (List<?>) st.master("organizationTypes"))
                if (((Rec) o).i("id") == v.i("organization_type")) cin = ((Rec) o).b("cin_required");
            return ok("Organisation details saved.", Rec.of("pan_no", v.s("pan_no"), "pan_docs", v.l("pan_docs"),
                    "cin_no", v.s("cin_no"), "cin_docs", v.l("cin_docs"), "branch_id", hq.i("id"), "vendor_id", v.i("id"),
                    "cinVisibleFlag", cin));
        });
        s.route(prefix + "pan-cin-data", access, r -> {
            Rec v = vendor(st, r, access);
            require(r, "pan_no");
            keepFile(r, v, "pan_docs", true);
            keepFile(r, v, "cin_docs", false);
            v.with("pan_no", r.s("pan_no").toUpperCase(), "cin_no", r.s("cin_no"), "updated_at", now());
            List<Rec> banks = VendorApi.profile(st, v).recs("banks");
            return ok("PAN details saved.", Rec.of("Banks", banks, "vendor_id", v.i("id")));
        });
        s.route(prefix + "bank-data", access, r -> {
            Rec v = vendor(st, r, access);
            List<Rec> sent = BackendServer.jsonList(r, "banks"), banks = new ArrayList<>();
            if (sent.isEmpty()) throw fail("422", "At least one bank account is required.");
            int nextId = 0;
            for (Rec b : st.table("vendors")) for (Rec bank : b.recs("banks")) nextId = Math.max(nextId, bank.i("id"));
            for (int k = 0; k < sent.size(); k++) {
                Rec in = sent.get(k), old = null;
                for (Rec bank : v.recs("banks")) if (in.i("id") != 0 && bank.i("id") == in.i("id")) old = bank;
                for (String f : new String[]{"name", "account_no", "ifsc_code"})
                    if (in.s(f).isBlank()) throw fail("422", "The bank " + f.replace('_', ' ') + " is required.");
                Rec doc = r.files.get("bank_docs_" + k);
                List<Object> docs = doc != null ? new ArrayList<>(List.of(doc)) : old != null ? old.l("bank_docs") : null;
                if (docs == null || docs.isEmpty()) throw fail("422", "A cancelled cheque of the bank account is required.");
                banks.add(Rec.of("id", old != null ? old.i("id") : ++nextId, "vendor_id", v.i("id"), "name_of_bank", in.s("name"),
                        "bank_branch", in.s("branch"), "branch_address", in.s("address"), "account_type", in.i("account_type"),
                        "branch_account_no", in.s("account_no"), "ifsc_code", in.s("ifsc_code").toUpperCase(),
                        "bank_docs", docs, "status", 1, "created_at", old != null ? old.s("created_at") : now(),
                        "updated_at", now(), "deleted_at", ""));
            }
            v.with("banks", banks, "updated_at", now());
            return ok("Bank details saved.", Rec.of("is_msme_act", v.i("is_msme_act"), "msme_type", v.i("msme_type"),
                    "msme_no", v.s("msme_no"), "msme_docs", v.l("msme_docs"), "vendor_id", v.s("id")));
        });
        s.route(prefix + "msme-data", access, r -> {
            Rec v = vendor(st, r, access);
            boolean msme = r.i("is_msme_act") == 1;
            if (msme) require(r, "msme_no", "msme_type");
            keepFile(r, v, "msme_docs", msme);
            v.with("is_msme_act", msme ? 1 : 0, "msme_no", msme ? r.s("msme_no") : "", "msme_type", msme ? r.i("msme_type") : 0,
                    "updated_at", now());
            return ok("MSME details saved.", Rec.of("Persons", VendorApi.profile(st, v).recs("persons")));
        });
        s.route(prefix + "contact-data", access, r -> {
            Rec v = vendor(st, r, access);
            List<Rec> persons = new ArrayList<>();
            int nextId = 0;
            for (Rec b : st.table("vendors")) for (Rec p : b.recs("persons")) nextId = Math.max(nextId, p.i("id"));
            for (Rec in : BackendServer.jsonList(r, "contact")) {
                if (in.s("name").isBlank() || in.s("mobile").isBlank()) throw fail("422", "Each contact needs a name and a mobile number.");
                persons.add(Rec.of("id", ++nextId, "vendor_id", v.i("id"), "contact_name", in.s("name"),
                        "contact_mobile", in.s("mobile"), "contact_email", in.s("email"), "status", 1, "created_at", now(),
                        "updated_at", now(), "deleted_at", "", "contact_type_id", in.i("contact_type_id")));
            }
            v.with("persons", persons, "updated_at", now());
            return ok("Contact details saved.", VendorApi.details(st, v, r.user));
        });
        s.route(prefix + "save-disclosure-data", access, r -> {
            Rec v = vendor(st, r, access);
            Rec answers = new Rec();
            for (Rec in : BackendServer.jsonList(r, "disclosure_data")) answers.put(in.s("disclosure_id"), in.s("disclosure_value"));
            boolean first = !v.b("registered");
            v.with("disclosure", answers, "registered", true, "updated_at", now());
            if (first && access == Access.ANON)
                st.notify(false, v.i("company_id"), v.s("name"), "Vendor registered",
                        v.s("name") + " has completed registration with reference " + v.s("reference_no") + ".", 1, v.i("id"));
            return ok(first ? "Registration completed successfully." : "Vendor details updated successfully.",
                    VendorApi.details(st, v, r.user));
        });
    }

    /** The vendor a step writes: the caller itself (profile), one of the company's, or (sign-up) one still registering. */
    private static Rec vendor(Store st, Req r, Access access) {
        if (access == Access.VENDOR) return r.vendor;
        if (access == Access.COMPANY) {
            require(r, "vendor_id");
            return VendorApi.companyVendor(st, r);
        }
        require(r, "vendor_id");
        Rec v = st.find("vendors", r.i("vendor_id"));
        if (v == null || v.b("registered")) throw fail("422", "The registration was not found or is already complete.");
        return v;
    }

    /** Takes an uploaded document of a step, or keeps the stored one; 422 when required and there is none. */
    private static void keepFile(Req r, Rec v, String field, boolean required) {
        Rec doc = r.files.get(field);
        if (doc != null) v.put(field, new ArrayList<>(List.of(doc)));
        else if (required && v.l(field).isEmpty())
            throw fail("422", "The " + field.replace("_docs", "").toUpperCase() + " document is required.");
    }
}
