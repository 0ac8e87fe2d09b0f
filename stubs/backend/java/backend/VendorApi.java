// Part of the replacement of the app's backend, which can't be had here: vendors as the company
// sees them (list, details, approval), the vendor's own record, and vendor branches (api.md 2.5-2.6).
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.fullName;
import static backend.BackendServer.now;
import static backend.BackendServer.ok;
import static backend.BackendServer.require;

import backend.BackendServer.Access;
import backend.BackendServer.Req;

import java.util.ArrayList;
import java.util.List;

final class VendorApi {

    private VendorApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store();
        s.route("api/company/vendor/list", Access.COMPANY, r -> {
            List<Rec> rows = BackendServer.select(st.table("vendors"), v -> v.i("company_id") == r.user.i("company_id")
                    && (r.i("is_approval") == -1 || !r.has("is_approval") || v.i("is_approved") == r.i("is_approval"))
                    && BackendServer.keyword(r, v, "name", "email", "mobile", "username", "reference_no", "vendor_code")
                    && BackendServer.inDates(r, v.s("created_at")));
            rows.replaceAll(v -> details(st, v, r.user));
            Rec page = BackendServer.page(r, rows);
            boolean approver = right(r.user, "VendorApproval");
            return ok("Vendors.", page.with("isDetail", true, "isAdd", right(r.user, "vendorRegister"),
                    "isApprove", approver, "isDelete", false));
        });
        s.route("api/company/vendor/get-by-id", Access.COMPANY, r -> ok("Vendor.", details(st, companyVendor(st, r), r.user)));
        s.route("api/vendor/get-by-id", Access.VENDOR, r -> {
            if (r.has("vendor_id") && r.i("vendor_id") != r.vendor.i("id")) throw fail("403", "This is not your vendor record.");
            return ok("Vendor.", details(st, r.vendor, null));
        });
        s.route("api/company/vendor/approve", Access.COMPANY, r -> {
            require(r, "vendor_id", "status");
            Rec v = companyVendor(st, r);
            int status = r.i("status");
            boolean twoLevel = st.company(v.i("company_id")).i("two_level_approval") == 1;
            if (status == 2) require(r, "remark");
            if (status == 3 || status == 1 && !twoLevel) require(r, "ons_code");
            if (v.i("is_approved") == 1 || v.i("is_approved") == 2)
                throw fail("422", "This vendor has already been " + (v.i("is_approved") == 1 ? "approved." : "rejected."));
            if (status == 1 && twoLevel && v.i("is_approved") != 3) throw fail("422", "The vendor must be verified first.");
            if (status < 1 || status > 3) throw fail("422", "The status must be 1, 2 or 3.");
            v.with("is_approved", status, "remark", r.s("remark"), "updated_at", now());
            if (r.has("ons_code")) v.put("ons_code", r.s("ons_code"));
            if (r.i("payment_terms") > 0) v.put("payment_terms", r.i("payment_terms"));
            for (String check : new String[]{"gst_verify", "pan_verify", "bank_verify"})
                if (r.has(check)) v.put(check, r.i(check));
            if (status == 3) v.with("verify_by", r.user.i("id"), "verified_at", now());
            else v.with("approved_by", r.user.i("id"), "approved_at", now());
            return ok(status == 1 ? "Vendor approved successfully." : status == 2 ? "Vendor rejected." : "Vendor verified successfully.", "");
        });

        // branches
        s.route("api/vendor/branch/all-list", Access.VENDOR, r -> {
            List<Rec> rows = BackendServer.select(st.table("vendorBranches"), b -> b.i("vendor_id") == r.vendor.i("id")
                    && (!r.has("status") || r.i("status") == -1 || b.i("is_active") == r.i("status"))
                    && BackendServer.keyword(r, b, "ho_name", "address", "city_name", "state_name", "gst_no")
                    && BackendServer.inDates(r, b.s("created_at")));
            rows.replaceAll(VendorApi::branchRow);
            return ok("Branches.", BackendServer.page(r, rows));
        });
        s.route("api/vendor/branch/get-by-id", Access.VENDOR, r -> ok("Branch.", branchView(ownBranch(st, r))));
        s.route("api/vendor/branch/change-status", Access.VENDOR, r -> {
            require(r, "branch_id", "status");
            Rec b = ownBranch(st, r);
            b.with("is_active", r.i("status") == 1 ? 1 : 0, "updated_at", now());
            return ok(r.i("status") == 1 ? "Branch activated." : "Branch deactivated.", "");
        });
        s.route("api/vendor/branch/save", Access.VENDOR, r -> {
            require(r, "ho_name", "address", "city", "state", "zipcode", "mobile");
            if (r.i("gst_registered") == 1) require(r, "gst_no");
            Rec b = r.i("branch_id") == 0 ? null : ownBranch(st, r);
            if (b == null) b = newBranch(st, r.vendor);
            saveBranch(st, b, r);
            b.with("phone_office", r.s("phone_office"), "mobile", r.s("mobile"), "fax", r.s("fax"),
                    "is_head_qtr", r.i("is_head_qtr"), "cin_no", r.s("cin_no"));
            return ok(r.i("branch_id") == 0 ? "Branch added successfully." : "Branch updated successfully.", "");
        });
        s.route("api/vendor/branch/branch-list-data", Access.VENDOR, r -> ok("Branches.", activeBranches(st, r.vendor.i("id"))));
        s.route("api/company/vendor/branch/branch-list-data", Access.COMPANY, r -> {
            require(r, "vendor_id");
            return ok("Branches.", activeBranches(st, companyVendor(st, r).i("id")));
        });
    }

    static boolean right(Rec user, String right) {
        return user != null && user.r("UserRights").get(right) == Boolean.TRUE;
    }

    /** The vendor named by vendor_id, of the caller's company. */
    static Rec companyVendor(Store st, Req r) {
        Rec v = st.find("vendors", r.i("vendor_id"));
        if (v == null || r.user != null && v.i("company_id") != r.user.i("company_id"))
            throw fail("422", "The vendor was not found.");
        return v;
    }

    /** A new vendor of the company, registering. */
    static Rec newVendor(Store st, int companyId) {
        Rec v = st.insert("vendors", template(st, companyId));
        v.put("vendor_code", String.format("VEN%05d", v.i("id")));
        return v;
    }

    /** Every field the vendor views read, with the values of a vendor that has filled in nothing. */
    private static Rec template(Store st, int companyId) {
        return Rec.of("company_id", companyId, "reference_no", "", "vendor_code", "", "name", "", "organization_type", 0,
                "address", "", "city_name", "", "state_name", "", "country_name", "", "zipcode", "", "lat", 0.0, "lon", 0.0,
                "branch_id", 0, "nearest_landmark", "", "mobile", "", "email", "", "username", "", "password", "",
                "gst_registerd", 0, "gst_no", "", "gst_docs", new ArrayList<>(), "pan_no", "", "pan_docs", new ArrayList<>(),
                "cin_no", "", "cin_docs", new ArrayList<>(), "is_msme_act", 0, "msme_type", 0, "msme_no", "",
                "msme_docs", new ArrayList<>(), "status", 1, "is_approved", 0, "approved_by", 0, "approved_at", "",
                "verify_by", 0, "created_by", 0, "created_at", now(), "updated_at", now(), "banks", new ArrayList<>(),
                "persons", new ArrayList<>(), "payment_terms", 0, "ons_code", "", "remark", "", "disclosure", new Rec(),
                "registered", false, "vendor_dashboard", st.company(companyId).r("vendor_dashboard").copy());
    }

    /** Fields shared by the vendor's profile and its details. */
    private static Rec common(Store st, Rec v) {
        Rec out = template(st, v.i("company_id"));
        out.putAll(v.copy());
        out.remove("password");
        out.remove("disclosure");
        out.remove("registered");
        Rec state = state(st, v.s("state_name"));
        out.with("state", state.i("id"), "city", 0, "country", state.s("country_id"), "long_lat", v.s("lat") + "," + v.s("lon"),
                "state_code", state.i("state_code"), "msme_type_name", st.para("msmeTypeList", v.i("msme_type")),
                "payment_terms_name", st.para("paymentTermsTypeList", v.i("payment_terms")), "deleted_at", "");
        for (Rec bank : out.recs("banks")) bank.put("account_type_name", st.para("accountList", bank.i("account_type")));
        for (Rec person : out.recs("persons"))
            person.put("contact_type_name", st.para("contactTypeList", person.i("contact_type_id")));
        return out;
    }

    /** VendorLoginProfile (vendor login and profile). */
    static Rec profile(Store st, Rec v) {
        Rec p = common(st, v), company = st.company(v.i("company_id"));
        p.put("org_type_name", orgType(st, v.i("organization_type")));
        for (String tax : new String[]{"CGST", "SGST", "IGST", "VAT"}) p.put(tax, company.d(tax));
        p.put("version", company.l("app_version"));
        p.put("notification_count", NotificationApi.unread(st, true, v.i("id")));
        p.put("kyc_pending", v.s("pan_no").isEmpty() || v.l("banks").isEmpty() || v.s("name").isEmpty() ? 1 : 0);
        return p;
    }

    /** VendorList (vendor lists, get-by-id, the last registration steps); user is the company caller or null. */
    static Rec details(Store st, Rec v, Rec user) {
        Rec d = common(st, v), creator = st.find("users", v.i("created_by"));
        d.remove("vendor_dashboard");
        int approved = v.i("is_approved");
        boolean twoLevel = st.company(v.i("company_id")).i("two_level_approval") == 1;
        boolean mayAct = right(user, "VendorApproval") && v.b("registered") && (approved == 0 || approved == 3);
        d.with("organization_type_title", orgType(st, v.i("organization_type")),
                "create_by_name", creator == null ? "Self registered" : fullName(creator),
                "department_name", creator == null ? "" : creator.s("department_name"),
                "designation_name", creator == null ? "" : creator.s("designation_name"),
                "creater_mobile", creator == null ? v.s("mobile") : creator.s("mobile"),
                "approved_by_name", SessionApi.userName(st, v.i("approved_by")),
                "verify_by_name", SessionApi.userName(st, v.i("verify_by")),
                "isApprove", mayAct, "isEdit", right(user, "vendorRegister"), "isSelected", false,
                "two_level_approval", twoLevel ? 1 : 0, "need_to_verify", twoLevel && approved == 0 ? 1 : 0,
                "disclosure_data", disclosures(st, v));
        return d;
    }

    /** The disclosure questionnaire with the vendor's answers (parents "1"/"0", children their text or "1"/"0"). */
    static List<Rec> disclosures(Store st, Rec v) {
        List<Rec> out = new ArrayList<>();
        Rec answers = v.r("disclosure");
        for (Object o : (List<?>) st.master("disclosures")) {
            Rec parent = ((Rec) o).copy();
            parent.put("disclosure_value", answers.containsKey(parent.s("id")) ? answers.s(parent.s("id")) : "0");
            for (Rec child : parent.recs("child_data"))
                child.put("disclosure_value", answers.s(child.s("id")));
            out.add(parent);
        }
        return out;
    }

    static String orgType(Store st, int id) {
        for (Object o : (List<?>) st.master("organizationTypes"))
            if (((Rec) o).i("id") == id) return ((Rec) o).s("organization_type");
        return "";
    }

    static Rec state(Store st, String name) {
        for (Object o : (List<?>) st.master("states"))
            if (((Rec) o).s("state_name").equalsIgnoreCase(name.trim())) return (Rec) o;
        return new Rec();
    }

    // ---------------------------------------------------------------- branches

    private static Rec ownBranch(Store st, Req r) {
        Rec b = st.find("vendorBranches", r.i("branch_id"));
        if (b == null || b.i("vendor_id") != r.vendor.i("id")) throw fail("422", "The branch was not found.");
        return b;
    }

    static Rec newBranch(Store st, Rec vendor) {
        Rec b = st.insert("vendorBranches", template(vendor.i("id"), vendor.i("company_id")));
        b.put("mobile", vendor.s("mobile"));
        return b;
    }

    /** Every field the branch views read, as a branch with nothing filled in. */
    private static Rec template(int vendorId, int companyId) {
        return Rec.of("vendor_id", vendorId, "company_id", companyId,
                "ho_name", "", "address", "", "nearest_landmark", "", "city", 0, "city_name", "", "state", 0, "state_name", "",
                "country", 0, "country_name", "", "zipcode", "", "full_address", "", "phone_office", "", "mobile", "",
                "fax", "", "cin_no", "", "gst_registered", 0, "gst_no", "", "gst_docs", new ArrayList<>(), "is_active", 1,
                "is_head_qtr", 0, "is_verified", 0, "lat", 0.0, "lon", 0.0, "type", 1, "ven_state_code", 0,
                "created_by", vendorId, "created_by_type", 2, "created_at", now(), "updated_by", vendorId,
                "updated_by_type", 2, "updated_at", now(), "company_logo", "", "deleted_at", "");
    }

    /** A branch as get-by-id reads it. */
    static Rec branchView(Rec b) {
        Rec out = template(b.i("vendor_id"), b.i("company_id"));
        out.putAll(b.copy());
        return out;
    }

    /** Address, GST and location fields of a branch from a branch form or registration step 2. */
    static void saveBranch(Store st, Rec b, Req r) {
        String name = r.has("ho_name") ? r.s("ho_name") : r.s("name");
        Rec state = state(st, r.s("state"));
        b.with("ho_name", name, "address", r.s("address"), "nearest_landmark", r.s("nearest_landmark"),
                "city_name", r.s("city"), "state_name", r.s("state"), "country_name", r.s("country"),
                "state", state.i("id"), "country", state.i("country_id"), "city", r.i("city_id"),
                "zipcode", r.s("zipcode"), "gst_registered", r.i("gst_registered"), "gst_no", r.s("gst_no"),
                "lat", r.d("lat"), "lon", r.d("lon"), "ven_state_code", state.i("state_code"), "updated_at", now(),
                "full_address", String.join(", ", List.of(r.s("address"), r.s("city"), r.s("state"), r.s("zipcode"))));
        Rec doc = r.files.get("gst_docs");
        if (doc != null) b.put("gst_docs", new ArrayList<>(List.of(doc)));
    }

    /** A branch as list rows read it (gst_docs is a count there). */
    static Rec branchRow(Rec b) {
        Rec row = branchView(b);
        row.put("gst_docs", b.l("gst_docs").size());
        return row;
    }

    private static List<Rec> activeBranches(Store st, int vendorId) {
        List<Rec> out = new ArrayList<>();
        for (Rec b : st.table("vendorBranches"))
            if (b.i("vendor_id") == vendorId && b.i("is_active") == 1) out.add(branchRow(b));
        return out;
    }
}
